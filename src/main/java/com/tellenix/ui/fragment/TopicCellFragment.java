/*
 * Shows one question together with its answer panel, built from a TopicFgtDoorBell carried in the
 * fragment's arguments. getFragment stores the doorbell, onCreateView binds the views, and
 * initData unpacks the question entity and optional statistics. initViews then lays out the
 * options, stem, type label and progress, and calls updateTopicInfo to fill the difficulty,
 * comments, answers, analysis and note. setAnswerVisible shows or hides that panel later and
 * refreshes it on show. The click handler opens the discussion feed, the note dialog or error
 * feedback, with login checks where needed.
 */
package com.tellenix.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.commm.ui.activities.FeedDetailActivity;
import com.tellenix.R;
import com.tellenix.bean.ChaperInfoNew;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.doorbell.TopicFgtDoorBell;
import com.tellenix.database.DbAdapter;
import com.tellenix.database.StudyRecord;
import com.tellenix.database.UploadRecord;
import com.tellenix.enumerate.TopicType;
import com.tellenix.global.EverStarApplication;
import com.tellenix.topic.adapter.TextImageHelper;
import com.tellenix.topic.adapter.TopicOptionsBinder;
import com.tellenix.ui.activity.TopicFeedBackActivity;
import com.tellenix.ui.dialog.LoginDialogHelper;
import com.tellenix.ui.fragment.base.BaseFragment;
import com.tellenix.ui.widget.CommentDialog;
import com.tellenix.util.AnimationUtil;
import com.tellenix.util.LogUtils;
import com.tellenix.util.tools.AppHelper;
import com.tellenix.util.tools.ExamDataSync;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>标题：TopicCellFragment.java</p>
 * <p>描述：答题中重要信息 答案，评论等</p>
 */
public class TopicCellFragment extends BaseFragment {

    /**
     * Carries everything this page needs: position and total count, the show-answer flag, the
     * exam/practice mode, the question entity and its statistics.
     */
    TopicFgtDoorBell doorBell;
    TopicEntity topicEntity;
    @Bind(R.id.tv_topic_type)
    TextView mTvTopicType;
    @Bind(R.id.tv_topic_progress)
    TextView mTvTopicProgress;
    @Bind(R.id.tv_topic)
    TextView mTvTopic;
    @Bind(R.id.ll_topicMain)
    LinearLayout mLlTopicMain;
    @Bind(R.id.topic_ratingbar)
    AppCompatRatingBar mRatingbar;
    @Bind(R.id.tv_comments)
    TextView mTvComments;
    @Bind(R.id.tv_answer)
    TextView mTvAnswer;
    @Bind(R.id.tv_true_answer)
    TextView mTvTrueAnswer;
    @Bind(R.id.tv_my_answer)
    TextView mTvMyAnswer;
    @Bind(R.id.tv_collect_count)
    TextView mTvCollectCount;
    @Bind(R.id.tv_wrong_rate)
    TextView mTvWrongRate;

    @Bind(R.id.btn_analyse)
    TextView mAnalyse;
    @Bind(R.id.tv_analysis)
    TextView mTvAnalysis;
    @Bind(R.id.tv_addnote)
    TextView mTvAddnote;
    @Bind(R.id.tv_my_note)
    TextView mTvMyNote;
    @Bind(R.id.btn_feedback_error)
    TextView mBtnFeedbackError;
    @Bind(R.id.ll_down)
    LinearLayout mLlDown;
    @Bind(R.id.sc_view)
    ScrollView mScrollView;

    /**
     * Optional per-question statistics; updateTopicInfo hides the difficulty, favourite and
     * error-rate views when this is null.
     */
    private ChaperInfoNew.ListBean topicInfo;
    /**
     * Handed to TopicOptionsBinder, which owns filling it with the option buttons; the fragment
     * only keeps the list alive.
     */
    private List<CompoundButton> compoundButtons = new ArrayList<>();
    private TopicOptionsBinder answerAdapter;


