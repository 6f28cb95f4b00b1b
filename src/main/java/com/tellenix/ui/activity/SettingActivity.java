/*
 * Shows a settings screen whose title bar has back and menu buttons, plus a cloud sync switch and
 * a reset button. The switch state lives in the "sync_cloud" boolean preference: onResume loads it
 * into the switch and onCheckedChanged saves every change. Clicks on back and reset go through one
 * onClick switch on the view id.
 */
package com.tellenix.ui.activity;

import com.tellenix.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.tools.ScrollingTextView;

/**
 * 此类用于：设置
 */

@Deprecated
public class SettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final int REQUEST_CODE_SETTING = 666;
    // 控件
    protected ImageButton backButton;
    protected ImageButton menuButton;
    protected ScrollingTextView titleText;
    private SwitchCompat syncSwitch;
    private ImageButton unusedButton;
    private Button resetButton;
    private TextView unusedText;

    // 对象、变量
    private boolean syncCloud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化控件
        initView();
        initData();
    }

    /**
     * 初始化界面
     *
     */
    private void initView() {
        // The layout is set first because every lookup in initView and initTitleBar depends on it.
        setContentView(R.layout.setting_activity);
        syncSwitch = (SwitchCompat) findViewById(R.id.switch_btn_sync);
        resetButton = (Button) findViewById(R.id.button_reset);
        resetButton.setOnClickListener(this);

        // The listener is attached before onResume calls setChecked, so loading the saved value
        // can trigger a write of that same value.
        syncSwitch.setOnCheckedChangeListener(this);
        initTitleBar();
    }

    private void initTitleBar() {
        backButton = (ImageButton) findViewById(R.id.btn_back);
        titleText = (ScrollingTextView) findViewById(R.id.text_title);
        menuButton = (ImageButton) findViewById(R.id.btn_menu);

        // The title is set on the layout's ScrollingTextView, not on an action bar.
        titleText.setText("设置中心");
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
    }

    private void initData() {
    }

    /**
     * 当点击重置
     */
    private void onResetClicked() {
    }


    // 响应返回事件
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Saves the new switch state under "sync_cloud", the same key Setting2Activity uses.
        PreferenceUtil.putBoolean(getApplicationContext(),
                "sync_cloud", b);
    }

    /**
     * 点击事件
     */

    @Override
    public void onClick(View view) {
        // 点击事件
        switch (view.getId()) {
            case R.id.btn_back: // 返回
                finish();
                break;
            case R.id.button_reset:
                onResetClicked();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default of false applies when no value has been saved yet, so the switch starts off.
        syncCloud = PreferenceUtil.getBoolean(getApplicationContext(),
                "sync_cloud", false);
        syncSwitch.setChecked(syncCloud);
    }

}
