/*
 * Runs a question-answering screen in exam mode or practice mode, where a ViewPager pages through
 * the topics list and bottom buttons move between questions, reveal answers, favorite a question,
 * open an answer card or submit. onCreate binds the views, reads the launch TopicDoorBell or saved
 * state, builds the views and toolbar, picks the exam or practice control bar and logs a
 * UserChapterInfo entry. onPageSelected then keeps currentIndex, currentTopic and the button
 * states in step with the visible page. topicState, currentIndex and topics are shared with the
 * helper listener and runnable classes that receive this activity. Submitting scores the answers,
 * writes ranking and progress rows through DbAdapter and may upload on a background thread, while
 * onPause writes progress counts to the chapter log.
 */
package com.tellenix.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.tellenix.bean.ChaperInfoNew;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.bean.eslog.UserChapterInfo;
import com.tellenix.database.DbAdapter;
import com.tellenix.database.StudyRecord;
import com.tellenix.everstar.db.ChapterDbHelper;
import com.tellenix.enumerate.PageSet;
import com.tellenix.enumerate.TopicType;
import com.tellenix.exam.ExamConfig;
import com.tellenix.R;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.listener.TopicPageListener;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.adapter.TopicPagerAdapter;
import com.tellenix.ui.transformer.DepthPageTransformer;
import com.tellenix.ui.dialog.AnswerCardDialog;
import com.tellenix.ui.fragment.TopicCellFragment;
import com.tellenix.ui.view.TopicSettingPopupWindow;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.LogUtils;
import com.tellenix.util.NightModeHelper;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.StringUtils;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.tools.AppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 做题界面。
 */
@Deprecated
public class Topic2Activity extends BaseActivity implements ViewPager.OnPageChangeListener, TopicPageListener {
    public ConcurrentHashMap<String, ChaperInfoNew.ListBean> listBeanCache;

    public List<TopicEntity> topics = new ArrayList<>();
    public TopicEntity currentTopic;
    public TopicPagerAdapter pagerAdapter;
    /**
     * Holds mode flags (exam mode, explanation shown, night mode, full screen, offline) and the
     * exercise id, which the views and the helper classes built with this activity read.
     */
    public TopicState topicState = new TopicState(this);
    public ViewPager viewPager;
    /**
     * Index into topics of the page on screen. onPageSelected sets it, restoreState restores it,
     * and the favorite, navigation and answer code read it.
     */
    public int currentIndex;
    /**
     * When true, submitExam neither updates the memory index nor uploads. restoreState sets it for
     * every fresh launch that does not come from the papers screen.
     */
    public boolean skipRecord = false;
    public boolean isBusy = false;

    NightModeHelper loadingDialog;

    boolean isPaused = false;//是否处于暂停状态
    boolean isSubmitted = false;//是否完成交卷
    long lastClickTime = 0;//上次点击的时间
    long startTime;
    TopicDoorBell doorBell;//携带的参数传入这里
    TopicCellFragment currentFragment;
    TopicSettingPopupWindow settingPopup;
    int pendingCount;
    @Bind(R.id.frame_layout) FrameLayout mFrameLayout;

    @Bind(R.id.timer) public Chronometer mTimer;
    @Bind(R.id.title) public TextView mTitle;
    @Bind(R.id.tool_bar_exam) Toolbar mToolbarExam;
    @Bind(R.id.ib_left) ImageButton mIbLeft;
    @Bind(R.id.ib_right) ImageButton mIbRight;
    @Bind(R.id.btn_topic_card) public Button mBtnTopicCard;
    @Bind(R.id.btn_topic_card2) Button mBtnTopicCard2;
    @Bind(R.id.btn_answer) Button mBtnAnswer;
    @Bind(R.id.btn_answer2) Button mBtnAnswer2;
    @Bind(R.id.btn_submit) Button mBtnSubmit;

    @Bind(R.id.btn_collect) Button mBtnCollect;
    @Bind(R.id.btn_collect2) Button mBtnCollect2;

