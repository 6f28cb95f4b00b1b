/*
 * View controller for Topic3Activity's topic-answering screen. The constructor sets the layout and
 * binds the views, and bindData must run next. bindData inflates the pager, installs this
 * package's listener classes, creates the settings popup, and adds a TopicPageView that builds the
 * pager adapter once topic data loads. After that, the activity drives the screen through the
 * public methods, passing the presenter into each call. Clicks on the bound buttons go back to the
 * activity's onClick.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.R;
import com.tellenix.bean.DoTopicInfo;
import com.tellenix.bean.ExamInfo;
import com.tellenix.enumerate.PageSet;
import com.tellenix.enumerate.TopicType;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.impl.TopicPlayerPresenter;
import com.tellenix.mvp.presenter.activity.Topic3Activity;
import com.tellenix.mvp.viewcontroler.base.BaseViewControler;
import com.tellenix.ui.adapter.TopicPagerAdapter;
import com.tellenix.ui.dialog.ExamResultDialog;
import com.tellenix.ui.fragment.TopicCellFragment;
import com.tellenix.ui.view.TopicSettingPopupWindow;
import com.tellenix.ui.widget.Timer;
import com.tellenix.util.StringUtils;
import com.tellenix.util.tools.AppHelper;

public class TopicViewControler extends BaseViewControler<Topic3Activity, TopicPlayerPresenter> {

    @Bind(R.id.toolbar_exam)
    Toolbar mToolbarExam;
    @Bind(R.id.ib_left)
    ImageButton mIbLeft;
    @Bind(R.id.ib_right)
    ImageButton mIbRight;
    @Bind(R.id.btn_topic_card)
    TextView mBtnTopicCard;
    @Bind(R.id.btn_topic_card_2)
    TextView mBtnTopicCard2;
    @Bind(R.id.btn_answer_2)
    TextView mBtnAnswer2;
    @Bind(R.id.btn_submit)
    TextView mBtnSubmit;
    @Bind(R.id.btn_answer)
    TextView mBtnAnswer;
    /**
     * This is not bound from the activity layout. bindData inflates it from its own layout, and
     * TopicPageView shows it once data loads. It is null before bindData.
     */
    public ViewPager viewPager;
    @Bind(R.id.fl_content)
    FrameLayout mFrameLayout;

    @Bind(R.id.tv_title)
    TextView mTitle;

    @Bind(R.id.timer)
    Timer mTimer;

    @Bind(R.id.btn_collect)
    TextView mBtnCollect;
    @Bind(R.id.btn_collect_2)
    TextView mBtnCollect2;
    @Bind(R.id.ll_bottm_area)
    LinearLayout mBottmArea;

    /**
     * Null until TopicPageView.onLoadSuccess or resetPager creates it. Methods that read it, such as
     * updateAnswerState, must not run before then.
     */
    public TopicPagerAdapter adapter;
    /**
     * Holds the last login prompt from showExitDialog, so a prompt that is still showing is not
     * opened a second time.
     */
    AlertDialog dialog;
    /**
     * Created at the end of bindData. ToolbarMenuClickListener shows it when the settings item is
     * tapped.
     */
    TopicSettingPopupWindow settingsPopup;

    public TopicViewControler(@NonNull Topic3Activity activity, @LayoutRes int layoutResID) {
        super(activity, layoutResID);
        // setContentView must come before ButterKnife.bind, because the binder looks the views up
        // in the activity and fails on any missing required id.
        activity.setContentView(layoutResID);
        ButterKnife.bind(this, activity);
    }

    private void setExamLayout(boolean isExamMode) {
        // The timer always starts hidden here. TopicPageView.onLoadSuccess shows it again only for the
        // exam topic mode.
        mTimer.setVisibility(View.GONE);

        // The title is hidden in exam mode and shown in practice mode.
        mTitle.setVisibility(isExamMode ? View.GONE : View.VISIBLE);


        // The two bottom bars are looked up here and not bound. Only one is visible: the exam bar
        // in exam mode, the practice bar otherwise.
        View practiceBottomLayout = ButterKnife.findById(activity, R.id.bottom_practice);
        View examBottomLayout = ButterKnife.findById(activity, R.id.bottom_exam);
        examBottomLayout.setVisibility(isExamMode ? View.VISIBLE : View.GONE);
        practiceBottomLayout.setVisibility(isExamMode ? View.GONE : View.VISIBLE);
    }



    @Override
    public void bindData(final TopicPlayerPresenter presenter) {
        // The pager comes from a separately inflated layout, not the activity's, and
        // TopicPageView.createContentView returns it as its content.
        viewPager = (ViewPager) View.inflate(activity, R.layout.container_topic_button, null).findViewById(R.id.viewpager);

        //在加载题目后才可以显示该Layout
        mBottmArea.setVisibility(View.GONE);

        activity.setFullScreen(presenter.getUiConfig().isFullScreenMode());

        // Every listener below gets this controller and the same presenter, and reads the current
        // index from it when clicked.
        mTimer.setTimerRunningListerner(new TopicElapsedTimeListener(this,presenter));
        mBtnAnswer2.setOnClickListener(new ShowAnswerClickListener(this, presenter));
        mIbLeft.setOnClickListener(new PrevPageClickListener(this,presenter));
        mIbRight.setOnClickListener(new NextPageClickListener(this,presenter));

        // helper must exist before showMessage or resetPager runs, so both need bindData to have
        // run first.
        helper = new AppHelper(activity);
        boolean isExamMode = presenter.getDoorBell().isExamMode();
        // The exam flag is read once from the door bell. TopicPageView uses it to restore stored
        // elapsed time, and setExamLayout uses it to pick the bottom bar.
        TopicPageView view1 = new TopicPageView(this,activity, isExamMode,presenter);
        mFrameLayout.addView(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setupToolbar(presenter);
        setExamLayout(isExamMode);

        settingsPopup = new TopicSettingPopupWindow(activity, new TopicSettingCallback(this,presenter));
    }


    private void setupToolbar(TopicPlayerPresenter presenter) {
        // Called once from bindData. A second call would add the menu items again.
        mToolbarExam.inflateMenu(R.menu.menu_practise_single_choice);
        mToolbarExam.setNavigationOnClickListener(new NavigationClickListener(this));
        mToolbarExam.setNavigationContentDescription("返回");

        mToolbarExam.setOnMenuItemClickListener(new ToolbarMenuClickListener(this, presenter));
    }

    private void showExitDialog() {
        // A new prompt is built only when none exists or the last one has closed. Repeated refresh
        // calls past the threshold therefore do not stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            // The prompt cannot be cancelled, so the user must choose between logging in and
            // finishing the activity.
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.dialog_title_not_login))
                    .setMessage(activity.getString(R.string.dialog_message_login_promtp))
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.dialog_login_confirm_positive_button), new LoginClickListener(this))
                    .setIcon(R.drawable.ic_launcher)
                    .setNegativeButton("结束做题", new FinishActivityClickListener(this))
                    .show();
            // The button colors are set after show(), because getButton returns null until the
            // dialog has been created.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.theme_color_primary));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.theme_color_secondary));
        }
    }




    AppHelper helper;
    /**
     * Needs helper, which bindData creates.
     */
    public void showMessage(String message) {
        helper.show(message);
    }


    public void startTimer() {
        mTimer.startTimer();
    }

    public void pauseTimer() {
        mTimer.pauseTimer();
    }

    /**
     * Both collect buttons always share the selected state of the current topic's favorite flag.
     */
    public void updateCollectState(TopicPlayerPresenter presenter) {
        boolean isFav = presenter.getCurrentTopic().isFavorite();
        mBtnCollect.setSelected(isFav);
        mBtnCollect2.setSelected(isFav);
    }

    /**
     * Returns the application context, not the activity. TopicPageView uses it for the database
     * elapsed-time lookup.
     */
    public Context getContext() {
        return activity.getApplicationContext();
    }

    public void updateAnswerState(TopicPlayerPresenter presenter) {
        boolean shouldShowAnswer = presenter.getUiConfig().isShowAnswerArea();
        mBtnAnswer.setSelected(shouldShowAnswer);
        mBtnAnswer2.setSelected(shouldShowAnswer);

        // adapter must be non-null here, so this needs TopicPageView.onLoadSuccess or resetPager
        // to have run. A null fragment only skips the page update; the buttons still change.
        Fragment fragment = adapter.getFragment(presenter.getCurrentIndex());
        if (null != fragment) {
            ((TopicCellFragment) fragment).setAnswerVisible(shouldShowAnswer);
        }
    }


    public View getContentView() {
        return mFrameLayout;
    }

    public void showFinishDialog(final TopicPlayerPresenter presenter) {
        // calclateTopicCountInfo runs on the current topic list before getNotAnswerCount is read,
        // so the count matches the list. With 5 unanswered topics, the message reads 还有5道题未做,已经用时
        // followed by the timer text, with the count and the time in their own colors.
        DoTopicInfo topicInfo = presenter.getTopicInfo();
        topicInfo.calclateTopicCountInfo(presenter.getTopics());
        SpannableStringBuilder finishAnswerCountMessageBuilder = new SpannableStringBuilder();
        finishAnswerCountMessageBuilder.append("还有")
                .append(StringUtils.colorText("" + topicInfo.getNotAnswerCount(),
                        activity.getResources().getColor(R.color.font_warring)))
                .append("道题未做,已经用时")
                .append(StringUtils.colorText(mTimer.getText(),
                        activity.getResources().getColor(R.color.font_main)));

        // The count message is used only in exam mode; practice shows a fixed line. button1 and
        // button2 are the shown dialog's positive and negative buttons, which are colored after
        // show().
        Window window = new AlertDialog.Builder(activity)
                .setTitle("确定结束做题？")
                .setMessage(presenter.getDoorBell().isExamMode() ? finishAnswerCountMessageBuilder : "据说，勤加练习通过率更高哦。")
                .setNegativeButton("继续答题", new TopicDialogDismissListener(this))
                .setPositiveButton("结束答题", new FinishExamClickListener(this))
                .show()
                .getWindow();
        ((Button) window.findViewById(android.R.id.button1)).setTextColor(activity.getResources().getColor(2131623989));
        ((Button) window.findViewById(android.R.id.button2)).setTextColor(activity.getResources().getColor(R.color.font_answer));
    }

    public void showSubmitDialog(TopicPlayerPresenter presenter) {
        // The topic info is cast to ExamInfo, so this works only when the presenter holds an
        // ExamInfo. The timer text is read before the timer is paused.
        ExamResultDialog
                .newInstance((ExamInfo) presenter.getTopicInfo(), presenter.getDoorBell(),presenter.getTopics(), mTimer.getText().toString())
                .show(activity.getSupportFragmentManager(), ExamResultDialog.class.getSimpleName());
        mTimer.pauseTimer();
    }

    public void updateNavButtons(TopicPlayerPresenter presenter) {
        // With 10 topics, index 0 dims and disables the left button, and index 9 dims and disables
        // the right one. With a single topic, both are disabled.
        if (presenter.getCurrentIndex() == 0) {
            mIbLeft.setAlpha(0.3f);
            mIbLeft.setClickable(false);
        } else {
            mIbLeft.setAlpha(1.0f);
            mIbLeft.setClickable(true);
        }

        if (presenter.getCurrentIndex() == presenter.getTopics().size() - 1) {
            mIbRight.setAlpha(0.3f);
            mIbRight.setClickable(false);
        } else {
            mIbRight.setAlpha(1.0f);
            mIbRight.setClickable(true);
        }
    }


    /**
     * Recomputes every state that depends on the current topic. Because updateAnswerState reads
     * adapter, refresh must not run before loading succeeds.
     */
    public void refresh(TopicPlayerPresenter presenter) {
        updateCollectState(presenter);
        updateAnswerState(presenter);
        //多选题显示查看答案按钮，其他题型显示收藏按钮
        if (presenter.getCurrentTopic().getType() == TopicType.MULTIPLE_CHOICE) {
            mBtnCollect2.setVisibility(View.GONE);
            mBtnAnswer2.setVisibility(View.VISIBLE);
        } else {
            mBtnCollect2.setVisibility(View.VISIBLE);
            mBtnAnswer2.setVisibility(View.GONE);
        }

        //更新前后翻题按钮状态
        updateNavButtons(presenter);

        // The login prompt fires only for the free-topic entrance from the papers screen, with no
        // user logged in. The threshold uses integer division: with 30 topics it starts at index
        // 10, and lists under 30 topics never prompt.
        if(presenter.getDoorBell().isFromPapersActivity()
                &&presenter.getDoorBell().getEntranceNumber() == PageSet.FreeTopic.getValue()
                &&!EverStarApplication.userInfo.hasLogin()//如果未登录
                &&presenter.getCurrentIndex() >= presenter.getTopics().size()/3
                && presenter.getTopics().size() >= 30){//免费题目未登录时做到三分之一后提示登录
            showExitDialog();
        }
    }

    public void resetPager(TopicPlayerPresenter presenter) {
        // The old pages are removed before a fresh adapter replaces the old one. Then the timer
        // and helper are reset and the pager returns to the first topic without animation. This
        // needs viewPager and helper from bindData.
        viewPager.removeAllViews();
        adapter = new TopicPagerAdapter(activity.getSupportFragmentManager(), presenter);
        viewPager.setAdapter(adapter);
        mTimer.resetTimer();
        helper.reset();
        viewPager.setCurrentItem(0, false);
    }




    /**
     * All seven click-bound buttons pass their view to the activity, which tells them apart by id.
     */
    @OnClick({R.id.btn_collect, R.id.btn_collect_2, R.id.btn_submit,R.id.btn_answer, R.id.btn_answer_2, R.id.btn_topic_card, R.id.btn_topic_card_2})
    public void onClick(View view) {
        activity.onClick(view);
    }


    public void goToPage(int position, boolean isExamMode) {
        // Skipped before bindData. isExamMode is passed as the smooth-scroll flag, so only exam mode
        // animates the jump.
        if (viewPager != null && viewPager.getAdapter().getCount() >= position)
            viewPager.setCurrentItem(position, isExamMode);
    }

}
