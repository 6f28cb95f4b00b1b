/*
 * Prepares an order for the payment screen and builds the signed Alipay order string for it.
 * onCreate must run before the other methods: it reads the order description from the launching
 * Intent, generates the order id, copies the base price and the user's points balance, and creates
 * a new OrderMailFgtDoorBell. setUseIntegral then recomputes the payable price from the base price
 * and the stored balance. buildAlipayOrderInfo turns an order id, a price string and an OrderBody
 * into the signed request text.
 */
package com.tellenix.mvp.impl;

import android.content.Intent;
import android.os.Bundle;

import com.tellenix.alipay.AlipaySigner;
import com.tellenix.bean.OrderBody;
import com.tellenix.bean.doorbell.OrderDoorBell;
import com.tellenix.bean.doorbell.OrderMailFgtDoorBell;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.impl.base.BasePresenter;
import com.tellenix.mvp.presenter.activity.OrderActivity;
import com.tellenix.testapp.DebugConfig;
import com.tellenix.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Random;

/**
 * {@link OrderActivity} 的从属，处理支付等
 */
public class OrderPresenter extends BasePresenter<OrderActivity> {

    /**
     * Order description passed in through the Intent under its simple class name; its price is the
     * base amount that setUseIntegral starts from.
     */
    private OrderDoorBell doorBell;
    private OrderMailFgtDoorBell mailFgtDoorBell;
    private String orderId;
    /**
     * Amount currently payable; starts as the base price and is replaced on each setUseIntegral
     * call.
     */
    private double price;
    /**
     * Copy of the user's points balance taken in onCreate; later changes to the global user info
     * are not seen unless setIntegral is called.
     */
    private double integral;

    public OrderPresenter(OrderActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            doorBell = (OrderDoorBell) intent.getSerializableExtra(OrderDoorBell.class.getSimpleName());
        }


        generateOrderId();
        this.price = doorBell.getPrice();
        // Reads the global user info, so the user record must already be loaded when the order
        // screen starts.
        this.integral = EverStarApplication.userInfo.getIntegral();
        mailFgtDoorBell = new OrderMailFgtDoorBell();
    }

    public void setUseIntegral(boolean useIntegral) {
        if (useIntegral) {
            // Subtracts the whole balance from the base price, e.g. base 50 and balance 20 give
            // 30; each call starts from the base price, so switching on and off never accumulates.
            price = doorBell.getPrice() - integral;
        } else {
            price = doorBell.getPrice();
        }
    }

    private void generateOrderId() {
        SimpleDateFormat sdf = new SimpleDateFormat("");
        String orderTime = sdf.format(new java.util.Date());
        Random rand = new Random();
        // Appends a random int, which may be negative and so add a minus sign.
        String transactionId = orderTime + rand.nextInt();
        // Keeps at most 15 characters: a 20-character concatenation is cut to its first 15, while
        // a shorter one is kept whole.
        transactionId = transactionId.substring(0, Math.min(15, transactionId.length()));

        LogUtils.info(OrderPresenter.class, "generateOrderID: " + transactionId);

        orderId = transactionId;
    }

    /**
     * Writes key="value" pairs joined by &; orderInfo becomes out_trade_no, and price becomes
     * total_fee unless DebugConfig.enableSplash forces 0.01.
     */
    public String buildAlipayOrderInfo(String orderInfo, String price, OrderBody body) {
        String orderStr = null;
        try {

            //订单
            StringBuilder orderParam = new StringBuilder();
            orderParam.append("partner").append("=").append("\"").append("").append("\"");
            orderParam.append("&out_trade_no").append("=").append("\"").append(orderInfo).append("\"");
            orderParam.append("&subject").append("=").append("\"").append("演示商户").append("\"");
            // The body text depends on whether the order needs the user's mail address.
            orderParam.append("&body").append("=").append("\"").append(body.toString(doorBell.isNeedUserMailAddress())).append("\"");
            orderParam.append("&total_fee").append("=").append("\"").append(DebugConfig.enableSplash ? 0.01 : price).append("\"");
            //通知路径
            orderParam.append("&notify_url").append("=").append("\"").append(URLEncoder.encode("http://pay.example/notify_url.jsp", "UTF-8")).append("\"");
            orderParam.append("&service").append("=").append("\"").append("mobile.securitypay" + ".pay").append("\"");
            orderParam.append("&_input_charset").append("=").append("\"").append("UTF-8").append("\"");
            // Both URLs are URL-encoded before quoting, so their ':' and '/' characters stay out
            // of the & and = separators.
            orderParam.append("&return_url").append("=").append("\"").append(URLEncoder.encode("http://m.alipay.com", "UTF-8")).append("\"");
            orderParam.append("&payment_type").append("=").append("\"").append("1").append("\"");
            orderParam.append("&seller_id").append("=").append("\"").append("").append("\"");
            // The opening quote and value go here and the closing quote on the next line; together
            // they form it_b_pay="1m".
            orderParam.append("&it_b_pay").append("=").append("\"" + "1m");
            orderParam.append("\"");
            // The logged text is exactly what gets signed next; any new field must be added before
            // signing, because sign and sign_type are appended afterwards and are not covered by
            // the signature.
            LogUtils.info(OrderPresenter.class, orderParam.toString());

            //签名
            String sig = URLEncoder.encode(AlipaySigner.sign(orderParam.toString(), ""), "UTF-8");

            //再次拼接
            orderStr = orderParam.toString() + "&sign" + "=" + "\"" + sig + "\"" + "&sign_type" + "=" + "\"RSA\"";
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available on Java platforms, so this branch does not run in
            // practice; if it did, the method would return null.
            LogUtils.logException(OrderPresenter.class, e);
        }
        return orderStr;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * 订单名称：所购商品的名称
     */
    public String getOrderName() {
        return doorBell.getName();
    }

    public OrderDoorBell getDoorBell() {
        return doorBell;
    }

    public void setDoorBell(OrderDoorBell doorBell) {
        this.doorBell = doorBell;
    }

    public OrderMailFgtDoorBell getMailFgtDoorBell() {
        return mailFgtDoorBell;
    }

    public void setMailFgtDoorBell(OrderMailFgtDoorBell mailFgtDoorBell) {
        this.mailFgtDoorBell = mailFgtDoorBell;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }
}
