/*
 * Collects feedback on a question: the user toggles up to six option labels, whose texts
 * accumulate in selectedOptions, and may type advice. On submit a FeedbackSubmitRunnable is handed
 * to ThreadUtil.runInBackground with the options and the current user's name, and
 * FinishFeedbackRunnable is posted 300 ms later; cancel calls finish at once. The question id and
 * data type arrive as intent extras written by start.
 */
package com.tellenix.ui.activity;

import com.tellenix.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.ThreadUtil;

/**
 *description : feedback page
 */
public class TopicFeedBackActivity extends BaseActivity {
    long questionId;
    int dataType;
    @Bind(R.id.tv_cancel) TextView        mTvCancel;
    @Bind(R.id.tv_submit) TextView mTvSubmit;
    @Bind(R.id.checkbox1) AppCompatCheckedTextView mCheckbox1;
    @Bind(R.id.checkbox2) AppCompatCheckedTextView mCheckbox2;
    @Bind(R.id.checkbox3) AppCompatCheckedTextView mCheckbox3;
    @Bind(R.id.checkbox4) AppCompatCheckedTextView mCheckbox4;
    @Bind(R.id.checkbox5) AppCompatCheckedTextView mCheckbox5;
    @Bind(R.id.checkbox6) AppCompatCheckedTextView mCheckbox6;
    @Bind(R.id.et_advice) AppCompatEditText mEtAdvice;
    /**
     * Concatenation of the texts of the currently checked options in the order they were checked,
     * e.g. checking "A" then "B" gives "AB".
     */
    private String selectedOptions = new String();
    private void readIntentExtras() {
        Intent intent = getIntent();
        dataType = intent.getIntExtra("dataType", 0);
        questionId = intent.getLongExtra("questionId", 0L);
    }

    /**
     * Uses the same extra keys that readIntentExtras reads, so launching through here fills both
     * fields.
     */
    public static void start(long questionId, int dataType, Activity activity){
        Intent intent = new Intent(activity, TopicFeedBackActivity.class);
        intent.putExtra("questionId",questionId);
        intent.putExtra("dataType",dataType);
        activity.startActivity(intent);
    }
    private void init() {
    }
    public void submitFeedback(String advice,String userName)
    {
        ThreadUtil.runInBackground(new FeedbackSubmitRunnable(this,advice,userName));
    }
    @OnClick({R.id.tv_cancel, R.id.tv_submit,R.id.checkbox1,R.id.checkbox2,R.id.checkbox3,
    R.id.checkbox4,R.id.checkbox5,R.id.checkbox6})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                // The emptiness test covers options plus typed advice, so text in either allows a
                // submit; the username is read from the application's static userInfo.
                if (!TextUtils.isEmpty(selectedOptions+mEtAdvice.getText().toString())) {
                    submitFeedback(selectedOptions, EverStarApplication.userInfo.username);
                }
                // Posted in every case, even when nothing was sent; the handler is bound to the
                // main thread's looper because onClick runs there.
                Handler handler = new Handler();
                FinishFeedbackRunnable finishFeedbackRunnable = new FinishFeedbackRunnable(this);
                handler.postDelayed(finishFeedbackRunnable,300L);
                break;
            case R.id.checkbox1:
            case R.id.checkbox2:
            case R.id.checkbox3:
            case R.id.checkbox4:
            case R.id.checkbox5:
            case R.id.checkbox6:
                AppCompatCheckedTextView checkBox = (AppCompatCheckedTextView) v;
                String chose=checkBox.getText().toString();
                // The state is flipped first so the checks below see the new state: now checked
                // appends the label, now unchecked removes it, e.g. "AB" with "A" unchecked leaves
                // "B".
                checkBox.setChecked(!checkBox.isChecked());
                if(checkBox.isChecked())
                {
                    selectedOptions = selectedOptions.concat(chose);
                }else if(!checkBox.isChecked()&&!TextUtils.isEmpty(selectedOptions))
                {
                    selectedOptions = selectedOptions.replace(chose,"");
                }
                break;

        }
    }

    @Override
    protected void onCreate(
            @Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_feedback);
        ButterKnife.bind(this);
        readIntentExtras();
        init();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
