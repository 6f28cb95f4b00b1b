/*
 * Registers a new account or resets a password by phone, chosen by a boolean extra. The screen
 * asks SMSSDK for a text or voice code, then hands the code to SMSSDK for checking. SMSSDK events
 * come back through Register2SmsHandler and move on to Register2Handler; once the code is
 * verified, Register2Task sends the account, and success ends in onSubmitSuccess. The SMS handler
 * is registered in onCreate and all SMSSDK handlers are removed in onDestroy, with the countdown
 * and the handler's queued messages.
 */
package com.tellenix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import com.tellenix.R;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.widget.LineEditText;
import com.tellenix.util.CollectionUtils;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.tools.ButtonCountDown;

/**
 * 注册 / 找回密码
 * A phone number, an SMS (or voice) code and a password twice. Once SMSSDK has verified the code,
 * Register2Task sends the account to the server: a new account when the screen was opened for
 * registration, a new password for the phone number otherwise.
 */
public class Register2Activity extends BaseActivity implements View.OnClickListener {

    /**
     * The boolean extra that picks registration or password reset; start always sets it.
     */
    static final String EXTRA_REGISTER = "isRegister";
    /**
     * The registered account, handed back to the screen that opened this one for a result.
     */
    static final String EXTRA_USERNAME = "username";

    /**
     * The last error text from SMSSDK, shown by the handler (message 3).
     */
    static String tag = "";

    /**
     * True: register a new account; false: set a new password for an existing one.
     */
    boolean isRegister;

    /**
     * Kept from the last code request or submit; onSubmitSuccess returns phone to the caller.
     */
    String phone;
    String password;

    private ImageButton backButton;
    private Button submitButton;
    private Button resendButton;
    private TextView voiceCodeView;
    private LineEditText phoneEditText;
    private LineEditText codeEditText;
    private LineEditText passwordEditText;
    private LineEditText confirmPasswordEditText;
    private ButtonCountDown countDownTimer;
    /**
     * Time of the last voice-code request; it starts at 0, so the first request is never
     * throttled.
     */
    private long lastSendTime;
    /**
     * Set after the SMSSDK handler is registered, so onDestroy unregisters only when registration
     * happened.
     */
    private boolean smsHandlerRegistered;

    /**
     * Built with this activity; its queued messages are dropped in onDestroy.
     */
    Handler handler = new Register2Handler(this);

    /**
     * Opens the screen with an explicit mode; without a result request, so the caller gets no
     * account back.
     */
    public static void start(Context context, boolean isRegister) {
        Intent intent = new Intent(context, Register2Activity.class);
        intent.putExtra(EXTRA_REGISTER, isRegister);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);

        // Opened without the extra (from the login screens, for an unknown account) it registers.
        isRegister = getIntent().getBooleanExtra(EXTRA_REGISTER, true);

        ((TextView) findViewById(R.id.tv_ui_titlename)).setText(isRegister ? "注册" : "修改密码");

        backButton = (ImageButton) findViewById(R.id.ll_ui_title_back);
        submitButton = (Button) findViewById(R.id.btn_config);
        resendButton = (Button) findViewById(R.id.btn_get_verification_code);
        phoneEditText = (LineEditText) findViewById(R.id.et_username);
        codeEditText = (LineEditText) findViewById(R.id.et_verification_code);
        passwordEditText = (LineEditText) findViewById(R.id.et_password);
        confirmPasswordEditText = (LineEditText) findViewById(R.id.et_password_twice);
        voiceCodeView = (TextView) findViewById(R.id.btn_use_voicecode);

        UserInfo userInfo = EverStarApplication.userInfo;
        // In password-reset mode the stored username fills the phone field, but only if it is a
        // phone number.
        if (!isRegister && CollectionUtils.isPhoneNumber(userInfo.username)) {
            phoneEditText.setText(userInfo.username);
        }

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        voiceCodeView.setOnClickListener(this);

        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        // Code-request and verification results arrive through this handler, not as return values.
        SMSSDK.registerEventHandler(new Register2SmsHandler(this));
        smsHandlerRegistered = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ui_title_back:
                finish();
                break;
            case R.id.btn_get_verification_code:
                hideSoftKeyboard();
                // The number is stored in phone when a code is requested; submit reads it again
                // from the field.
                phone = phoneEditText.getEditableText().toString().trim();
                if (CollectionUtils.isPhoneNumber(phone)) {
                    SMSSDK.getVerificationCode("86", phone);
                    // A new countdown on the resend button starts only after a valid number; an
                    // invalid one starts none.
                    countDownTimer = new ButtonCountDown(resendButton, "重新获取", 60, 1);
                    countDownTimer.start();
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.btn_use_voicecode:
                hideSoftKeyboard();
                // 30秒内不允许重复请求语音验证码
                if ((System.currentTimeMillis() - lastSendTime) / 1000 < 30) {
                    ToastUtil.show("您点的太频繁了", Toast.LENGTH_SHORT);
                    break;
                }
                String voicePhone = phoneEditText.getEditableText().toString().trim();
                if (CollectionUtils.isPhoneNumber(voicePhone)) {
                    SMSSDK.getVoiceVerifyCode("86", voicePhone);
                    // The wait time is recorded only after a valid number, so a bad number does
                    // not start the 30-second wait.
                    lastSendTime = System.currentTimeMillis();
                    Toast toast = Toast.makeText(this, "请等待接听验证码", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.btn_config:
                hideSoftKeyboard();
                submit();
                break;
        }
    }

    private void submit() {
        phone = phoneEditText.getEditableText().toString().trim();
        password = passwordEditText.getEditableText().toString().trim();
        String codeNum = codeEditText.getEditableText().toString().trim();
        String confirm = confirmPasswordEditText.getEditableText().toString().trim();

        // Checks run in order and only the first failure is shown: phone, empty password, password
        // under 6 characters ("abc12" fails), mismatch with the second entry, then empty code.
        if (!CollectionUtils.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号码");
        } else if (password.length() == 0) {
            showToast("登录密码不能为空");
        } else if (password.length() < 6) {
            showToast("密码应为6-12位数字或字母");
        } else if (!password.equals(confirm)) {
            showToast("两次密码不一致，请重新输入");
        } else if (codeNum.length() == 0) {
            showToast("请输入验证码");
        } else {
            // The resend countdown stops once a code is submitted.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The account goes to the server once the code is verified (message 4).
            SMSSDK.submitVerificationCode("86", phone, codeNum);
        }
    }

    /**
     * The server took the account: hands the phone number back to a caller waiting for a result.
     */
    void onSubmitSuccess() {
        // Only registration returns a result; a password reset just shows a message and closes.
        if (isRegister) {
            showToast("注册成功，请登录");
            Intent data = new Intent();
            data.putExtra(EXTRA_USERNAME, phone);
            // The result is set before finish so the caller's onActivityResult gets the phone
            // number as the new account.
            setResult(RESULT_OK, data);
        } else {
            showToast("密码修改成功！");
        }
        finish();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (smsHandlerRegistered) {
            // unregisterAllEventHandler removes every SMSSDK handler, not only the one this screen
            // registered.
            SMSSDK.unregisterAllEventHandler();
        }
        if (countDownTimer != null) {
            // The countdown is cancelled so it stops updating the button of a destroyed screen.
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
