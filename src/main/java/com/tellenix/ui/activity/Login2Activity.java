/*
 * The screen reads account and password, shows a loading view and runs LoginTask, whose listener
 * feeds Login2Handler. The handler counts finished sync jobs in the static flag, and the dialogs
 * for an unbound phone or an unknown user start Login2UnbindRunnable or Login2RegisterRunnable.
 * The fields are bound by ButterKnife in onCreate and unbound in onDestroy, so they are usable
 * only between the two.
 */
package com.tellenix.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellenix.R;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.task.LoginRequest;
import com.tellenix.task.LoginTask;
import com.tellenix.testapp.DebugConfig;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.view.MetaballView;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面
 * Signs in with account and password. On success Login2Handler syncs the user's records (wrong
 * set, favourites, notes) and closes the screen. A phone not bound to this device offers to unbind
 * it (UnbindPhoneTask); an unknown user is offered registration.
 */
public class Login2Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Counts the finished sync jobs (message 10001); the screen closes when all three are done.
     */
    static int flag = 0;

    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.iv_logo)
    ImageView mIvLogo;
    @Bind(R.id.acet_username)
    AppCompatEditText mUserNameAcet;
    @Bind(R.id.acet_password)
    AppCompatEditText mPasswordAcet;
    @Bind(R.id.btn_login)
    Button mBtnLogin;
    @Bind(R.id.tv_register)
    TextView mTvRegister;
    @Bind(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @Bind(R.id.loading)
    MetaballView mLoading;

    /**
     * Built with this activity; its queued messages are cleared in onDestroy.
     */
    Handler handler = new Login2Handler(this);

    /**
     * The account and password of the last login attempt, under "username" and "password"; the
     * unbind task reads them.
     */
    Map<String, String> params = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        ButterKnife.bind(this);
        // flag is static and outlives an earlier login screen, so it is reset here or a new login
        // would start its count from the old value.
        flag = 0;

        mIvClose.setOnClickListener(new Login2CloseClickListener(this));
        mUserNameAcet.setOnKeyListener(new Login2PasswordKeyListener(this));
        // Only in debug builds does the logo take taps and long taps for filling in the fields.
        if (DebugConfig.enableDebugLog) {
            mIvLogo.setOnClickListener(new Login2FillClickListener(this));
            mIvLogo.setOnLongClickListener(new Login2FillLongClickListener(this));
        }

        // A stored phone number fills the account field unless it is missing or the guest marker,
        // and the cursor goes to its end.
        String username = EverStarApplication.userInfo.getPhoneNum();
        if (!TextUtils.isEmpty(username) && !UserInfo.GUEST.equals(username)) {
            mUserNameAcet.setText(username);
            mUserNameAcet.setSelection(username.length());
        }
        // The loading view starts hidden and the login button enabled.
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                hideSoftKeyboard();
                submitLogin();
                break;
            case R.id.tv_register:
                Register2Activity.start(mActivity, true);
                break;
            case R.id.tv_forget_password:
                Register2Activity.start(mActivity, false);
                break;
        }
    }

    /**
     * Reads the account and password, keeps them in params and starts the login task.
     */
    void submitLogin() {
        String username = mUserNameAcet.getText().toString().trim();
        String password = mPasswordAcet.getText().toString().trim();
        // Each early return calls hideLoading, so the button stays enabled and the user can retry.
        if (TextUtils.isEmpty(username)) {
            hideLoading();
            ToastUtil.show("请输入账号", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            hideLoading();
            ToastUtil.show("请输入密码", Toast.LENGTH_SHORT);
            return;
        }
        // Saved before the task starts, so the unbind dialog can resend the same account and
        // password later.
        params.put("username", username);
        params.put("password", password);

        // Disabling the button while the task runs stops a second login from being sent by a
        // double tap.
        showLoading();
        LoginRequest request = new LoginRequest(username, password,
                EverStarApplication.userInfo.getTmDevice());
        // The task gets the application context, while the listener keeps this activity for the
        // callback.
        new LoginTask(getApplicationContext(), request, new Login2StateListener(this)).execute();
    }

    /**
     * The account is bound to another phone: offers to unbind it.
     */
    void showDeviceUnbindDialog() {
        // The loading view goes away before the dialog, so a user who cancels can log in again.
        hideLoading();
        DialogHelper.showRunnableDialog(mActivity, -1, "", "该账号已在其他手机上绑定，是否解除绑定？",
                "解除绑定", "取消", new Login2UnbindRunnable(this));
    }

    /**
     * No such account: offers to register.
     */
    void showUserNotFoundDialog() {
        hideLoading();
        DialogHelper.showRunnableDialog(mActivity, -1, "", "该用户名不存在，是否注册？",
                "注册", "取消", new Login2RegisterRunnable(this));
    }

    void showLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
        if (mBtnLogin != null) {
            mBtnLogin.setEnabled(false);
        }
    }

    void hideLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        if (mBtnLogin != null) {
            mBtnLogin.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending handler messages are dropped before the views are unbound, so no late message
        // touches a cleared field.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