    /**
     * The doorbell goes in under its class's simple name, the same key initData reads back, so
     * both sides must keep using that key.
     */
    public static TopicCellFragment getFragment(TopicFgtDoorBell fgtDoorBell) {

        Bundle args = new Bundle();
        args.putSerializable(TopicFgtDoorBell.class.getSimpleName(), fgtDoorBell);

        TopicCellFragment fragment = new TopicCellFragment();
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * 根据考试/练习模式返回用户的答案
     */
    private String getUserAnswer(TopicEntity topic) {
        // Exam and practice answers are stored separately on the entity, so the mode chosen here
        // decides which one the answer line, the "N" check and the practice-mode marking see.
        if (doorBell.getTopicDoorBell().isExamMode()) {
            return topic.getMyTestAnswer();
        }

        return topic.getMyPracticeAnswer();
    }

    private void initData() {
        // getArguments is null for a fragment not built through getFragment, so the cast or the
        // following calls would throw.
        Bundle args = getArguments();
        doorBell = (TopicFgtDoorBell) args.getSerializable(TopicFgtDoorBell.class.getSimpleName());
        topicEntity = doorBell.getTopicEntity();
        topicInfo = doorBell.getTopicInfo();
    }

    private void initViews() {

        // The binder keeps this fragment and the next-topic listener, so it can move to another
        // question after an answer is chosen.
        answerAdapter = new TopicOptionsBinder(compoundButtons, this, doorBell, new TopicCellNextListener(this));

        answerAdapter.bindTopic(mLlTopicMain, topicEntity);

        String string = topicEntity.title;
        String itemText = "";
        // Only the first newline splits the title: for "单选题\nWhich is correct?" itemText becomes
        // "单选题" and the stem becomes "Which is correct?"; later newlines stay in the stem.
        if (string.contains("\n")) {
            // 题干
            String topic = string.substring(string.indexOf("\n") + 1);

            // 题干首行为题型
            itemText = string.substring(0, string.indexOf("\n"));

            TextImageHelper.setRichText(getContext().getApplicationContext(), mTvTopic, topic);
        } else {
            TextImageHelper.setRichText(getContext().getApplicationContext(), mTvTopic, string);
        }


        // The type's own text is used first, then the title's first line, else the label is hidden
        // while still taking up space. A non-empty first line is then written again, trimmed,
        // below, so it wins over the type text whenever the title has one.
        TopicType type = topicEntity.getType();
        if (type != null && !TextUtils.isEmpty(type.getString())) {
            mTvTopicType.setText(type.getString());
        } else {
            if (!TextUtils.isEmpty(itemText)) {
                mTvTopicType.setText(itemText);
            } else {
                mTvTopicType.setVisibility(View.INVISIBLE);
            }
        }
        if (!TextUtils.isEmpty(itemText)) {
            mTvTopicType.setText(itemText.trim());
        }
        // The index is zero-based, so index 3 of 20 gives "4/20"; end is the position of "/", here
        // 1, so only "4" is tinted blue and set to 16 dp.
        String text = (doorBell.getIndex() + 1) + "/" + doorBell.getSize();

        SpannableString spannableString = new SpannableString(text);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(41, 123, 232));
        int end = text.indexOf("/");
        spannableString.setSpan(colorSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvTopicProgress.setText(spannableString);

        // Visibility must be set before updateTopicInfo, which marks option results only while
        // this panel is visible.
        if (doorBell.isShowAnswer()) {
            mLlDown.setVisibility(View.VISIBLE);
        } else {
            mLlDown.setVisibility(View.GONE);
        }
        updateTopicInfo();
    }

    private void updateTopicInfo() {
        if (topicInfo != null) {

            // 难度系数
            if (topicInfo.getDifficulty() != 0) {
                // Math.round turns the fractional difficulty into whole stars, e.g. 2.5 becomes 3;
                // a difficulty of 0 leaves the bar's current rating unchanged.
                mRatingbar.setRating(Math.round(topicInfo.getDifficulty()));
            }

            // 添加评论
            int notesNum = topicInfo.getNotes();
            // With no notes the view invites a first comment; with 5 notes it reads "5条评论".
            mTvComments.setText(notesNum == 0 ? "我要评论" : (notesNum + "条评论"));

            // 收藏人数
            mTvCollectCount.setText("共" + topicInfo.getFavorites() + "人收藏本题");

            // 错误率
            mTvWrongRate.setText("错误率" + topicInfo.getWrongs() + "/" + topicInfo.getDos());

        } else {
            // 难度系数
            mRatingbar.setVisibility(View.GONE);

            // 添加评论
            mTvComments.setText("我要评论");

            // 收藏人数
            mTvCollectCount.setVisibility(View.GONE);

            // 错误率
            mTvWrongRate.setVisibility(View.GONE);
        }

        // The span starts after the fixed prefix, so only the answer letters are coloured;
        // 0xFF297BE8 is the same blue as the progress number.
        String trueAnswerText = "正确答案 " + topicEntity.rightAnswer;
        SpannableString string = new SpannableString(trueAnswerText);
        string.setSpan(new ForegroundColorSpan(0xFF297BE8), "正确答案 ".length(), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTrueAnswer.setText(string);

        String myAnswer = "我的答案 " + getUserAnswer(topicEntity);
        string = new SpannableString(myAnswer);
        string.setSpan(new ForegroundColorSpan(0xFFF75266), "我的答案 ".length(), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMyAnswer.setText(string);

        // getUserAnswer is called again here rather than reused; the answer line is hidden only
        // when the stored answer is exactly "N".
        if ("N".equals(getUserAnswer(topicEntity))) {
            mTvMyAnswer.setVisibility(View.GONE);
        } else {
            mTvMyAnswer.setVisibility(View.VISIBLE);
        }

        //题目解析
        TextImageHelper.setRichText(getContext().getApplicationContext(), mTvAnalysis, topicEntity.tip);

        // The note is read from the database on every refresh and cached on the entity, so a note
        // saved through saveNote shows up the next time the panel is shown.
        topicEntity.myNote = DbAdapter.getNoteContent(topicEntity.getquestionId(), getContext().getApplicationContext());

        if (TextUtils.isEmpty(topicEntity.myNote)) {
            mTvAddnote.setText(R.string.label_topic_addnote);
            mTvMyNote.setText(R.string.txt_topic_addnote_hint);
        } else {
            mTvMyNote.setText(topicEntity.myNote);
            mTvAddnote.setText(R.string.label_topic_modifynode);
        }


        // Right/wrong marking is skipped in exam mode, and in practice mode it needs both a
        // visible answer panel and a non-empty answer.
        if (!doorBell.getTopicDoorBell().isExamMode()) {//练习模式显示对错
            if (mLlDown.getVisibility() == View.VISIBLE && TextUtils.isEmpty(getUserAnswer(topicEntity)) == false) {
                answerAdapter.showAnswerResult(topicEntity);
            }
        }
    }

    public void openFeedDetail() {
        // The username is passed as both account id and display name; the login completes through
        // TopicCellLoginListener while this method goes on to build the intent without waiting for
        // it.
        CommunitySDK commSDK = CommunityFactory.getCommSDK(getContext().getApplicationContext());
        String username = EverStarApplication.userInfo.username;
        commSDK.loginToUmengServerBySelfAccount(getContext().getApplicationContext(), username, username, new TopicCellLoginListener(this));
        Intent i = new Intent(getContext(), FeedDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("topicType", topicEntity.getType() != null ? topicEntity.getType().getString() : null);
        String feedId = null;
        if (topicInfo != null) {
            feedId = topicInfo.getFeedId();
        }
        // A known feed id opens the feed at once; otherwise LoadFeedIdTask gets the prepared
        // bundle and intent to look the id up first.
        if (!TextUtils.isEmpty(feedId)) {
            bundle.putString("feed_id", feedId);
            i.putExtras(bundle);
            startActivity(i);
        } else {
            final AppHelper appHelper = new AppHelper(getContext());
            new LoadFeedIdTask(this, appHelper, bundle, i).execute();
        }
    }

    /** 保存笔记 */
    protected void saveNote(String content) {
        // The note is keyed by question id in count2 and stored with the main test item as its
        // position, matching how getNoteContent is queried by question id.
        StudyRecord record = new StudyRecord();
        record.setCount2(topicEntity.getquestionId());
        record.setNote(content);
        record.setPosition(topicEntity.getMainTestItem());
        DbAdapter.saveNote(getContext().getApplicationContext(), record);
    }

    /** 设置是否显示答案。<br>
     * true 为显示，false 为隐藏。 */
    public void setAnswerVisible(boolean b) {
        // Showing sets the panel visible before calling updateTopicInfo, so the practice-mode
        // result marking sees it as visible. Hiding does not refresh anything.
        if (b) {
            mLlDown.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation = AnimationUtil.fadeIn();
            mLlDown.startAnimation(alphaAnimation);
            updateTopicInfo();

        } else {
            mLlDown.setVisibility(View.GONE);
            mLlDown.startAnimation(AnimationUtil.fadeOut());
        }
    }

    @OnClick({R.id.tv_topic_type, R.id.tv_topic_progress, R.id.tv_topic, R.id.ll_topicMain, R.id.topic_ratingbar, R.id.tv_comments, R.id.tv_answer, R.id.tv_true_answer, R.id.tv_my_answer, R.id.tv_collect_count, R.id.tv_wrong_rate, R.id.btn_analyse, R.id.tv_analysis, R.id.tv_addnote, R.id.tv_my_note, R.id.btn_feedback_error, R.id.ll_down, R.id.sc_view})
    public void onClick(View v) {
        // Only the comments, add-note and error-feedback ids act; every other listed id falls
        // through to an empty case.
        switch (v.getId()) {
            case R.id.sc_view:
                break;
            case R.id.tv_topic_type:
                break;
            case R.id.tv_topic_progress:
                break;
            case R.id.tv_topic:
                break;
            case R.id.ll_topicMain:
                break;

            case R.id.tv_comments:

                if (!EverStarApplication.userInfo.hasLogin()) {
                    LoginDialogHelper.showLogin(getView(), getActivity());
                } else {
                    //检测登陆成功之后有没有本地数据需要上传
                    List<UploadRecord> records = DbAdapter.getUploadRecords(getContext().getApplicationContext());
                    // Only records whose action is 2 are queued for upload; the upload is started
                    // with a null callback and not awaited before the feed opens.
                    List<UploadRecord> data = new ArrayList<>();
                    for (int i = 0; i < records.size(); i++) {
                        UploadRecord record = records.get(i);
                        if (record.getAction() == 2) {
                            data.add(records.get(i));
                        }
                    }
                    if (data.size() > 0) {
                        new ExamDataSync(getContext().getApplicationContext()).uploadAnswers(data, null);
                    }
                    openFeedDetail();
                }
                break;
            case R.id.btn_analyse:
                break;
            case R.id.tv_analysis:
                break;
            case R.id.tv_addnote:
                // The dialog is created before the login check and passed, with its note callback,
                // to the runnable that runRunAfterLogin is given.
                CommentDialog dialog = new CommentDialog(getActivity(), new TopicCellNoteCallback(this));
                LoginDialogHelper.runAfterLogin(getView(), getActivity(), new TopicCellNoteRunnable(this, dialog));
                break;
            case R.id.btn_feedback_error:
                TopicFeedBackActivity.start(topicEntity.getQuestionId(), topicEntity.getChapterId(), getActivity());
                break;
            case R.id.ll_down:
                break;
            case R.id.tv_answer:
            case R.id.tv_true_answer:
            case R.id.tv_my_answer:
            case R.id.tv_collect_count:
                break;
            case R.id.tv_wrong_rate:
                break;
            case R.id.tv_my_note:
                break;
            case R.id.topic_ratingbar:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent ignores the container, so the layout root's own layout
        // parameters are not applied.
        View view = inflater.inflate(R.layout.topic_content_none, null);
        // Binding must come before initViews, which writes to the bound views; initData only reads
        // the arguments.
        ButterKnife.bind(this, view);
        initData();
        // Any exception while building the views is logged and the view is still returned, so the
        // page can appear partly filled instead of crashing the screen.
        try {
            initViews();
        } catch (Exception e) {
            LogUtils.logException(this.getClass(),e);
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed clears the view fields; any later call that
        // touches them, such as setAnswerVisible, would then hit null.
        ButterKnife.unbind(this);
    }

}
