/*
 * Drives the purchase screen: onCreate builds an OrderPresenter from the saved state and an
 * OrderViewControler bound to it. Clicks close the order, open the mailing-info dialog or start
 * payment. Payment first requires a mailing address when the item needs one. pay then checks
 * login, order name and price before starting an AlipayPaymentThread, whose result flows back
 * through PayResultHandler and OrderSubmitTask. Those helpers read the package-visible presenter
 * through this activity.
 */
package com.tellenix.mvp.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.tellenix.bean.OrderBody;
import com.tellenix.bean.doorbell.OrderDoorBell;
import com.tellenix.bean.doorbell.OrderMailFgtDoorBell;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.impl.OrderPresenter;
import com.tellenix.mvp.presenter.page.BasePresenterActivity;
import com.tellenix.mvp.viewcontroler.aty.OrderViewControler;
import com.tellenix.ui.dialog.OrderMailInfoDialog;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ToastUtil;

/**
 * 购买页面
 */
public class OrderActivity extends BasePresenterActivity<OrderPresenter, OrderViewControler> implements View
        .OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Read directly by PayResultHandler and OrderSubmitTask for the door bell id and flags; it is
     * assigned in onCreate and is null before then.
     */
    OrderPresenter orderPresenter;
    private OrderViewControler viewController;

    /**
     * 支付宝支付
     */
    private void pay() {
        // The order body ties the user's phone number and the door bell id to the current mail
        // info. The Alipay order string then combines it with the order name and the price, which
        // is turned into text by concatenation.
        OrderBody orderBody = OrderBody.getInstance(
                EverStarApplication.userInfo.getPhoneNum(),
                orderPresenter.getDoorBell().getId(),
                10021,
                orderPresenter.getMailFgtDoorBell());
        String orderName = orderPresenter.getOrderName();
        String orderInfo = orderPresenter.buildAlipayOrderInfo(orderName, orderPresenter.getPrice() + "", orderBody);
        //判断是否登录，以及订单信息是否有效
        if (!EverStarApplication.userInfo.hasLogin() || TextUtils.isEmpty(orderName) || orderPresenter.getPrice() <= 0) {
            // Any failed check ends here with a toast and a log line, and no payment thread is
            // started.
            ToastUtil.show(getString(2131231064), Toast.LENGTH_SHORT);
            LogUtils.error(OrderActivity.class.getSimpleName(), "user haven't login");
            return;
        }
        // 必须异步调用
        new AlipayPaymentThread(this, orderInfo).start();
    }

    /**
     * Opens the order screen, putting the door bell in the intent under the OrderDoorBell simple
     * class name.
     */
    public static void start3(Activity context, OrderDoorBell doorBell) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(OrderDoorBell.class.getSimpleName(), doorBell);
        context.startActivity(intent);
    }

    /**
     * 更新寄送信息
     *
     * @param doorBell 最新的寄送信息，为null时表示没有改变
     */
    public void updateMailFragment(OrderMailFgtDoorBell doorBell) {
        if (doorBell != null) {
            orderPresenter.setMailFgtDoorBell(doorBell);
        }
        // The view is redrawn even when doorBell is null, so passing null just refreshes the
        // current mail info.
        viewController.updateMailInfo(orderPresenter);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The integral choice is stored on the presenter first so that refreshPayInfo draws from
        // the updated state.
        orderPresenter.setUseIntegral(b);
        viewController.refreshPayInfo(b, orderPresenter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131689686:
                //关闭订单
                finish();
                // finish only schedules the close, so the toast still appears as the activity
                // leaves.
                ToastUtil.show(getString(2131231051), Toast.LENGTH_SHORT);
                break;
            case 2131689701:
                //支付
                if (orderPresenter.getDoorBell().isNeedUserMailAddress() && !orderPresenter.getMailFgtDoorBell()
                        .userHasInput()) {
                    //需要寄送，但是没有地址信息
                    Snackbar.make(viewController.getRootView(), "请填写您的地址信息", Snackbar
                            .LENGTH_SHORT).show();
                } else {
                    //不寄送或有地址信息
                    pay();
                }
                break;
            case 2131690092:
                //查看寄送信息
                OrderMailInfoDialog.newInstance(orderPresenter.getMailFgtDoorBell()).show(getSupportFragmentManager(),
                        OrderMailInfoDialog.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist and restore its state before the view controller is built,
        // because bindData reads from it.
        orderPresenter = new OrderPresenter(this);
        orderPresenter.restoreState(savedInstanceState);
        viewController = new OrderViewControler(this, 2130903078);
        viewController.bindData(orderPresenter);
    }


}
