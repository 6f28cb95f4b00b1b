/*
 * Runs an Alipay payment off the main thread, since PayTask.pay blocks until the payment flow
 * ends. It parses the raw result into a PayResult and reads its status, then posts a
 * PayResultHandler to the activity's UI thread with both. OrderActivity.pay starts it with an
 * order string it has already built.
 */
package com.tellenix.mvp.presenter.activity;

import com.alipay.sdk.app.PayTask;
import com.tellenix.alipay.model.PayResult;
import com.tellenix.util.LogUtils;

class AlipayPaymentThread extends Thread {
    final OrderActivity activity;
    final String orderInfo;

    AlipayPaymentThread(OrderActivity orderActivity, String str) {
        activity = orderActivity;
        orderInfo = str;
    }

    @Override
    public void run() {
        LogUtils.info(OrderActivity.class, "orderInfo = " + orderInfo);
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String rlt = alipay.pay(orderInfo, true);
        PayResult payResult = new PayResult(rlt);

        LogUtils.info(OrderActivity.class, "payResult = " + payResult);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // resultStatus为“9000”代表支付成功
        activity.runOnUiThread(new PayResultHandler(this, resultStatus, payResult));
    }
}
