/*
 * Receives SMS verification events and reports them to ModifyPwdActivity's handler. A result of -1
 * counts as success, and only event 3 then sends message 4, which starts the password change. Any
 * other result ends in message 3 with an error text in ModifyPwdActivity.tag.
 */
package com.tellenix.ui.activity;

import android.text.TextUtils;

import cn.smssdk.EventHandler;

import com.tellenix.util.LogUtils;

import org.json.JSONObject;

class ModifyPwdSmsHandler extends EventHandler {
    final ModifyPwdActivity activity;

    ModifyPwdSmsHandler(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        if (result == -1) {
            if (event == 3) {// 提交验证码成功
                activity.handler.sendEmptyMessage(4);
            }
        } else {
            // data is taken as a Throwable whose message is JSON, and its "detail" field becomes
            // the shown text. If the cast or parse throws, or detail is empty, the fixed
            // network-error text is used instead, so message 3 is sent exactly once either way.
            try {
                ((Throwable) data).printStackTrace();
                Throwable throwable = (Throwable) data;
                JSONObject object = new JSONObject(throwable.getMessage());
                String des = object.optString("detail"); // 错误描述
                if (!TextUtils.isEmpty(des)) {
                    ModifyPwdActivity.tag = des;
                    activity.handler.sendEmptyMessage(3);
                    return; // 如果描述不为空
                }
            } catch (Exception e) {
                LogUtils.logException(ModifyPwdActivity.class, e);
            }
            ModifyPwdActivity.tag = "网络异常，请稍后重试";
            activity.handler.sendEmptyMessage(3);
        }
    }
}
