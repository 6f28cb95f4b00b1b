/*
 * Single-line message bar that fetches per-user ad data as JSON, remembers it in preferences and
 * shows it as coloured text. loadAd requests AD_URL with the current username appended, network
 * first, and hands the reply to MiniNotificationCallback. parseNotification turns a JSON string
 * into an AdInfo and always passes it on to showNotification. Non-empty fields are stored under
 * keys prefixed by the username, and empty ones fall back to the stored values. showDelayed posts
 * a NotificationAnimationRunnable on the Handler made in the constructor.
 */
package com.tellenix.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellenix.global.UserInfo;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.PreferenceUtil;

import org.json.JSONObject;

/**
 * 迷你版广告控件
 * */
public class MiniNotification extends LinearLayout {

    public static final String AD_URL = "http://www.app-server.example/getAd.jspx?profession=KUAIJICONGYE&phone=";
    Context context;
    private TextView messageView;

    private Handler handler;
    private String pendingMessage;

    public MiniNotification(Context context) {
        this(context, null);
    }

    public MiniNotification(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniNotification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The Handler binds to the looper of the thread that constructs the view, so construction
        // needs a looper thread such as the UI thread.
        handler = new Handler();
        initViews();
    }

    private void showNotification(AdInfo adBean) {
        String qq = adBean.qq;
        UserInfo userInfo = UserInfo.getInstance();

        if (!TextUtils.isEmpty(qq)) {
            // 保存数据
            PreferenceUtil.putString(context, userInfo.username + "*qqgroup", qq);
        } else {
            // 从缓存中读取数据
            qq = PreferenceUtil.getString(context, userInfo.username + "*qqgroup", "");
        }
        String key = adBean.key;
        // A non-empty key makes the message clickable through FavoriteClickListener; otherwise
        // clicks on it are turned off.
        if (!TextUtils.isEmpty(key)) {
            messageView.setClickable(true);
            messageView.setOnClickListener(new FavoriteClickListener(this, key, userInfo));
        } else {
            messageView.setClickable(false);
        }
        String info = adBean.info;

        if (!TextUtils.isEmpty(info)) {
            PreferenceUtil.putString(context, userInfo.username + "*info", info);
        } else {
            info = PreferenceUtil.getString(context, userInfo.username + "*info", "让我们一起加油做题吧~");
        }

        boolean isFirstSet = PreferenceUtil.getBoolean(context, userInfo.username + "*key", false);

        // Until the per-user "*key" flag is true, the info text is replaced by the group line
        // built from qq.
        if (!isFirstSet) {
            info = "考试交流群：" + qq;
        }
        // Checked last, so an empty qq always wins, even over stored info.
        if (TextUtils.isEmpty(qq)) {
            info = "让我们一起加油做题吧~";
        }
        SpannableString spanableInfo = new SpannableString(info);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#b1ccf4")), 0, info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spanableInfo);
    }


    void parseNotification(String json) {
        AdInfo adBean = new AdInfo();
        try {
            JSONObject object = new JSONObject(json);
            // Fields are read in order, and a missing key or non-string value throws and is
            // caught, leaving that field and later ones null. For example, JSON with qq and key
            // but no info gives info null, so the stored info is used.
            adBean.qq = (String) object.get("qq");
            adBean.key = (String) object.get("key");
            adBean.info = (String) object.get("info");
        } catch (Exception e) {
            e.printStackTrace();
        }
        showNotification(adBean);
    }

    private void initViews() {
        messageView = new TextView(context);
        messageView.setTextSize(14);
        // -1 is MATCH_PARENT for both width and height.
        addView(messageView, -1, -1);

        setOnClickListener(new MiniNotificationClickListener(this));
    }

    /**
     * 远程请求数据
     */
    public void loadAd() {
        CachedHttpClient.getInstance(context)
                .loadAsync(CachePolicy.NetFirst, AD_URL + UserInfo.getInstance().username, new MiniNotificationCallback(this));

    }


    public void showDelayed(int dutation, int delayMills) {
        handler.postDelayed(new NotificationAnimationRunnable(this, dutation), delayMills);
    }

}
