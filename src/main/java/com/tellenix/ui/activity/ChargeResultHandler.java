/*
 * Turns the numeric charge-result codes posted to this Handler into feedback on the charge screen.
 * Code 0 raises the shared user record to VIP level "9", posts MemberEvent.ISVIP on the default
 * EventBus, stores the record through updateUserInfo and closes the screen. Code 6 shows a toast
 * and also closes the screen. Codes 1 to 5 and 7 only show a toast and leave the screen open.
 */
package com.tellenix.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.tellenix.event.MemberEvent;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值结果处理器
 */
class ChargeResultHandler extends Handler {

    final ChargeActivity activity;

    ChargeResultHandler(ChargeActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String activitystr;
        // Codes outside 0 to 7 reach the default branch and do nothing, so a new result code needs
        // its own case here.
        switch (msg.what) {
            case 0:
                activitystr="您已成功成为VIP用户，我们将提供给您最优质的服务";
                UserInfo userInfo = EverStarApplication.userInfo;
                userInfo.VIPLevel="9";
                userInfo.setVIPLevel("9");
                // The event is posted before updateUserInfo stores the record, so subscribers get
                // it while the change exists only in memory.
                EventBus.getDefault().post(MemberEvent.ISVIP);
                UserInfo.getInstance().updateUserInfo(userInfo,activity);
                activity.showToast(activitystr);
                activity.finish();
                break;
            case 1:
                activity.showToast("你的用户密码可能错误，我们软件是一个ID绑定一个手机，请您重新注册");
                break;
            case 2:
                activity.showToast("此用户名已经充值过，无须再充值！！！");
                break;
            case 3:
                activity.showToast("");
                break;
            case 4:
                activity.showToast("");
                break;
            case 5:
                activity.showToast("你还没有注册，请您注册后再充值！！！");
                break;
            case 6:
                activity.showToast("30元已充值成功！");
                activity.finish();
                break;
            case 7:
                activity.showToast("30元试用已结束，为了能更好的使用学海宝典，请充值");
                break;
            default:
                break;
        }
    }
}
