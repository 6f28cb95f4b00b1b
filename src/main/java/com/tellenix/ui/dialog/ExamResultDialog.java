/*
 * Dialog fragment that reports an exam result: newInstance packs the exam info, door bell, topic
 * list and elapsed-time string into the argument bundle, and onViewCreated unpacks them and fills
 * the views. The percentage of correct answers drives the display: it is animated into the score
 * text, printed in the rate text and used to pick the coloured remark. The confirm button is
 * handled by RankingClickListener and dismissal by FinishOnDismissListener, and both end the host
 * activity.
 */
package com.tellenix.ui.dialog;

import com.tellenix.R;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tellenix.bean.ExamInfo;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.doorbell.TopicDoorBell;

import java.util.ArrayList;

/**
 * 考试结果框
 */
public class ExamResultDialog extends BaseDialogFragment {

    private TextView timeText; // 耗时
    /**
     * Package-private so CountAnimatorListener can set it on each animation frame.
     */
    TextView scoreText; // 得分
    private TextView totalText; // 总题数
    private TextView rateText; // 正确率
    private TextView commentText; // 说明
    private Button confirmButton; // 确认按钮

    private String passTime;
    private ExamInfo examInfo;

    /**
     * Package-private so RankingClickListener can read the entrance number and chapter id.
     */
    TopicDoorBell doorBell;

    public static ExamResultDialog newInstance(ExamInfo info, TopicDoorBell doorBell, ArrayList<TopicEntity> topicEntityArray, String passTimeStr) {
        Bundle bundle = new Bundle();
        ExamResultDialog fragment = new ExamResultDialog();
        bundle.putString("passTimeStr", passTimeStr);
        bundle.putSerializable(TopicDoorBell.class.getSimpleName(), doorBell);
        bundle.putSerializable("TopicEntities", topicEntityArray);
        bundle.putSerializable(ExamInfo.class.getSimpleName(), info);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run before initViews, which reads examInfo and passTime; calclateTopicCountInfo is
     * called with the topic list before initViews reads the correct and total counts.
     */
    private void loadArguments() {
        examInfo = (ExamInfo) getArguments().getSerializable(ExamInfo.class.getSimpleName());
        doorBell = (TopicDoorBell) getArguments().getSerializable(TopicDoorBell.class.getSimpleName());
        ArrayList<TopicEntity> topicEntities = (ArrayList<TopicEntity>) getArguments().getSerializable("TopicEntities");
        examInfo.calclateTopicCountInfo(topicEntities);
        passTime = getArguments().getString("passTimeStr");
    }


    private void initViews() {
        timeText = (TextView) getView().findViewById(R.id.dialog_exam_result_20t_time_text);
        timeText.setText("耗时" + passTime);

        scoreText = (TextView) getView().findViewById(R.id.dialog_exam_result_score_text);

        int correctCount = examInfo.getCorrectCount();
        int rateInt;
        if (examInfo.getTopicCount() != 0) {
            // Integer division truncates: 17 correct of 20 gives 1700 / 20 = 85, and 2 of 3 gives
            // 66. With no topics the rate is set to 0 rather than dividing by zero.
            rateInt = correctCount * 100 / examInfo.getTopicCount();
        } else {
            rateInt = 0;
        }

        scoreText.setText(String.valueOf(0));
        // Duration scales at 70 ms per point, so a rate of 85 runs 5950 ms and a rate of 0 runs no
        // time; after the 500 ms delay the listener writes each frame's value into scoreText.
        ValueAnimator animator = ValueAnimator.ofInt(rateInt).setDuration(rateInt * 70);
        animator.addUpdateListener(new CountAnimatorListener(this));
        animator.setStartDelay(500);
        animator.start();

        rateText = (TextView) getView().findViewById(R.id.dialog_exam_result_rate_text);
        rateText.setText("正确率" + rateInt + "%");

        totalText = (TextView) getView().findViewById(R.id.dialog_exam_result_total_text);
        totalText.setText("总共" + examInfo.getTopicCount() + "题");

        confirmButton = (Button) getView().findViewById(R.id.dialog_exam_result_confirm_button);

        String str = "";
        // Bands are tested from the highest down, so each rate takes the first one it reaches: 85
        // lands in the 80 band, 60 in the pass band, and anything under 60 gets a fail message.
        if (rateInt == 100) {
            str = "哇！满分！请继续保持！";
        } else if (rateInt >= 90) {
            str = "太优秀了！请超越自我，走向卓越!";
        } else if (rateInt >= 80) {
            str = "优秀！请百尺竿头，更进一步!";
        } else if (rateInt >= 60) {
            str = "合格！请再接再厉!";
        } else if (rateInt < 10) {
            str = "不合格！请继续努力!";
        } else {
            str = "不合格！请继续努力!";
        }

        commentText = (TextView) getView().findViewById(R.id.dialog_exam_result_comment_text);
        // The remark is wrapped in an orange font tag and followed by the ranking tips string, and
        // the whole is parsed as HTML into one styled text.
        commentText.setText(Html.fromHtml("<p><font color=#ff6500>" + str + "</font></p>" + getContext().getString(R.string.text_ranking_tips)));

        confirmButton.setOnClickListener(new RankingClickListener(this));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_exam_result_layout, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Clears the default window background behind the layout; arguments are loaded first
        // because initViews reads the fields they set.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadArguments();
        initViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set after super.onActivityCreated, once the dialog exists, so that dismissing the dialog
        // ends the host activity.
        getDialog().setOnDismissListener(new FinishOnDismissListener(this));
    }
}
