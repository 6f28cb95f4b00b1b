/*
 * Collects feedback text and a contact from two fields and, when the submit button is tapped,
 * hands them to a background thread and closes. The toolbar's back arrow and the submit button
 * share onClick, which tells them apart by view id.
 */
package com.tellenix.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tellenix.R;
import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.ToastUtil;

/**
 * 意见反馈
 * The feedback text and a contact; FeedbackSubmitThread sends them as an ADVICE message.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * What the user wrote, and how to reach them; read by FeedbackSubmitThread.
     */
    String content;
    String contact;

    private Toolbar toolbar;
    private EditText contentEdit;
    private EditText contactEdit;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        contentEdit = (EditText) findViewById(R.id.et_feedback_content);
        contactEdit = (EditText) findViewById(R.id.et_feedback_contact);
        submitButton = (Button) findViewById(R.id.btn_feedback_submit);

        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("意见反馈");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.selector_toolbar_back_btn);
        toolbar.setNavigationOnClickListener(this);

        // A logged-in user's phone number fills the contact field in advance; a guest starts with
        // it empty and may leave it so.
        if (EverStarApplication.userInfo.hasLogin()) {
            contactEdit.setText(EverStarApplication.userInfo.getPhoneNum());
        }
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_feedback_submit) {
            // Both values are trimmed and stored in fields before the thread starts, because the
            // thread reads them from this activity.
            content = contentEdit.getText().toString().trim();
            contact = contactEdit.getText().toString().trim();
            // Only the content is required; an empty or all-space contact is still sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show("请输入反馈内容", Toast.LENGTH_SHORT);
                return;
            }
            // The thread runs on its own, and the screen thanks the user and closes at once
            // without waiting for the upload to succeed or fail.
            new FeedbackSubmitThread(this).start();
            ToastUtil.show("反馈成功，感谢您的支持", Toast.LENGTH_SHORT);
            finish();
        } else {
            // the toolbar's navigation button
            finish();
        }
    }
}
