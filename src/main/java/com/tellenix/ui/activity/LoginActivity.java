/*
 * The older login screen: it reads account and password, runs LoginTask with LoginStateListener,
 * and lets LoginHandler count the finished sync jobs in the static flag. Failures open
 * ConfirmDialogs that lead to unbinding the phone or registering. A registration started here
 * returns the new account through onActivityResult, which puts it in the account field.
 */
package com.tellenix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.tellenix.R;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.task.LoginRequest;
import com.tellenix.task.LoginTask;
import com.tellenix.testapp.DebugConfig;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.widget.LineEditText;
import com.tellenix.util.CollectionUtils;
import com.tellenix.util.tools.ConfirmDialog;
import com.tellenix.util.tools.ProgressHelper;

/**
 * 登录页面（旧）
 * Signs in with account and password; on success LoginHandler syncs the user's records and
 * closes the screen.
 */
@Deprecated
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Counts the finished sync jobs (message 10001); the screen closes when all three are done.
     */
    static int flag = 0;

    private ImageButton btnBack;
    private Button btnLogin;
    private TextView registerText;
    LineEditText userNameEdit;
    LineEditText passwordEdit;
    ProgressHelper progressHelper;
    Handler handler = new LoginHandler(this);

    /**
     * The account of the last login attempt.
     */
    String userName;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login);
        // The static counter is shared by every instance of this screen, so it is zeroed for each
        // new login.
        flag = 0;

        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText("登录");
        btnBack = (ImageButton) findViewById(R.id.back);
        btnLogin = (Button) findViewById(R.id.btn_login);
        registerText = (TextView) findViewById(R.id.tv_register);
        userNameEdit = (LineEditText) findViewById(R.id.et_account);
        passwordEdit = (LineEditText) findViewById(R.id.et_password);
        progressHelper = new ProgressHelper(this);

        UserInfo userInfo = EverStarApplication.userInfo;
        // The stored username fills the account field unless it is empty or the guest marker; no
        // cursor position is set.
        if (CollectionUtils.isNotEmpty(userInfo.username) && !UserInfo.GUEST.equals(userInfo.username)) {
            userNameEdit.setText(userInfo.username);
        }
        // The title takes taps and long taps for filling in the fields in debug builds only.
        if (DebugConfig.enableDebugLog) {
            title.setOnClickListener(new LoginFillClickListener(this));
            title.setOnLongClickListener(new LoginFillLongClickListener(this));
        }

        btnBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        registerText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_login:
                hideSoftKeyboard();
                submitLogin();
                break;
            case R.id.tv_register:
                // The register link reuses the dialog's confirm action directly, so a tap here and
                // a confirm in the unknown-user dialog open the same registration.
                new LoginRegisterListener(this).onConfirm();
                break;
        }
    }

    /**
     * Unlike the newer login screen, this one shows no loading state and leaves the button enabled
     * while the task runs.
     */
    private void submitLogin() {
        userName = userNameEdit.getEditableText().toString().trim();
        password = passwordEdit.getEditableText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(getBaseContext(), "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(getBaseContext(), "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        LoginRequest request = new LoginRequest(userName, password,
                EverStarApplication.userInfo.getTmDevice());
        // The activity itself is the task's context here, not the application context.
        new LoginTask(this, request, new LoginStateListener(this)).execute();
    }

    /**
     * The account is bound to another phone: offers the unbind screen.
     */
    void showDeviceUnbindDialog() {
        new ConfirmDialog(this).show("该账号已在其他手机上绑定，是否解除绑定？", "取消", "解除绑定",
                new LoginUnbindListener(this));
    }

    /**
     * No such account: offers to register.
     */
    void showUserNotFoundDialog() {
        new ConfirmDialog(this).show("该用户名不存在，是否注册？", "取消", "注册",
                new LoginRegisterListener(this));
    }

    /**
     * The register screen (opened with request code 1) hands back the new account.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled registration or one without data leaves the fields as they were.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String account = data.getStringExtra(Register2Activity.EXTRA_USERNAME);
            if (!TextUtils.isEmpty(account)) {
                userNameEdit.setText(account);
                // The old password is cleared because it belongs to a different account.
                passwordEdit.setText("");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A progress dialog still showing is dismissed before the screen goes away, and pending
        // handler messages are dropped after it.
        if (progressHelper != null && progressHelper.isShowing()) {
            progressHelper.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