    @Bind(R.id.bottom_area) LinearLayout mBottmArea;
    private UserChapterInfo chapterInfo;
    private AlertDialog alertDialog;


    /**
     * 启动界面。
     *
     * @param activity
     * @param TopicDoorBell 包含界面启动的所有参数
     */
    public static void start4(Activity activity, TopicDoorBell TopicDoorBell) {
        // The door bell travels as a Serializable extra keyed by its simple class name, which is
        // the same key restoreState reads.
        activity.startActivity(new Intent(activity, Topic2Activity.class).putExtra(TopicDoorBell.class.getSimpleName(), TopicDoorBell));
    }

    private void restoreState(Bundle savedInstanceState) {
        // The door bell is read from the launch intent even on recreation. Saved state overrides
        // only the mode, exercise id and page index, which onSaveInstanceState wrote under the
        // same keys.
        doorBell = (TopicDoorBell) getIntent().getSerializableExtra(TopicDoorBell.class.getSimpleName());
        if (savedInstanceState != null) {
            topicState.isExamMode = savedInstanceState.getBoolean(keyExamMode);
            topicState.exerciseId = savedInstanceState.getInt(keyMainSelect);
            currentIndex = savedInstanceState.getInt(keyCurTopicId);
        } else {
            if (topics != null) {
                //保存当前的章节ID
                topicState.exerciseId = Integer.valueOf(doorBell.getChaperId());
                topicState.isExamMode = doorBell.isExamMode();
                // 不是从试卷界面进入时不记录做题数据
                skipRecord = !doorBell.isFromPapersActivity();
            }
        }
        // Every start hides explanations. Offline is the inverse of exam mode, so practice runs
        // offline and exam does not.
        topicState.showExplain = false;
        topicState.isOffline = topicState.isExamMode ? false : true;
    }

    /**
     * The null check means the log row is inserted once per activity instance. onPause later
     * updates that same object.
     */
    private void initChapterInfo() {
        //只有第一次进入时才记录状态
        if (chapterInfo == null) {
            chapterInfo = new UserChapterInfo(System.currentTimeMillis());
            chapterInfo.setChapterId(topicState.exerciseId);
            ChapterDbHelper.insertLog(Topic2Activity.this, chapterInfo);
        }
    }

