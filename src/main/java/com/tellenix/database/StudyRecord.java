/*
 * Data holder for a study record with name, code, label, count, note, rank and position, and no
 * validation. The accessors ending in 2 read and write the same fields as their plain
 * counterparts, so setName2("x") makes getName() return "x". The count, note and position fields
 * are package-private, while name, code, label and rank are reached only through their accessors.
 */
package com.tellenix.database;

public class StudyRecord {
    private String name, code, label;
    int count;
    String note;
    private int rank;
    int position;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Writes the same count field as setCount; no separate second value is kept.
     */
    public void setCount2(int count) {
        this.count = count;
    }

    public void setName2(String name) {
        this.name = name;
    }

    public int getRank() {
        return rank;
    }

    public void setCode2(String code) {
        this.code = code;
    }

    public int getPosition() {
        return position;
    }

    public void setLabel2(String label) {
        this.label = label;
    }

    /**
     * Reads the same count field as getCount.
     */
    public int getCount2() {
        return count;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getName2() {
        return name;
    }

    public String getCode2() {
        return code;
    }

    public String getLabel2() {
        return label;
    }

    public String getNote() {
        return note;
    }
}
