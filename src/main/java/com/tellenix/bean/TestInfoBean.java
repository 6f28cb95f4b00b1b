/*
 * Holds the test notices as a list of strings, one per notice.
 */
package com.tellenix.bean;

import java.util.List;

/**
 * 测试须知：逐条的须知文字
 */
public class TestInfoBean extends God {

    private List<String> notes;

    public List<String> getNotes() {
        return notes;
    }
}
