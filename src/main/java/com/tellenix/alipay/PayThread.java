/*
 * Runs the blocking PayTask.pay call off the main thread and hands its result string to the
 * activity's handler as a kind-1 message.
 */
package com.tellenix.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayThread extends Thread {

    final ExternalPartner activity;
    final String payInfo;

    PayThread(ExternalPartner partner, String payInfo) {
        this.activity = partner;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // Posting through the handler moves result handling off this worker thread.
        activity.handler.sendMessage(msg);
    }
}
