/*
 * Holds one charge option as two final strings. ExamInfoManager always fills them, using "" for a
 * missing attribute.
 */
package com.tellenix.manager;

/**
 * One option of the charge screen: its name and its price text.
 */
public class ChargeItem {

    public final String name;
    public final String price;

    public ChargeItem(String name, String price) {
        this.name = name;
        this.price = price;
    }
}
