/*
 * Collects a phone number, an SMS or voice verification code and a new password entered twice, and
 * passes the code to SMSSDK for checking. onCreate binds the views and fills in the phone field
 * when the stored username passes CollectionUtils.isPhoneNumber. It then registers an SMS event
 * handler, after which onClick routes the back, get-code, submit and voice-code buttons. Requests
 * and submissions go out through SMSSDK with country code 86, and their results arrive through the
 * registered ModifyPwdSmsHandler, so what follows a submit is decided there and not in onClick.
 * onDestroy removes all SMSSDK event handlers once registration has happened.
 */
package com.tellenix.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.tellenix.util.LogUtils;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.tools.ButtonCountDown;

/**
 * 修改密码
 */
@Deprecated
public class ModifyPwdActivity extends BaseActivity implements
		View.OnClickListener {
	private static final int REQUEST_CODE_ONE = 1;
	private static final int REQUEST_CODE_TWO = 2;
	private static final int REQUEST_CODE_THREE = 3;
	private static final int REQUEST_CODE_FOUR = 4;
	private static final int REQUEST_CODE_FIVE = 5;
	private static final int REQUEST_CODE_SIX = 6;
	private static final int REQUEST_CODE_SEVEN = 7;

	static String tag = "";

	/**
	 * Builds "File: Line N" for whoever called this method; index 0 of a fresh Throwable's stack
	 * trace is this method itself, so index 1 is its caller.
	 */
	public static String getCallerLocation() {
		StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
		String str = stackTraceElement.getFileName() + ": Line "
				+ stackTraceElement.getLineNumber();
		return str;
	}

	private TextView voiceCodeView;// 使用语音验证码按钮

	/**
	 * A new instance is created on each valid get-code tap and stays null until the first one,
	 * which is why submit checks it before cancelling.
	 */
	private ButtonCountDown countDownTimer;// 验证码倒计时器

	private Button resendButton;// 重新发送验证码

	private Button submitButton;// 提交完成操作

	private ImageButton backButton;// 后退返回上一页

	/**
	 * Package-visible fields, overwritten with the trimmed form contents on each get-code or
	 * submit tap.
	 */
	String phone;
	String password;

	private LineEditText phoneEditText;// 用户的手机号
	private LineEditText codeEditText;// 接受到的验证码
	private LineEditText passwordEditText;// 自定义登录密码
	private LineEditText confirmPasswordEditText;// 确认密码

	/**
	 * 验证码handler
	 */
	Handler handler = new ModifyPwdHandler(this);

	/**
	 * Set only at the end of registerSmsSdk, so onDestroy unregisters SMSSDK handlers only when
	 * onCreate reached that call.
	 */
	private boolean smsHandlerRegistered;

	/**
	 * The SDK is initialized before the handler is registered, and the flag is set only after both
	 * calls return.
	 */
	private void registerSmsSdk() {
		// 初始化短信SDK
		SMSSDK.initSDK(this,
				"YOUR_SMSSDK_APP_KEY",
				"YOUR_SMSSDK_APP_SECRET");
		// 注册监听器
		SMSSDK.registerEventHandler(new ModifyPwdSmsHandler(this));
		smsHandlerRegistered = true;
	}

	/**
	 * Does nothing when no view has focus.
	 */
	private void hideKeyboard() {
		View focus = ModifyPwdActivity.this.getCurrentFocus();
		if (focus == null) {
			return;
		}
		InputMethodManager inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}

	// Toast
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; ids not listed reach default and do nothing.
		switch (v.getId()) {

		case R.id.ll_ui_title_back:
			finish();
			break;

		case R.id.btn_get_verification_code:
			hideKeyboard();
			// The phone is read again on every tap so that edits since the last tap count; an
			// invalid number ends the tap with no request and no message.
			phone = phoneEditText.getEditableText().toString().trim();
			if (CollectionUtils.isPhoneNumber(phone)) {
				LogUtils.error("verification phone ==>>", phone);
				// 请求验证码，国家代码为86
				SMSSDK.getVerificationCode("86", phone);
				// Counts down on the resend button with the label 重新获取 and 60 and 1 as its count
				// arguments.
				countDownTimer = new ButtonCountDown(resendButton,
						"重新获取", 60, 1);
				countDownTimer.start();
			}
			break;
		case R.id.btn_config:

			hideKeyboard();
			phone = phoneEditText.getEditableText().toString().trim();
			password = passwordEditText.getEditableText().toString().trim();
			String codeNum = codeEditText.getEditableText().toString().trim();
			String confirm = confirmPasswordEditText.getEditableText()
					.toString().trim();

			// Checks run in this order and only the first failure shows a toast: phone format,
			// empty password, length under 6, mismatch with the confirmation, empty code. For
			// example, a 5-character password that also mismatches reports only the length
			// message.
			if (!CollectionUtils.isPhoneNumber(phone)) {
				Toast.makeText(this.getBaseContext(), "请输入正确的手机号码",
						Toast.LENGTH_SHORT).show();
			} else if (password.equals("") || password == null) {
				Toast.makeText(this.getBaseContext(), "登录密码不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (password.length() < 6) {
				Toast.makeText(this.getBaseContext(), "密码应为6-12位数字或字母",
						Toast.LENGTH_SHORT).show();
			} else if (password.compareTo(confirm) != 0) {
				Toast.makeText(this.getBaseContext(), "两次密码不一致，请重新输入",
						Toast.LENGTH_SHORT).show();
			} else if (codeNum.equals("")) {
				Toast.makeText(this.getBaseContext(), "请输入验证码",
						Toast.LENGTH_SHORT).show();
			} else {
				// 提交验证码
				if (countDownTimer != null) {
					countDownTimer.cancel();
				}
				// This only sends the code for checking; the verdict arrives later through the
				// registered SMS event handler, not as a return value.
				SMSSDK.submitVerificationCode("86", phone, codeNum);
			}

			break;

		case R.id.btn_use_voicecode:
			hideKeyboard();

			// 30秒内不允许重复请求语音验证码
			long howLong = (System.currentTimeMillis() - lastSendTime) / 1000;
			if (howLong < 30) {
				ToastUtil.show("您点的太频繁了", Toast.LENGTH_SHORT);
			} else {

				String voicePhone = phoneEditText.getEditableText().toString().trim();

				if (CollectionUtils.isPhoneNumber(voicePhone)) {
					LogUtils.error("verification phone ==>>", voicePhone);

					SMSSDK.getVoiceVerifyCode("86",
							voicePhone.trim());

					// Set only after a request actually goes out, so a rejected phone number does
					// not start the 30-second wait.
					lastSendTime = System.currentTimeMillis();

					Toast toast = Toast
							.makeText(this, "请等待接听验证码", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);

					toast.show();
				} else {
					Toast.makeText(this.getBaseContext(), "请输入正确的手机号码",
							Toast.LENGTH_SHORT).show();
				}

			}

			break;

		default:
			break;
		}
	}

	/**
	 * Milliseconds of the last voice-code request; 0 until one is sent.
	 */
	private long lastSendTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_modify_password);

		// 标题栏名称设置
		((TextView) findViewById(R.id.tv_ui_titlename)).setText("修改密码");

		// 初始化
		backButton = (ImageButton) findViewById(R.id.ll_ui_title_back);
		submitButton = (Button) findViewById(R.id.btn_config);
		resendButton = (Button) findViewById(R.id.btn_get_verification_code);
		phoneEditText = (LineEditText) findViewById(R.id.et_username);

		// Reads the UserInfo held statically by the application; the phone field is prefilled only
		// when the stored username already looks like a phone number.
		UserInfo userInfo = EverStarApplication.userInfo;

		if (CollectionUtils.isPhoneNumber(userInfo.username)) {
			phoneEditText.setText(userInfo.username);
		}
		codeEditText = (LineEditText) findViewById(R.id.et_verification_code);
		passwordEditText = (LineEditText) findViewById(R.id.et_password);
		confirmPasswordEditText = (LineEditText) findViewById(R.id.et_password_twice);

		submitButton.setOnClickListener(this);
		resendButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		voiceCodeView = (TextView) findViewById(R.id.btn_use_voicecode);
		voiceCodeView.setOnClickListener(this);

		// Runs last in onCreate, after all views and listeners are set up.
		registerSmsSdk();
	}

	@Override
	protected void onDestroy() {
		// 在onDestroy方法中反注册EventHandler对象
		if (smsHandlerRegistered) {
			SMSSDK.unregisterAllEventHandler();
		}
		// Tells the application object to drop this activity before the superclass teardown runs.
		EverStarApplication.getApp().removeActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Touches not consumed by child views hide the keyboard. The return value is
	 * hideSoftInputFromWindow's result, or false when no view has focus.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		View focus = ModifyPwdActivity.this.getCurrentFocus();
		if (focus == null) {
			return false;
		}
		InputMethodManager inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		return inputMethodManager.hideSoftInputFromWindow(
				focus.getWindowToken(), 0);

	}
}
