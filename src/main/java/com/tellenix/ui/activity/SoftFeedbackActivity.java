/*
 * Shows a feedback screen where the user can tick at most one of six check boxes and type free
 * text, then submit on a worker task. onCreate inflates the layout, binds the views, registers
 * this activity as the check listener and fills checkBoxes. onCheckedChanged keeps checkedId and
 * feedbackContent in step, so feedbackContent holds only the ticked box's text wrapped in '@'.
 * onClick closes the screen on cancel; on submit it hands the content to SubmitAdviceTask and
 * schedules a delayed close.
 */
package com.tellenix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.R;
import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.ThreadUtil;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class SoftFeedbackActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.checkbox1)
    AppCompatCheckBox mCheckbox1;
    @Bind(R.id.checkbox2)
    AppCompatCheckBox mCheckbox2;
    @Bind(R.id.checkbox3)
    AppCompatCheckBox mCheckbox3;
    @Bind(R.id.checkbox4)
    AppCompatCheckBox mCheckbox4;
    @Bind(R.id.checkbox5)
    AppCompatCheckBox mCheckbox5;
    @Bind(R.id.checkbox6)
    AppCompatCheckBox mCheckbox6;
    @Bind(R.id.ll_softFeedBack)
    LinearLayout ll_softFeedBack;
    @Bind(R.id.et_advice)
    AppCompatEditText mEtAdvice;
    /**
     * Id of the one ticked box, or -1 when no box is ticked.
     */
    private int checkedId = -1;
    private String feedbackContent = new String();
    /**
     * Holds the six check boxes of this instance of the screen.
     */
    private ArrayList<AppCompatCheckBox> checkBoxes = new ArrayList<>();

    private void initCheckBoxList() {
        checkBoxes.add(mCheckbox1);
        checkBoxes.add(mCheckbox2);
        checkBoxes.add(mCheckbox3);
        checkBoxes.add(mCheckbox4);
        checkBoxes.add(mCheckbox5);
        checkBoxes.add(mCheckbox6);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SoftFeedbackActivity.class);
        activity.startActivity(intent);
    }


    private void bindCheckBoxListeners() {

        mCheckbox1.setOnCheckedChangeListener(this);
        mCheckbox2.setOnCheckedChangeListener(this);
        mCheckbox3.setOnCheckedChangeListener(this);
        mCheckbox4.setOnCheckedChangeListener(this);
        mCheckbox5.setOnCheckedChangeListener(this);
        mCheckbox6.setOnCheckedChangeListener(this);

    }

    public void submitFeedback(final String feedbackContent, final String phoneNum) {

        ThreadUtil.execute(new SubmitAdviceTask(this, feedbackContent, phoneNum));

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkbox1:
            case R.id.checkbox2:
            case R.id.checkbox3:
            case R.id.checkbox4:
            case R.id.checkbox5:
            case R.id.checkbox6:
                AppCompatCheckBox curBox = (AppCompatCheckBox) buttonView;
                // Example: tick box A while nothing is ticked, and the content becomes "@A@" and
                // checkedId becomes A's id. Tick B next, and the content first becomes "@A@@B@";
                // the loop below then unticks A and strips "@A@", leaving "@B@".
                if (curBox.isChecked()) {
                    feedbackContent += "@" + curBox.getText().toString() + "@";
                    checkedId = curBox.getId();
                } else if (curBox.getId() == checkedId) {
                    checkedId = -1;
                }
                // setChecked(false) on a ticked box fires this method again for that box. Its id
                // no longer equals checkedId, so that call only re-runs this loop, and the outer
                // pass still ends with a single ticked box. Before initCheckBoxList has run, the
                // list is empty and nothing is unticked.
                for (AppCompatCheckBox box : checkBoxes) {
                    if (box.getId() != checkedId) {
                        box.setChecked(false);
                        feedbackContent = feedbackContent.replace("@" + box.getText().toString() + "@", "");
                    }
                }
        }

    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit,
            R.id.checkbox1,
            R.id.checkbox2,
            R.id.checkbox3,
            R.id.checkbox4,
            R.id.checkbox5,
            R.id.checkbox6})
    public void onClick(View view) {
        // Check box clicks also arrive here but match no case; only cancel and submit act.
        switch (view.getId()) {
            case R.id.tv_cancel:

                finish();
                break;
            case R.id.tv_submit:
                // The test joins the tag string with the typed advice, so either one alone allows
                // a submit. The task receives feedbackContent and the logged-in user's phone
                // number.
                if (!TextUtils.isEmpty(feedbackContent + mEtAdvice.getText().toString())) {
                    submitFeedback(feedbackContent, EverStarApplication.userInfo.getPhoneNum());
                }
                // 这里做个延迟关闭窗口
                new Handler().postDelayed(new FinishActivityTask(this), 300);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_softfeedback);
        ButterKnife.bind(this);
        // Both calls rely on ButterKnife.bind having filled the fields; otherwise the listener
        // calls would throw and the list would hold nulls.
        bindCheckBoxListeners();
        initCheckBoxList();
    }
}
