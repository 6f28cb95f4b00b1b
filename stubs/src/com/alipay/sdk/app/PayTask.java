/*
 * Small stand-in for the Alipay SDK (com.alipay.sdk.app), written for this project (not the
 * vendor's code). It holds only the members this project uses.
 */
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Pays an order. There is no payment service here: every payment answers unpaid, in Alipay's
 * result format resultStatus={code};memo={text};result={}. Code 6001 is "not completed by the
 * user"; a paid result (9000) never comes from this stand-in.
 */
public class PayTask {

    private static final String UNPAID_STATUS = "6001";
    private static final String UNPAID_MEMO = "支付未完成";

    public PayTask(Activity activity) {
    }

    /**
     * Ignores both arguments, returning at once; Alipay's pay blocks until payment ends.
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={" + UNPAID_STATUS + "};memo={" + UNPAID_MEMO + "};result={}";
    }
}
