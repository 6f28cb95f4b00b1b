/*
 * Collects an account and password and, once both are non-empty, runs UnbindTelephoneTask in the
 * background. initViews builds the form and registers the activity as the click listener for the
 * back and submit buttons. onClick validates the input, keeps the trimmed values in the account
 * and password fields, and starts the task. Touches that reach the activity hide the soft
 * keyboard.
 */
package com.tellenix.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.tellenix.R;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.widget.LineEditText;
import com.tellenix.util.CollectionUtils;
import com.tellenix.util.tools.ProgressHelper;

import java.util.concurrent.Executors;

/**
 * 手机解绑页面
 */
@Deprecated
public class UnbindTelephoneActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private Button btnSubmit;

    String account;
    String password;
    ProgressDialog progressDialog;
    private static final int MSG_CODE_1 = 1;
    private static final int MSG_CODE_2 = 2;
    private static final int MSG_CODE_3 = 3;
    private static final int MSG_CODE_5 = 5;
    private static final int MSG_CODE_6 = 6;
    private static final int MSG_CODE_7 = 7;
    private static final int MSG_CODE_8 = 8;
    Handler handler = new UnbindTelephoneHandler(this);
    private LineEditText accountEdit;
    private LineEditText passwordEdit;
    private ProgressHelper progressHelper;
    static String defaultText = "";

    /**
     * Does nothing when the input method service or a focused view is unavailable.
     */
    private void hideKeyboard() {
        InputMethodManager localInputMethodManager = (InputMethodManager) super.getSystemService("input_method");
        if ((localInputMethodManager == null) || (getCurrentFocus() == null))
            return;
        localInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                .getWindowToken(), 0);
    }

    private void initViews() {
        setContentView(R.layout.layout_unbind_telephone);

        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText("手机解绑");
        btnBack = (ImageButton) findViewById(R.id.back);
        // The submit button is found by a numeric id literal, and onClick matches the same
        // literal, so both places must change together.
        btnSubmit = (Button) findViewById(2131690874);
        accountEdit = (LineEditText) findViewById(R.id.et_account);
        // The intent's TelephoneNum extra is shown first. It is replaced by the stored username
        // whenever CollectionUtils.isNotEmpty reports that username as non-empty.
        accountEdit.setText(getIntent().getStringExtra("TelephoneNum"));
        passwordEdit = (LineEditText) findViewById(R.id.et_password);
        UserInfo userInfo = EverStarApplication.userInfo;
        if (CollectionUtils.isNotEmpty(userInfo.username)) {
            accountEdit.setText(userInfo.username);
        }
        // Because the progress dialog is not cancelable, it cannot be dismissed with the back key
        // or by touching outside it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        btnSubmit.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    public void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.back:
                finish();
                break;
            case 2131690874:
                hideKeyboard();
                // Both inputs are trimmed before checking, so an entry of only spaces counts as
                // empty and stops with a toast before any task starts.
                account = accountEdit.getEditableText().toString().trim();
                password = passwordEdit.getEditableText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(getBaseContext(), "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getBaseContext(), "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each valid submit creates a new eight-thread pool and runs a fresh task on it.
                new UnbindTelephoneTask(this).executeOnExecutor(Executors.newFixedThreadPool(8));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        View focus = getCurrentFocus();
        if (focus == null)
            return false;
        return ((InputMethodManager) super.getSystemService("input_method")).hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
