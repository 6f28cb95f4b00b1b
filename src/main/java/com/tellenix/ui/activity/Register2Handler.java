/*
 * Turns the message codes posted by Register2Task and Register2SmsHandler into actions on the
 * register screen. It runs on the looper of the thread that created it, so every branch touches
 * the activity's views on that thread. Only a verified code (4) starts more work, by launching the
 * server task; every other code ends the flow with a toast or the success callback.
 */
package com.tellenix.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Messages of the register screen: 1 done, 2 network timeout, 3 code error (Register2Activity.tag),
 * 4 code verified, 5 no such user, 6 other failure, 7 old password mismatch.
 */
class Register2Handler extends Handler {
    final Register2Activity activity;

    Register2Handler(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.onSubmitSuccess();
                break;
            case 2:
                activity.showToast("网络超时，请连接网络");
                break;
            case 3:
                // The text shown is whatever was stored in the static tag just before message 3
                // was sent.
                activity.showToast(Register2Activity.tag);
                break;
            case 4:
                new Register2Task(activity).execute();
                break;
            case 5:
                activity.showToast("该用户名不存在，请重新注册");
                break;
            case 6:
                activity.showToast(activity.isRegister ? "注册失败" : "密码修改失败");
                break;
            case 7:
                activity.showToast("题库保存的旧密码与通行证密码不一致");
                break;
        }
    }
}
