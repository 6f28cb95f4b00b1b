package com.tellenix.global;

public enum Gender {
	/**
	 * Each constant pairs a stored integer with a display label; -1 is the fallback.
	 */
	Male(1, "男"), Female(0, "女"), DontKnow(-1, "未知");
	private int value;
	private String label;

	Gender(int value, String label) {
		this.value = value;
		this.label = label;
	}

	/**
	 * Linear scan; an unmatched value yields DontKnow.
	 */
	public static Gender fromValue(int value) {
		Gender result = DontKnow;
		for (int i = 0; i < values().length; i++) {
			if (values()[i].getValue() == value) {
				result = values()[i];
			}
		}
		return result;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Enum constants are shared, so this changes the value for every user, and fromValue then
	 * matches the new number.
	 */
	public Gender setValue(int value) {
		this.value = value;
		return this;
	}

	public Gender setLabel(String label) {
		this.label = label;
		return this;
	}

	public String getLabel() {
		return label;
	}
}
