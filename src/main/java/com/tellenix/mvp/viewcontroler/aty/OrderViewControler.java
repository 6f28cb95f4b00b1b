/*
 * Fills the purchase screen from an OrderPresenter and keeps none of the order state itself: every
 * text is read from the presenter when it is drawn. The constructor sets the layout and binds the
 * views. bindData then draws product, price, integral row, mail row and pay amount once.
 * updateMailInfo and refreshPayInfo are public, so callers can redraw those two parts alone.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.R;
import com.tellenix.bean.doorbell.OrderDoorBell;
import com.tellenix.bean.doorbell.OrderMailFgtDoorBell;
import com.tellenix.mvp.impl.OrderPresenter;
import com.tellenix.mvp.presenter.activity.OrderActivity;
import com.tellenix.mvp.viewcontroler.base.BaseViewControler;

import java.util.Locale;

/**
 * 购买页面的视图：商品、价格、积分抵扣、寄送信息和支付按钮。关闭、支付和寄送信息的点击交给
 * OrderActivity.onClick，积分选框的变化交给 OrderActivity.onCheckedChanged。
 */
public class OrderViewControler extends BaseViewControler<OrderActivity, OrderPresenter> {
    @Bind(2131689686)
    ImageButton mIbBack;
    @Bind(R.id.tv_order_name)
    TextView mTvOrderName;
    @Bind(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @Bind(R.id.rl_reduce_price)
    View mRlReducePrice;
    @Bind(R.id.cb_reduce_price)
    CheckBox mCheckBoxRecucePrice;
    @Bind(R.id.tv_reduce_price)
    TextView mTvReducePrice;
    @Bind(2131690092)
    View mRlMailInfo;
    @Bind(R.id.tv_mail_info)
    TextView mTvMailInfo;
    @Bind(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @Bind(2131689701)
    TextView mBtnPay;

    public OrderViewControler(@NonNull OrderActivity activity, @LayoutRes int layoutId) {
        super(activity, layoutId);
        activity.setContentView(layoutId);
        // Must follow setContentView, because binding looks the ids up in the activity's views.
        ButterKnife.bind(this, activity);
    }

    /**
     * Locale.US keeps '.' as the decimal mark whatever the device locale is, and there are always
     * two decimals: 12.5 becomes "¥12.50" and 0 becomes "¥0.00".
     */
    private static String formatPrice(double price) {
        return "¥" + String.format(Locale.US, "%.2f", price);
    }

    @Override
    public void bindData(OrderPresenter presenter) {
        OrderDoorBell doorBell = presenter.getDoorBell();
        mTvOrderName.setText(doorBell.getName());
        mTvOrderPrice.setText(formatPrice(doorBell.getPrice()));
        // The integral row shows only when the user has integral to spend.
        if (presenter.getIntegral() > 0) {
            mRlReducePrice.setVisibility(View.VISIBLE);
            // The row's click listener and the box's change listener are set only in this branch,
            // so when there is no integral the hidden row has neither.
            mRlReducePrice.setOnClickListener(new OrderCheckBoxListener(this));
            mCheckBoxRecucePrice.setOnCheckedChangeListener(activity);
        } else {
            mRlReducePrice.setVisibility(View.GONE);
        }
        // 需要寄送时才显示寄送信息
        mRlMailInfo.setVisibility(doorBell.isNeedUserMailAddress() ? View.VISIBLE : View.GONE);
        // Draws the starting state: the current address, and a pay text that assumes the integral
        // is not used yet.
        updateMailInfo(presenter);
        refreshPayInfo(false, presenter);
    }

    /**
     * Clicks on close, pay and the mail row go to the activity.
     */
    @OnClick({2131689686, 2131689701, 2131690092})
    public void onClick(View view) {
        activity.onClick(view);
    }

    /**
     * 显示当前的寄送信息
     */
    public void updateMailInfo(OrderPresenter presenter) {
        OrderMailFgtDoorBell mail = presenter.getMailFgtDoorBell();
        // A null mail object and one without user input both show the prompt asking for an
        // address.
        if (mail != null && mail.userHasInput()) {
            // Example: name A, phone 1 and address X show "A  1" on the first line and X on the
            // second.
            mTvMailInfo.setText(mail.getName() + "  " + mail.getPhone() + "\n" + mail.getAddress());
        } else {
            mTvMailInfo.setText("请填写您的地址信息");
        }
    }

    /**
     * 显示应付金额
     *
     * @param useIntegral 是否使用了积分抵扣
     */
    public void refreshPayInfo(boolean useIntegral, OrderPresenter presenter) {
        // The integral is formatted like a price. An integral of 3 gives "可用积分抵扣¥3.00", or
        // "已用积分抵扣¥3.00" once it is used.
        String integral = formatPrice(presenter.getIntegral());
        mTvReducePrice.setText(useIntegral ? "已用积分抵扣" + integral : "可用积分抵扣" + integral);
        // The amount comes from presenter.getPrice() as is. Nothing here subtracts the integral,
        // so the presenter's price must already reflect the user's choice.
        mTvPayPrice.setText(formatPrice(presenter.getPrice()));
    }
}
