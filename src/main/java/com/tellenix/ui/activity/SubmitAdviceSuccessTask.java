/*
 * Runnable that shows a short fixed feedback-succeeded toast. SubmitAdviceTask posts it to the UI
 * thread after sending.
 */
package com.tellenix.ui.activity;

import android.widget.Toast;

import com.tellenix.util.ToastUtil;

class SubmitAdviceSuccessTask implements Runnable {

    final SubmitAdviceTask task;

    SubmitAdviceSuccessTask(SubmitAdviceTask submitadvicetask) {
        task = submitadvicetask;
    }

    @Override
    public void run() {
        ToastUtil.showToast("反馈成功，感谢您的支持", Toast.LENGTH_SHORT);
    }
}
