/*
 * Runs on the UI thread with the status read by AlipayPaymentThread and branches on it. "9000"
 * shows a success toast and starts OrderSubmitTask to confirm the order. "8000" only shows a toast
 * that the result is being confirmed. Any other status, including null, shows a failure toast with
 * the PayResult message.
 */
package com.tellenix.mvp.presenter.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.tellenix.alipay.model.PayResult;
import com.tellenix.global.EverStarApplication;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ToastUtil;

class PayResultHandler implements Runnable {
    final AlipayPaymentThread payThread;
    final String resultStatus;
    final PayResult payResult;

    PayResultHandler(AlipayPaymentThread alipayPaymentThread, String str, PayResult result) {
        payThread = alipayPaymentThread;
        resultStatus = str;
        payResult = result;
    }

    @Override
    public void run() {
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtil.show("支付成功！", Toast.LENGTH_SHORT);
            LogUtils.info(OrderActivity.class.getSimpleName(), "pay success");

            // The order is confirmed with the same phone number and door bell id that went into
            // the order body.
            new OrderSubmitTask(this, payThread.activity.context, EverStarApplication
                    .userInfo.getPhoneNum(), payThread.activity.orderPresenter.getDoorBell()
                    .getId()).execute(new String[0]);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(payThread.activity.context, "支付结果确认中", Toast
                    .LENGTH_SHORT).show();
        } else {
            ToastUtil.show("支付失败，" + payResult.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
