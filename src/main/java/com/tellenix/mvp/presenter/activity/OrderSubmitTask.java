/*
 * Confirms the order through VipCheckTask after a successful Alipay payment, using the phone
 * number and door bell id supplied by PayResultHandler. On success it may promote the user to
 * topic VIP, posts a Success OrderMessage on the EventBus and closes OrderActivity. On failure it
 * shows a call dialog whose red text says the payment went through but the order could not be
 * confirmed.
 */
package com.tellenix.mvp.presenter.activity;

import android.content.Context;
import android.graphics.Color;

import com.tellenix.bean.eventbusmsg.OrderMessage;
import com.tellenix.event.MemberEvent;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.task.VipCheckTask;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

class OrderSubmitTask extends VipCheckTask {
    final PayResultHandler parent;

    OrderSubmitTask(PayResultHandler payResultHandler, Context context, String str, String str2) {
        super(context, str, str2);
        parent = payResultHandler;
    }

    @Override
    protected void onVipStatus(boolean isSuccess) {
        if (isSuccess) {
            //购买后成为题库VIP
            if (parent.payThread.activity.orderPresenter.getDoorBell()
                    .isAfterBuyBecomeTopicVIP()) {
                // The level is set on the shared user info before MemberEvent.ISVIP is posted, so
                // subscribers that read the user info see level "9". The info is then saved with
                // the application context.
                UserInfo info = EverStarApplication.userInfo;
                info.setVIPLevel("9");
                EventBus.getDefault()
                        .post(MemberEvent.ISVIP);
                info.updateUserInfo(info, parent.payThread.activity.getApplicationContext());
            }
            // Carries whether the purchase came from a video and the door bell id, with the
            // Success status.
            OrderMessage orderMessage = new OrderMessage(parent.payThread.activity.orderPresenter.getDoorBell()
                    .isFromVideo(), parent.payThread.activity.orderPresenter.getDoorBell().getId(),
                    OrderMessage.Status.Success);
            EventBus.getDefault()
                    .post(orderMessage);
            parent.payThread.activity.finish();
        } else {
            DialogHelper.showCallDialog(parent.payThread.activity.context,
                    StringUtils.getColoredText(
                            "抱歉，支付成功，确定订单失败,请联系示例应用客服",
                            Color.RED),
                    null);
        }
    }
}
