/*
 * Handler that maps ModifyPwdActivity's result codes to toasts and next steps. Code 1 reports
 * success and closes the screen, and code 4, a verified SMS code, starts ModifyPwdTask. Codes 2,
 * 3, 5, 6 and 7 only show error texts. ModifyPwdSmsHandler and ModifyPwdTask send these codes, and
 * any other code is ignored.
 */
package com.tellenix.ui.activity;

import android.os.Handler;
import android.os.Message;

class ModifyPwdHandler extends Handler {
    final ModifyPwdActivity activity;

    ModifyPwdHandler(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:// 服务器修改密码成功
                activity.showToast("密码修改成功！");
                activity.finish();
                break;
            case 2:// 网络链接出错
                activity.showToast("网络超时，请连接网络");
                break;
            case 3:// 验证码出错
                // The text comes from the static ModifyPwdActivity.tag, which ModifyPwdSmsHandler
                // sets just before it sends code 3.
                activity.showToast(ModifyPwdActivity.tag);
                break;
            case 4:// 验证验证码成功
                new ModifyPwdTask(activity)
                        .execute();
                break;
            case 5:// 该用户名不存在
                activity.showToast("该用户名不存在，请重新注册");
                break;
            case 6:
                activity.showToast("密码修改失败");
                break;
            case 7:
                activity.showToast("题库保存的旧密码与通行证密码不一致");
                break;
        }
    }
}
