/*
 * Day or night skin choice, with a check for night.
 */
package com.tellenix.enumerate;

/**
 * 皮肤模式
 */
public enum SkinMode {

	/**
	 * 夜间模式
	 */
	Night,
	/**
	 * 白天模式
	 */
	Day;

	public boolean isNightMode() {
		return this == Night;
	}
}
