/*
 * Maps SMS SDK callbacks to Register2Handler messages, so the screen work runs on the handler's
 * thread and not inside this callback. Error text travels through the static
 * Register2Activity.tag, which message 3 reads later.
 */
package com.tellenix.ui.activity;

import android.text.TextUtils;

import cn.smssdk.EventHandler;

import com.tellenix.util.LogUtils;

import org.json.JSONObject;

/**
 * Receives the SMSSDK results of the register screen: a verified code (event 3) lets the account
 * go to the server; an error shows its description.
 */
class Register2SmsHandler extends EventHandler {
    final Register2Activity activity;

    Register2SmsHandler(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        // -1 marks success. A successful event other than 3 sends nothing; any other result is an
        // error whose data is taken as a Throwable.
        if (result == -1) {
            if (event == 3) {// 提交验证码成功
                activity.handler.sendEmptyMessage(4);
            }
        } else {
            try {
                Throwable throwable = (Throwable) data;
                // A failed cast, a null message or non-JSON text all land in the catch and fall
                // through to the generic text below.
                JSONObject object = new JSONObject(throwable.getMessage());
                String des = object.optString("detail"); // 错误描述
                if (!TextUtils.isEmpty(des)) {
                    Register2Activity.tag = des;
                    activity.handler.sendEmptyMessage(3);
                    // Returning here skips the generic fallback, which would otherwise overwrite
                    // tag.
                    return;
                }
            } catch (Exception e) {
                LogUtils.logException(Register2Activity.class, e);
            }
            Register2Activity.tag = "网络异常，请稍后重试";
            activity.handler.sendEmptyMessage(3);
        }
    }
}
