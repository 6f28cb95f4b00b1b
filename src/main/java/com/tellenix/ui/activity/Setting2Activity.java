/*
 * Runs the "更多" settings screen with rows for register, log out, clearing the cache, a safety
 * warning and about, plus a cloud sync switch. All rows route through onClick, where login state
 * and network availability decide which screen or dialog appears. Confirmations go through
 * DialogHelper with listener objects that receive this activity. clearCache, which those listeners
 * can call, runs a PreloadTask on a SettingLoadThread. The sync switch is kept in step with the
 * "sync_cloud" preference: onResume reads it and onCheckedChanged writes it. finish is overridden
 * so every way out uses the same exit animation.
 */
package com.tellenix.ui.activity;

import com.tellenix.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellenix.data.update.PreloadTask;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.CacheUtil;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.StringUtils;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.tools.ActivityNavigator;
import com.tellenix.util.tools.AppHelper;
import com.tellenix.video.util.NetworkChecker;

/**
 * 此类用于：更多
 */

public class Setting2Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final int REQUEST_CODE = 12;
    private Toolbar toolbar;
    RelativeLayout logoutLayout;
    private RelativeLayout unusedLayout, registerLayout, warningLayout, clearCacheLayout, aboutLayout;
    LinearLayout contentLayout;
    private SwitchCompat syncSwitch;
    private String unusedText;
    private TextView cacheSizeText;

    // 对象、变量
    boolean unusedFlag;
    private boolean syncCloud;
    // 字符串、数值
    int retryCount = 0;
    int tapCount = 0;
    Handler handler = new SettingHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化控件
        initViews();
        initData();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_setting2);
        registerLayout = (RelativeLayout) findViewById(R.id.register);
        aboutLayout = (RelativeLayout) findViewById(R.id.about);
        logoutLayout = (RelativeLayout) findViewById(R.id.logout);
        warningLayout = (RelativeLayout) findViewById(R.id.safety_warning);
        contentLayout = (LinearLayout) findViewById(R.id.content);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        clearCacheLayout = (RelativeLayout) findViewById(R.id.clear_cache);
        cacheSizeText = (TextView) findViewById(R.id.cache_size);


        // INVISIBLE still reserves the row's space in the layout, unlike GONE.
        if (EverStarApplication.userInfo.hasLogin()) {
            logoutLayout.setVisibility(View.VISIBLE);
        } else {
            logoutLayout.setVisibility(View.INVISIBLE);
        }

        syncSwitch = (SwitchCompat) findViewById(R.id.switch_btn_sync);
        syncSwitch.setOnCheckedChangeListener(this);


        aboutLayout.setOnClickListener(this);
        registerLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        warningLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        initToolbar();
        // The cache size is shown once here. Other code must call showCacheSize again to refresh
        // the text after clearing.
        showCacheSize();
    }

    private void initToolbar() {
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("更多");
        // Registering the toolbar as the support action bar comes before the navigation icon and
        // listener are set on it.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.selector_toolbar_back_btn);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setNavigationContentDescription("返回");

    }

    private void initData() {
    }

    private void showWarningDialog() {
        // The warning title is colored through StringUtils.getColoredText. The cancel button just
        // closes the dialog, and "继续操作" opens SafetyWarningActivity.
        AlertDialog dialog = new AlertDialog.Builder(context).
                setTitle(StringUtils.getColoredText("警告", getResources().getColor(R.color.tabColorNormal)))
                .setMessage("此功能仅在软件出现数据问题情况下使用,或在客服指导下操作").setNegativeButton(R.string.cancel, null)
                .setPositiveButton("继续操作", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent intent = new Intent();
                        intent.setClass(Setting2Activity.this,
                                SafetyWarningActivity.class);
                        Setting2Activity.this.startActivity(intent);
                    }
                }).show();
        // The dialog's buttons exist only after show(), so they are looked up afterwards. button1
        // is the positive "继续操作" button, colored grey2, and button2 is the negative cancel button,
        // colored main_color.
        Button buttonNo = (Button) dialog.getWindow().findViewById(android.R.id.button1);
        buttonNo.setTextColor(getResources().getColor(R.color.grey2));
        Button buttonOk = (Button) dialog.getWindow().findViewById(android.R.id.button2);
        buttonOk.setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish(), so the toolbar back arrow and the btn_back case both
        // leave with this fade animation.
        overridePendingTransition(R.anim.xinghengsplash_fadein, R.anim.settings2fragment_out);
    }

    // 响应返回事件
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Every toggle, including one fired by setChecked in onResume, writes the switch state
        // straight to the "sync_cloud" preference.
        PreferenceUtil.putBoolean(getApplicationContext(),
                "sync_cloud", b);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.logout:
                // A user who is not logged in is sent to Login2Activity instead of seeing the
                // logout dialog.
                if (!EverStarApplication.userInfo.hasLogin()) {
                    Intent intent = new Intent(this, Login2Activity.class);
                    startActivity(intent);
                    return;
                }
                // With no network the method returns before the confirmation dialog, so logout can
                // only be confirmed while online.
                if (!NetworkChecker.isNetworkAvailable(this)) {
                    ToastUtil.show("请设置网络连接，保证网络畅通", 0);
                    return;
                }
                DialogHelper.showRunnableDialog(Setting2Activity.this, 0, "退出提示",
                        "退出之前会同步个人记录到蓝海云端，您确定要退出登录吗？", "确认退出", "取消",
                        new LogoutDialogListener(this));
                break;
            case R.id.register:
                // 显示浮动Dialog

                if (EverStarApplication.userInfo.hasLogin()) {
                    // Register2Activity is opened only for logged-in users; others get a message
                    // dialog.
                    Register2Activity.start(this, false);
                } else {
                    DialogHelper.showMessageDialog(this, "请登录以后再进行此操作");
                }
                break;
            case R.id.safety_warning:
                showWarningDialog();
                break;
            case R.id.clear_cache:
                // Clearing happens only after the user confirms; ClearCacheDialogListener receives
                // this activity.
                DialogHelper.showRunnableDialog(this, 0,
                        StringUtils.getColoredText("确定清除", getResources().getColor(
                                R.color.main_color)),
                        "将会删除网络缓存和图片",
                        "清除", "取消", new ClearCacheDialogListener(this));
                break;
            case R.id.about:
                ActivityNavigator.start(this, AboutActivity.class);
                break;
        }
    }

    final void clearCache() {
        // The AppHelper is passed to CacheClearedListener together with this activity, so that
        // listener is what the PreloadTask reports to.
        final AppHelper appHelper = new AppHelper(this);
        PreloadTask task = new PreloadTask(context.getApplicationContext(), new CacheClearedListener(this, appHelper));
        // The task does not run on the calling thread; SettingLoadThread receives the activity and
        // the task and is started right away.
        SettingLoadThread thread = new SettingLoadThread(this, task);
        thread.start();
    }

    public void showCacheSize() {
        // CacheUtil computes the size as a display string, which is shown as is.
        String size = CacheUtil.getInstance().getCacheSize(this);
        cacheSizeText.setText(size);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the preference with a default of false, so the switch is off until the user
        // enables sync.
        syncCloud = PreferenceUtil.getBoolean(getApplicationContext(),
                "sync_cloud", false);
        // If the stored value differs from the switch's state, this call fires onCheckedChanged,
        // which writes the same value back.
        syncSwitch.setChecked(syncCloud);
        // This only shows the logout row; hiding it when logged out is left to initViews.
        if (UserInfo.getInstance().hasLogin()) {
            logoutLayout.setVisibility(View.VISIBLE);
        }
    }
}
