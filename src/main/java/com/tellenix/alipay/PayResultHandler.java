/*
 * Handles payment results posted to the payment activity. A kind-1 message always closes the
 * activity. Before that, for pay type 9 whose result text contains "9000", it sets the user to VIP
 * level "9", posts MemberEvent.ISVIP and saves the user. A kind-2 message shows the parsed result
 * message as a toast.
 */
package com.tellenix.alipay;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tellenix.alipay.model.PayResult;
import com.tellenix.event.MemberEvent;
import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;

import org.greenrobot.eventbus.EventBus;

class PayResultHandler extends Handler {

    final ExternalPartner partner;

    PayResultHandler(ExternalPartner partner) {
        this.partner = partner;
    }

    @Override
    public void handleMessage(Message msg) {
        // The PayResult is built before the switch for every message, so msg.obj must be a String
        // or the cast throws.
        PayResult payResult = new PayResult((String) msg.obj);
        switch (msg.what) {
            case 1:
                if (partner.payType == 9) {
                    if (msg.obj.toString().indexOf("9000") != -1) {
                        ExamConfig.lastErrorCode = 1;
                        UserInfo userInfo = EverStarApplication.userInfo;
                        userInfo.VIPLevel = "9";
                        userInfo.setVIPLevel("9");
                        EventBus.getDefault().post(MemberEvent.ISVIP);
                        userInfo.updateUserInfo(userInfo, partner);
                    }
                }
                // Runs for every kind-1 message, whether or not the upgrade branch ran.
                partner.finish();
                break;
            case 2:
                Toast.makeText(partner, payResult.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
