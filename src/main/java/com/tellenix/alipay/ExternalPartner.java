/*
 * Shows a progress spinner and maps the tapped charge option to a charge item. It then builds a
 * key=value order string for that item, signs it with AlipaySigner and hands the result to a
 * PayThread. The screen finishes itself when the item is missing or the order cannot be encoded.
 * Order fields are joined with & and each value is wrapped in double quotes.
 */
package com.tellenix.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tellenix.R;
import com.tellenix.manager.ExamInfoManager;
import com.tellenix.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

/**
 * 软件充值的支付宝支付页面（由 ChargeActivity 打开，额外参数 "value" 为所点充值项的视图id）。
 * 按所选充值项生成订单并交给支付宝；结果由 PayResultHandler 处理。
 */
public class ExternalPartner extends Activity {

    /**
     * 支付类型：9 为购买软件VIP
     */
    int payType = 9;

    Handler handler = new PayResultHandler(this);

    /**
     * The charge item of an option view: options 0 to 3 are items 0 to 3.
     */
    private static int itemIndex(int viewId) {
        if (viewId == R.id.charge_option_0) {
            return 0;
        } else if (viewId == R.id.charge_option_1) {
            return 1;
        } else if (viewId == R.id.charge_option_2) {
            return 2;
        } else if (viewId == R.id.charge_option_3) {
            return 3;
        }
        // Any other id gives -1, and onCreate rejects it; this includes the -1 default used when
        // the intent has no "value" extra.
        return -1;
    }

    /**
     * 订单号：时间加随机数
     */
    private static String newTradeNo() {
        // The number is the current milliseconds followed by nextInt(9000) + 1000, a four-digit
        // suffix from 1000 to 9999. Two orders made in the same millisecond differ only by that
        // suffix.
        return System.currentTimeMillis() + "" + (new Random().nextInt(9000) + 1000);
    }

    private static String quoted(String value) {
        // A null value becomes an empty pair of quotes rather than the text null.
        return "\"" + (value == null ? "" : value) + "\"";
    }

    private String buildPayInfo(String name, String price) throws UnsupportedEncodingException {
        StringBuilder order = new StringBuilder();
        order.append("partner=").append(quoted(""));
        order.append("&seller_id=").append(quoted(""));
        order.append("&out_trade_no=").append(quoted(newTradeNo()));
        order.append("&subject=").append(quoted(name));
        order.append("&body=").append(quoted(name));
        order.append("&total_fee=").append(quoted(price));
        order.append("&notify_url=").append(quoted(URLEncoder.encode("http://pay.example/notify_url.jsp", "UTF-8")));
        order.append("&service=").append(quoted("mobile.securitypay.pay"));
        order.append("&payment_type=").append(quoted("1"));
        order.append("&_input_charset=").append(quoted("UTF-8"));
        order.append("&it_b_pay=").append(quoted("30m"));
        // The signature covers exactly the fields appended so far; sign and sign_type are added
        // after signing. The Base64 signature is URL-encoded because it can hold +, / and =
        // characters.
        String sign = URLEncoder.encode(AlipaySigner.sign(order.toString(), ""), "UTF-8");
        return order.toString() + "&sign=" + quoted(sign) + "&sign_type=" + quoted("RSA");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(this));
        TextView hint = new TextView(this);
        hint.setText("正在支付…");
        content.addView(hint);
        setContentView(content);

        int index = itemIndex(getIntent().getIntExtra("value", -1));
        // The index is checked against the item list's size before get. A missing or out-of-range
        // option therefore shows a toast and finishes instead of throwing.
        if (index < 0 || index >= ExamInfoManager.getInstance(this).getChargeItems().size()) {
            Toast.makeText(this, "充值项不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        String name = ExamInfoManager.getInstance(this).getChargeItems().get(index).name;
        String price = ExamInfoManager.getInstance(this).getChargeItems().get(index).price;
        try {
            // 必须异步调用
            new PayThread(this, buildPayInfo(name, price)).start();
        } catch (UnsupportedEncodingException e) {
            LogUtils.logException(ExternalPartner.class, e);
            finish();
        }
    }
}
