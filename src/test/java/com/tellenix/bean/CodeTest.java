package com.tellenix.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeTest {
    @Test
    public void onlyCodeOneIsSuccess() {
        assertTrue(Code.isSuccess("{\"code\":1,\"url\":\"x\"}"));
        assertFalse(Code.isSuccess("{\"code\":10}"));
        assertFalse(Code.isSuccess("not json"));
        assertFalse(Code.isSuccess(""));
    }
}