    /**
     * 初始化各个控件
     */
    private void initViews() {
        // pagerLayout is inflated without a parent. The view added to mFrameLayout below is the
        // Topic2Loader, not this layout.
        View pagerLayout = View.inflate(this,R.layout.layout_topic_pager,null);

        viewPager = (ViewPager) pagerLayout.findViewById(R.id.pager_exam);
        // The bottom area starts hidden.
        mBottmArea.setVisibility(View.GONE);
        // 设置正计时器
        mTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Formats the time since the chronometer base as zero-padded HH:MM:SS. For
                // example, 3725 s gives hour 1 with a remainder of 125 s, which is minute 2 and
                // second 5, shown as 01:02:05. Hours of 100 or more print with three digits.
                long curTime = SystemClock.elapsedRealtime();
                long startTime = chronometer.getBase();
                long totalSec = (curTime - startTime) / 1000;
                int hour = (int) (totalSec / 3600);
                int second = (int) (totalSec % 3600);
                int minute = second / 60;
                second = second % 60;
                String strHour = hour < 10 ? "0" + hour : hour + "";
                String strMinute = minute < 10 ? "0" + minute : minute + "";
                String strSecond = second < 10 ? "0" + second : second + "";
                chronometer.setText(strHour + ":" + strMinute + ":" + strSecond);
            }
        });
        // 使用自定义的翻页动画
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        appHelper = new AppHelper(this);

        Topic2Loader loaderView = new Topic2Loader(this, this);
        // -1 is MATCH_PARENT for both width and height, so the loader fills the frame.
        mFrameLayout.addView(loaderView,-1,-1);

        settingPopup = new TopicSettingPopupWindow(this, new Topic2ActionCallback(this));
    }

    AppHelper appHelper;

    /**
     * Exam mode shows the running timer and the exam control bar. Practice mode shows an emptied
     * title and the practice control bar. This must run after restoreState, which sets isExamMode.
     */
    private void updateModeViews() {
        if (topicState.isExamMode) {
            mTitle.setVisibility(View.GONE);
            mTimer.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTimer.setVisibility(View.GONE);
            mTitle.setText("");
        }
        View examLayout = ButterKnife.findById(this,R.id.layout_exam_ctrl);
        View practiceLayout = ButterKnife.findById(this,R.id.layout_practice_ctrl);
        if (topicState.isExamMode) {
            examLayout.setVisibility(View.VISIBLE);
            practiceLayout.setVisibility(View.GONE);
        } else {
            examLayout.setVisibility(View.GONE);
            practiceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置工具栏
     */
    private void setupToolbar() {
        // The close icon is handled by Topic2ClickListener and the overflow menu by
        // menuItemListener. The action bar's own title is switched off.
        setSupportActionBar(mToolbarExam);
        mToolbarExam.setOnMenuItemClickListener(menuItemListener);
        mToolbarExam.setNavigationIcon(R.drawable.selector_btn_close_window);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarExam.setNavigationOnClickListener(new Topic2ClickListener(this));
        mToolbarExam.setNavigationContentDescription("");
    }

    /**
     * 右上角的三点标的弹出菜单
     */
    private Toolbar.OnMenuItemClickListener menuItemListener = new Topic2MenuItemListener(this);

    /**
     * countAnswers runs first so that unansweredCount is current. In exam mode the message gives
     * the unanswered count and the timer text, e.g. 3 and 00:12:40; practice mode replaces it with
     * a fixed encouragement. The button colors are set after show(), because button1 (positive)
     * and button2 (negative) exist only once the dialog is shown.
     */
    final void showExitDialog() {
        countAnswers();
        String message = String.format("还有%s道题未做,已经用时%s", unansweredCount + "", mTimer.getText().toString());
        if (!topicState.isExamMode) {
            message = "据说，勤加练习通过率更高哦。";
        }
        Window dialogWindow = new AlertDialog.Builder(Topic2Activity.this).setTitle("")
                .setMessage(message).setNegativeButton("", new DismissDialogListener22(this))
                .setPositiveButton("", new FinishDialogListener(this)).show().getWindow();
        Button btnPositive = ((Button) dialogWindow.findViewById(android.R.id.button1));
        btnPositive.setTextColor(getResources().getColor(R.color.new_color_normal_orange));
        ((Button) dialogWindow.findViewById(android.R.id.button2)).setTextColor(getResources().getColor(R.color.new_color_normal_dark));
    }

    /**
     * Writes to the ranking table only when the entrance number is 0 or more. It updates the row
     * for this exercise if one exists, otherwise it inserts one with the exercise id, the score
     * and the current time. It always returns 0.
     */
    int saveProgress(int score) {
        if (doorBell.getEntranceNumber() >= 0) {
            if (DbAdapter.countRowsByType(topicState.exerciseId, getBaseContext()) > 0) {
                DbAdapter.updateRankingCredit(topicState.exerciseId, score, getBaseContext());
            } else {
                ContentValues cv = new ContentValues();
                cv.clear();
                cv.put(DbAdapter.dataBaseTypeColumn, topicState.exerciseId);
                cv.put(DbAdapter.creditColumn, score);
                cv.put(DbAdapter.doTestTimeColumn, DbAdapter.getCurrentTimeText());
                DbAdapter.insertRanking(cv, getBaseContext());
            }
        }
        return 0;
    }

    /**
     * Asks for confirmation only when some topics are unanswered, with the count highlighted in
     * yellow. The confirm action is held by TopicInitRunnableHolder. With nothing unanswered it
     * submits at once.
     */
    public void confirmSubmit() {
        final int count = TopicEntity.getNotAnsweredCount(doorBell.isExamMode(), topics);
        if (count != 0) {
            String content = "" + StringUtils.highlight("" + count, mContext.getResources().getColor(R.color.new_color_normal_yellow)) + "";
            DialogHelper.showIconConfirmDialog(this, "", content, getString(R.string.text_cancel), getString(R.string.text_yes), new TopicInitRunnableHolder(this));
        } else {
            submitExam();
        }
    }

    /**
     * Mirrors the arrow handling in onClick: it squeezes or stretches the button horizontally for
     * 100 ms, then moves the pager back or forward one page.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            switch (viewId) {
                case R.id.ib_left: {
                    ScaleAnimation scaleAnimation_left = new ScaleAnimation(1, 0.9f, 1, 1);
                    scaleAnimation_left.setDuration(100);
                    v.startAnimation(scaleAnimation_left);
                    viewPager.setCurrentItem(currentIndex - 1);
                    break;
                }
                case R.id.ib_right: {
                    ScaleAnimation scaleAnimationRight = new ScaleAnimation(1f, 1.1f, 1f, 1f);
                    scaleAnimationRight.setDuration(100);
                    v.startAnimation(scaleAnimationRight);
                    viewPager.setCurrentItem(currentIndex + 1);
                    break;
                }
            }
        }
    };

    /**
     * 设置当前页
     */
    @Override
    public void setCurrentPage(int pageIndex, boolean smoothScroll) {
        // Does nothing before the pager exists. It also skips indexes above the adapter count:
        // with 20 pages, 21 is dropped while 20 is still passed to the pager.
        if (viewPager != null) {
            if (viewPager.getAdapter().getCount() >= pageIndex) {
                viewPager.setCurrentItem(pageIndex, smoothScroll);
            }
        }
    }

    public void showToast(final String text) {
        ToastUtil.show(text, Toast.LENGTH_SHORT);
    }

    /**
     * Both counters are rebuilt by countAnswers and read right after it.
     */
    int correctCount = 0;//当前正确数量
    int unansweredCount = 0;

    /**
     * 统计试题的各种情况
     */
    public void countAnswers() {
        correctCount = 0;
        unansweredCount = 0;
        for (TopicEntity entity : topics) {
            String answer = entity.getMyTestAnswer();
            if (TextUtils.isEmpty(answer) || answer.equals("")) {
                unansweredCount++;
            } else {
                if (answer.equals(entity.getRightAnswer())) {
                    correctCount++;
                }
            }
        }

    }

    private int savedIndex;
    private int savedScore;
    private String elapsedText;
    private int score;

    /**
     * isSubmitted is set first, so later submit taps only show a toast. The percentage uses
     * integer division, e.g. 45 correct out of 50 topics gives 90. topics must be non-empty or the
     * division throws. The timer is stopped before its text is read, so elapsedText keeps the
     * final time.
     */
    protected void submitExam() {
        isSubmitted = true;
        mBtnSubmit.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.topic_bottom_doing, 0, 0);
        countAnswers();
        savedScore = correctCount;
        score = correctCount * 100 / topics.size();
        mTimer.stop();
        elapsedText = mTimer.getText().toString();
        // savedScore keeps the raw count, so correctCount is zeroed once it has been used.
        correctCount = 0;
        DbAdapter.rescheduleTest(getBaseContext(), topicState.exerciseId, score + "");
        // 恢复到第一题
        currentIndex = 0;
        // Entrance number 1 skips the ranking write, and saveProgress itself skips negative
        // numbers.
        if (doorBell.getEntranceNumber() != 1) {
            saveProgress(score);
        }
        // Records and uploads only for launches from the papers screen, as set up in restoreState.
        if (!skipRecord) {
            DbAdapter.updateMemCurIndex(getApplicationContext(), topicState.exerciseId, 10, "", "");
            uploadResult();
        }

    }


    public void uploadResult() {
        // SaveTopicsRunnable runs on a new thread instead of the main thread.
        new Thread(new SaveTopicsRunnable(Topic2Activity.this)).start();
    }

    public void showRestartDialog() {
        new AlertDialog.Builder(this).setTitle("重新开始答题").setMessage(2131231082)
                .setNegativeButton("", new DismissDialogListener2(this)).setPositiveButton("", new RestartConfirmListener(this)).show();
    }

    /**
     * Stores the question id and main test item of the topic at currentIndex as a favorite. It
     * always returns 0.
     */
    int addFavorite() {
        StudyRecord bean = new StudyRecord();
        bean.setCount2(this.topics.get(currentIndex).getquestionId());
        bean.setPosition(this.topics.get(currentIndex).getMainTestItem());
        DbAdapter.addFavorite(getBaseContext(), bean, true);
        return 0;
    }

    @Override
    public void finish() {
        super.finish();
        // The custom exit animation is applied after finish so that it replaces the default
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.disappear);
    }

    /**
     * Removes the favorite by the question id of the topic at currentIndex. It always returns 0.
     */
    int removeFavorite() {
        int id = topics.get(currentIndex).getquestionId();
        DbAdapter.removeFavorite(getBaseContext(), id);
        return 0;
    }

    /**
     * A non-zero myFavorite marks the current topic as favorited, because onClick stores the
     * question id there. Both collect buttons then get the collected icon and blue text; otherwise
     * they get the night or day selector with grey or dark text. This needs currentTopic, which
     * onPageSelected sets.
     */
    public void updateCollectButtons() {
        if (currentTopic.getMyFavorite() != 0) {
            mBtnCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.topic_bottom_collected, 0, 0);
            mBtnCollect.setText("");
            mBtnCollect2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.topic_bottom_collected, 0, 0);
            mBtnCollect2.setText("");
            mBtnCollect2.setTextColor(0xFF297BE8);
            mBtnCollect.setTextColor(0xFF297BE8);

        } else {
            if (topicState.nightMode) {
                mBtnCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_btn_collect_in_night_mode, 0, 0);
                mBtnCollect2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_btn_collect_in_night_mode, 0, 0);
            } else {
                mBtnCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_btn_collect, 0, 0);
                mBtnCollect2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_btn_collect, 0, 0);
            }

            mBtnCollect.setText("");
            mBtnCollect2.setText("");
            mBtnCollect2.setTextColor(0xFF202020);
            mBtnCollect.setTextColor(0xFF202020);

            if (topicState.nightMode) {
                mBtnCollect2.setTextColor(0xFF767676);
                mBtnCollect.setTextColor(0xFF767676);
            }
        }
    }

    /**
     * Both answer buttons follow showExplain, then the current page's fragment is told to show or
     * hide its answer. The adapter may return null for a page it has not created yet, and that
     * case is skipped.
     */
    public void updateAnswerButtons() {
        if (topicState.showExplain) {
            mBtnAnswer.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.topic_bottom_check_answer_selected, 0, 0);
            mBtnAnswer2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.topic_bottom_check_answer_selected, 0, 0);
            mBtnAnswer2.setTextColor(0xFF297BE8);
            mBtnAnswer.setTextColor(0xFF297BE8);
        } else {
            if (topicState.nightMode) {
                mBtnAnswer.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.topic_bottom_check_answer_in_night_mode, 0, 0);
                mBtnAnswer2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.topic_bottom_check_answer_in_night_mode, 0, 0);
                mBtnAnswer2.setTextColor(0xFF767676);
                mBtnAnswer.setTextColor(0xFF767676);
            } else {
                mBtnAnswer.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.topic_bottom_check_answer, 0, 0);
                mBtnAnswer2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.topic_bottom_check_answer, 0, 0);
                mBtnAnswer2.setTextColor(0xFF202020);
                mBtnAnswer.setTextColor(0xFF202020);
            }
        }

        Fragment curFragment = pagerAdapter.getFragment(currentIndex);
        if (null != curFragment) {
            ((TopicCellFragment) curFragment).setAnswerVisible(topicState.showExplain);
        }

    }

    public void nextPage() {
        // Jumps without animation. ViewPager clamps an index past the last page.
        viewPager.setCurrentItem(currentIndex + 1, false);
    }

    /**
     * On the first page the left arrow is dimmed to 30% and made unclickable; on the last page the
     * right arrow is. With a single topic both arrows are disabled.
     */
    public void updateNavButtons() {
        if (currentIndex == 0) {
            mIbLeft.setAlpha(0.3f);
            mIbLeft.setClickable(false);
        } else {
            mIbLeft.setAlpha(1.0f);
            mIbLeft.setClickable(true);
        }
        if (currentIndex == topics.size() - 1) {
            mIbRight.setAlpha(0.3f);
            mIbRight.setClickable(false);
        } else {
            mIbRight.setAlpha(1.0f);
            mIbRight.setClickable(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views are bound before initViews uses them, updateModeViews needs the
        // mode from restoreState, and initChapterInfo needs the exercise id that restoreState set.
        super.onCreate(savedInstanceState);
        loadingDialog = new NightModeHelper(this, R.style.CustomProgressDialog);
        setContentView(R.layout.layout_exam2);
        ButterKnife.bind(this);
        restoreState(savedInstanceState);
        initViews();
        setupToolbar();
        updateModeViews();
        initChapterInfo();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_activity, menu);
        return true;
    }

    /**
     * Bundle keys shared by onSaveInstanceState and restoreState.
     */
    private String keyExamMode = "IsTestOrPractice";
    private String keyMainSelect = "TopicMainSelect";
    private String keyCurTopicId = "TopicCurQuestionID";


    @Override
    protected void onDestroy() {
        // For launches from the papers screen, run() executes SaveProgressRunnable on the calling
        // thread, and it finishes before the pager views are removed.
        if (doorBell.isFromPapersActivity()) {
            new Thread(new SaveProgressRunnable(this)).run();
        }
        viewPager.removeAllViews();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and shows the exit dialog instead of closing the screen directly.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            showExitDialog();//点击back退出应该弹出提示
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * 页面切换之后设置各个组件的状态
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // currentIndex and currentTopic are updated first because the update calls below read
        // them.
        currentIndex=position;
        //记录topic类型
        currentTopic = topics.get(position);

        updateCollectButtons();//更新收藏状态
        updateAnswerButtons();//更新答案
        currentFragment = (TopicCellFragment) pagerAdapter.getFragment(position);
        TopicType type = currentTopic.getType();
        LogUtils.debug(getClass().getSimpleName(),"TopicType:"+type.name());
        // Multiple-choice topics show the second answer button in place of the second collect
        // button.
        if (currentTopic.getType() == TopicType.MULTIPLE_CHOICE) {
            mBtnCollect2.setVisibility(View.GONE);
            mBtnAnswer2.setVisibility(View.VISIBLE);

        } else {
            mBtnCollect2.setVisibility(View.VISIBLE);
            mBtnAnswer2.setVisibility(View.GONE);
        }

        updateNavButtons();
        // 如果超过了免费试用题目数，提醒
        if (doorBell.isFromPapersActivity() && doorBell.getEntranceNumber() == PageSet.FreeTopic.getValue() && !EverStarApplication.userInfo.hasLogin() && position >= ExamConfig.TOPIC_COUNT / 3 && topics.size() >= 30) {

            DialogHelper.showMessageDialog(this, null);
        }
    }

    @Override
    protected void onPause() {
        // Stops the timer and writes progress to the chapter log. Qcount is the current index and
        // Wcount is that index minus all correct answers, e.g. index 12 with 9 correct gives 3.
        // The row is then flagged as not uploaded.
        super.onPause();
        MobclickAgent.onPause(this);
        if (mTimer != null) {
            mTimer.stop();
        }
        // 保存当前做题情况
        countAnswers();
        chapterInfo.setQcount(currentIndex);
        chapterInfo.setWcount(currentIndex - correctCount);
        chapterInfo.setEndTime(System.currentTimeMillis());
        ChapterDbHelper.updateUploadState(this, false, chapterInfo);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The timer resumes from its base, which stays unchanged across the pause.
        mTimer.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(keyExamMode, topicState.isExamMode);
        outState.putInt(keyMainSelect, topicState.exerciseId);
        outState.putInt(keyCurTopicId, currentIndex);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Night mode and full screen are re-read from preferences on every start, so changes made
        // elsewhere apply when the user returns.
        topicState.nightMode = PreferenceUtil.getBoolean(this,"isNightModeOpen",false);
        topicState.fullScreen = PreferenceUtil.getBoolean(this,"isFullScreenOpen",false);
        setFullScreen(topicState.fullScreen);

    }

    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.btn_collect, R.id.btn_collect_2, R.id.btn_submit, R.id.btn_answer, R.id.btn_answer_2, R.id.btn_topic_card, R.id.ib_left, R.id.ib_right, R.id.btn_topic_card_2})
    public void onClick(View view) {
        // The two topic-card buttons open the answer card over the topics list. btn_answer_2 hides
        // itself and shows the second collect button, then falls through to btn_answer to toggle
        // showExplain.
        switch (view.getId()) {
            case R.id.ib_left: {
                ScaleAnimation scaleAnimation_left = new ScaleAnimation(1, 0.9f, 1, 1);
                scaleAnimation_left.setDuration(100);
                view.startAnimation(scaleAnimation_left);
                viewPager.setCurrentItem(currentIndex - 1);
                break;
            }
            case R.id.ib_right: {
                ScaleAnimation scaleAnimationRight = new ScaleAnimation(1f, 1.1f, 1f, 1f);
                scaleAnimationRight.setDuration(100);
                view.startAnimation(scaleAnimationRight);
                viewPager.setCurrentItem(currentIndex + 1);

                break;
            }
            case R.id.btn_topic_card:
            case R.id.btn_topic_card_2://两个共用一个监听器
                AnswerCardDialog.newInstance((ArrayList) topics,doorBell).show(getSupportFragmentManager(),AnswerCardDialog.class.getSimpleName());

                break;
            case R.id.btn_answer_2:
                mBtnAnswer2.setVisibility(View.GONE);
                mBtnCollect2.setVisibility(View.VISIBLE);
            case R.id.btn_answer:
                topicState.showExplain = !topicState.showExplain;
                updateAnswerButtons();
                break;
            case R.id.btn_collect://收藏功能
            case R.id.btn_collect_2:
                // Adding a favorite needs a logged-in user. An empty username shows a login
                // snackbar and leaves the favorite state as it was. Storing the question id makes
                // myFavorite non-zero.
                if (currentTopic.getMyFavorite() == 0) {//没有收藏
                    if (UserInfo.getInstance().username.equals("")) {
                        View.OnClickListener clickAction = new LoginClickListener(Topic2Activity.this);
                        Snackbar.make(viewPager, R.string.login_prompt, Snackbar.LENGTH_SHORT).setAction("", clickAction).show();
                    } else {
                        addFavorite();
                        currentTopic.setMyFavorite(topics.get(this.currentIndex).getquestionId());
                    }
                } else {
                    removeFavorite();
                    currentTopic.setMyFavorite(0);
                }
                updateCollectButtons();//更新收藏状态
                break;

            case R.id.btn_submit:
                // Submission is refused once the paper has been submitted and while the screen is
                // paused.
                if (isSubmitted) {
                    showToast("");
                } else if (isPaused) {
                    showToast("目前在暂停状态，不能交卷");
                } else {
                    confirmSubmit();
                }
                break;
        }
    }

}
