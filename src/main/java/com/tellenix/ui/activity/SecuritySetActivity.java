/*
 * Shows the account name on a security settings screen and sends the user to the password-change
 * or phone-unbinding screens. The username comes from the app-wide user info when the screen is
 * created and is stored in a static field that the click handler reads later. Which screen a user
 * may open depends on that username.
 */
package com.tellenix.ui.activity;

import com.tellenix.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.CollectionUtils;

/**
 * 此类用于：安全设置
 */
public class SecuritySetActivity extends BaseActivity implements
		View.OnClickListener {

	// 控件
	private TextView accountText;
	private TableRow modifyPwdRow;
	private TableRow unbindPhoneRow;
	private TableRow accountRow;
	private ImageButton backButton;

	// 对象、变量
	private static String username;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 注入布局到容器
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_set);

		// 初始化控件
		accountText = (TextView) findViewById(R.id.text_account_account);
		// The static field is overwritten each time the screen is created, and onClick uses this
		// value.
		username = EverStarApplication.userInfo.username;
		// The fixed guest username is shown to the user simply as "guest".
		if(username.compareTo("guestKuaiJiCongYe") == 0){
			accountText.setText("帐号: guest");
		}
		else{
			accountText.setText("帐号: " + username);
		}
		
		backButton = (ImageButton) findViewById(R.id.btn_title_bar_left);
		backButton.setOnClickListener(this);
		TextView textView = (TextView) findViewById(R.id.text_title_bar_title);
		textView.setText("安全设置");
		accountRow = (TableRow) findViewById(R.id.table_account_row);
		modifyPwdRow = (TableRow) findViewById(R.id.table_modify_pwd_row);
		unbindPhoneRow = (TableRow) findViewById(R.id.table_unbind_phone_row);
		accountRow.setOnClickListener(this);
		modifyPwdRow.setOnClickListener(this);
		unbindPhoneRow.setOnClickListener(this);


	}

	@Override
	public void onClick(View view) {
		Intent intent;
		// The account row also has this listener, but its id matches no case, so tapping it does
		// nothing.
		switch (view.getId()) {
		case R.id.btn_title_bar_left:
			finish();
			break;
		case R.id.table_modify_pwd_row:
			// Password change opens only when CollectionUtils.isMobileNumber accepts the username;
			// any other user gets a toast asking them to register with a phone number.
			if(CollectionUtils.isMobileNumber(username)){
				intent = new Intent();
				intent.setClass(SecuritySetActivity.this, ModifyPwdActivity.class);
				startActivity(intent);
			}
			else{
				Toast.makeText(getBaseContext(), "请先使用手机号注册一个账号，谢谢！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.table_unbind_phone_row:
			// Only the guest username is refused; every other user goes to
			// UnbindTelephoneActivity.
			if(username.compareTo("guestKuaiJiCongYe") == 0){
				Toast.makeText(getBaseContext(), "请先注册一个账号，并登陆，谢谢", Toast.LENGTH_SHORT).show();
			}
			else{
				intent = new Intent();
				intent.setClass(SecuritySetActivity.this,
						UnbindTelephoneActivity.class);
				startActivity(intent);
			}
			break;		
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
    
}
