/*
 * Runs a question-by-question session over a list of TopicEntity items, in exam mode (timer and
 * top layout) or practice mode (title and bottom layout). start passes a TopicDoorBell in the
 * intent. onCreate binds views, restores the mode, chapter id and index from saved state or that
 * door bell, builds the views and toolbar, and inserts a chapter log record. onPageSelected keeps
 * currentIndex and currentTopic in step with the visible page, and the collect, answer and arrow
 * buttons are redrawn from those values and from the shared topicState. Submitting counts answers,
 * turns them into a percentage, shows a result dialog and writes the score through DbAdapter.
 * onPause writes progress counts into the chapter record.
 */
package com.tellenix.ui.activity;

import com.tellenix.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.Toolbar.OnMenuItemClickListener;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.adapter.TopicPagerAdapter;
import com.tellenix.ui.transformer.DepthPageTransformer;
import com.tellenix.ui.fragment.TopicCellFragment;
import com.tellenix.ui.view.TopicSettingPopupWindow;
import com.tellenix.util.LogUtils;
import com.tellenix.util.NightModeHelper;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.tools.AppHelper;
import com.tellenix.util.tools.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * As an OnPageChangeListener, only onPageSelected does work: it is the point where the index, the
 * current topic and the button states are updated.
 */
@Deprecated
public class TopicActivity extends BaseActivity implements OnPageChangeListener
{
	/**
	 * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
	 */
	@Bind(R.id.timer) public Chronometer	mTimer;
	@Bind(R.id.main_title) public TextView	mTitle;
	@Bind(R.id.tobuttmcard) public Button	mBtnTopicCard;
	@Bind(R.id.tobuttmcard2) Button			mBtnTopicCard2;
	@Bind(R.id.btnAnswer) Button			mBtnAnswer;
	@Bind(R.id.btnAnswer2) Button			mBtnAnswer2;
	@Bind(R.id.btnSubmit) Button			mBtnSubmit;
	@Bind(R.id.btnCollect) Button			mBtnCollect;
	@Bind(R.id.btnCollect2) Button			mBtnCollect2;
	@Bind(R.id.toolbar_exam) Toolbar		mToolbarExam;
	@Bind(R.id.imbLeft) ImageButton			mIbLeft;
	@Bind(R.id.imgRight) ImageButton		mIbRight;
	@Bind(R.id.container) FrameLayout		mFrameLayout;
	@Bind(R.id.bottom_area) LinearLayout	mBottmArea;

	public ConcurrentHashMap<String, ChaperInfoNew.ListBean> chapterInfoMap;
	public ViewPager viewPager;
	TopicDoorBell doorBell;
	private String scoreText;
	private int scorePercent;
	private int savedCorrect;
	/**
	 * Indexes topics. It drives the favorite calls, the arrow buttons and the answer fragment
	 * lookup, and it is written to the saved-state bundle.
	 */
	public int currentIndex;
	public TopicPagerAdapter topicAdapter;
	public List<TopicEntity> topics = new ArrayList<>();
	/**
	 * Shared mode holder: examMode, practiceMode, showAnswer, nightMode, fullScreen and selectId,
	 * the chapter id used for every DbAdapter call.
	 */
	public TopicSettings topicState = new TopicSettings(this);
	int position;
	public boolean fromPapers = false;
	public boolean isLoading = false;
	NightModeHelper progressDialog;
	AppHelper loadingHelper;
	TopicSettingPopupWindow settingPopup;

	/**
	 * isPaused blocks submitting, isSubmitted turns a second submit press into a toast, and
	 * canSubmit lets submit call finishSubmit only once.
	 */
	boolean isPaused = false, isSubmitted = false, canSubmit = true;
    TopicCellFragment currentFragment;
    AlertDialog resultDialog;

	long accumulated = 0, startTime, pauseTime, resumeTime;
	// 计时器显示的用时（毫秒），退出时保存
	long elapsedMillis;
	public TopicEntity currentTopic;

	OnClickListener clickListener = new TimerPauseClickListener(this);

	/**
	 * Both counts are zeroed and refilled by every countAnswers call, so they are only valid right
	 * after one.
	 */
	int correctCount = 0, unansweredCount = 0;

	// 启动本页面，intent携带TopicDoorBell对象
	public static void start(Activity activity, TopicDoorBell doorBell)
	{
		Intent intent = new Intent(activity, TopicActivity.class);
		intent.putExtra(TopicDoorBell.class.getSimpleName(), doorBell);
		activity.startActivity(intent);
	}

	private int savedIndex;
	/**
	 * Bundle keys shared by onSaveInstanceState and restoreState; if the two sides disagree, the
	 * restored values fall back to false or 0.
	 */
	private String modeKey = "IsTestOrPractice", selectKey = "TopicMainSelect", questionKey = "TopicCurQuestionID";

	private void restoreState(Bundle savedInstanceState)
	{
		// The door bell is read from the intent on every creation, because later code such as
		// finishSubmit and onPageSelected uses it even after a state restore.
		doorBell = ((TopicDoorBell) getIntent().getSerializableExtra(TopicDoorBell.class.getSimpleName()));
		if (savedInstanceState != null)
		{
			// Saved state takes priority: after a rotation, the mode, chapter and index come from
			// the bundle rather than from the door bell.
			topicState.examMode = savedInstanceState.getBoolean(modeKey);
			topicState.selectId = savedInstanceState.getInt(selectKey);
			currentIndex = savedInstanceState.getInt(questionKey);
		}
		else
		{
			if (topics != null)
			{
				Integer chaperId = doorBell.getChaperId();
				topicState.selectId = chaperId;
				topicState.examMode = doorBell.isExamMode();
				// fromPapers holds the negation of isFromPapersActivity(). finishSubmit and
				// onDestroy save and upload progress only while it is false.
				fromPapers = !doorBell.isFromPapersActivity();
			}
		}
		// Answers start hidden. practiceMode is always the inverse of examMode, so a restored
		// examMode of true gives practiceMode false.
		topicState.showAnswer = false;
		topicState.practiceMode = topicState.examMode ? false : true;
	}

	private UserChapterInfo chapterRecord;

	/**
	 * Creates the record once per instance, stamped with the current time and the chapter id, and
	 * inserts it right away. onPause later dereferences chapterRecord, so this call must happen in
	 * onCreate.
	 */
	private void initChapterRecord()
	{
		if (chapterRecord == null)
		{
			long currentTimeMillis = System.currentTimeMillis();
			chapterRecord = new UserChapterInfo(currentTimeMillis);
			chapterRecord.setChapterId(topicState.selectId);
			ChapterDbHelper.insertLog(this, chapterRecord);
		}
	}

	private void initViews()
	{
		// The pager comes from a separately inflated layout and not from the activity's content
		// view.
		View tableView = View.inflate(this, R.layout.fragment_topic, null);
		viewPager = (ViewPager) tableView.findViewById(R.id.view_pager);

		mBottmArea.setVisibility(View.GONE);

		viewPager.setPageTransformer(true, new DepthPageTransformer());// 设置滑动动画
		loadingHelper = new AppHelper(this);

		// The TopicLoader fills the whole container, and the bottom area stays hidden until other
		// code shows it.
		TopicLoader convertView = new TopicLoader(this, this);
		mFrameLayout.addView(convertView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		settingPopup = new TopicSettingPopupWindow(this, new TopicActivityEventAdapter(this));
	}

	/**
	 * Exam mode shows the timer and the top layout. Practice mode shows a blank title and the
	 * bottom layout. Call it only after examMode is known.
	 */
	private void refreshModeViews()
	{
		if (topicState.examMode)
		{
			mTitle.setVisibility(View.GONE);
			mTimer.setVisibility(View.VISIBLE);
		}
		else
		{
			mTitle.setVisibility(View.VISIBLE);
			mTimer.setVisibility(View.GONE);
			mTitle.setText("");
		}

		View toplayout = ButterKnife.findById(this, R.id.top_layout);
		View bottomLayout = ButterKnife.findById(this, R.id.bottom_layout);

		if (topicState.examMode)
		{
			toplayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.GONE);
		}
		else
		{
			toplayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.VISIBLE);
		}
	}

	private OnMenuItemClickListener menuItemListener = new TopicMenuItemClickListener(this);


	private void setupToolbar()
	{
		// setSupportActionBar must come before getSupportActionBar; otherwise the latter returns
		// no bar to hide the title on.
		setSupportActionBar(mToolbarExam);

		mToolbarExam.setOnMenuItemClickListener(menuItemListener);
		mToolbarExam.setNavigationIcon(R.drawable.ic_arrow_back_white_48dp);

		getSupportActionBar().setDisplayShowTitleEnabled(false);
		mToolbarExam.setNavigationOnClickListener(new TopicRefreshClickListener(this));

		mToolbarExam.setNavigationContentDescription("");
	}

	/**
	 * Order matters: setContentView comes before bind so that the views exist; bind comes before
	 * initViews, which uses mBottmArea and mFrameLayout; restoreState comes before
	 * refreshModeViews, which reads examMode.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		progressDialog = new NightModeHelper(this, R.style.ProgressDialog);

		setContentView(R.layout.activity_topic);
		ButterKnife.bind(this);

		restoreState(savedInstanceState);
		initViews();
		setupToolbar();
		refreshModeViews();

		initChapterRecord();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu options)
	{
		getMenuInflater().inflate(R.menu.menu_topic, options);
		return true;
	}

	// 暂停或继续计时
	public void setPaused(boolean paused)
	{
		if (paused)
		{
			mTimer.stop();
		}
		else
		{
			mTimer.start();
		}
	}

	public void goNext()
	{
		// Jumps without animation; ViewPager clamps an index past the last page to the last page.
		viewPager.setCurrentItem(currentIndex + 1, false);
	}

	// 未登录且做到一定题数时提示登录
	public void showLoginPrompt(Context ctx, int index)
	{
		// All three conditions are required: the user is not logged in, the index has reached a
		// third of ExamConfig.TOPIC_COUNT, and there are at least 30 topics. With 29 topics
		// nothing is shown at any index.
		if (!EverStarApplication.userInfo.hasLogin() && index >= ExamConfig.TOPIC_COUNT / 3 && topics.size() >= 30)
		{

			SpannableString sp = new SpannableString("");

			sp.setSpan(new ForegroundColorSpan(Color.rgb(127, 127, 127)), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			new AlertDialog.Builder(ctx).setTitle("").setMessage("还在等什么，快快加入到我们队伍")
					.setPositiveButton("", new LoginRedirectDialogListener(this, ctx)).setNegativeButton(sp, new LoginPromptCancelListener(this)).show();
		}
	}

	public void showToast(String str)
	{
		ToastUtil.show(str, Toast.LENGTH_SHORT);
	}

	/**
	 * A null or empty answer counts as unanswered. A non-empty answer counts as correct only if it
	 * equals getRightAnswer(), and a wrong answer counts in neither total. For example, answers A,
	 * B and none against right answers A, C and D give correct 1 and unanswered 1.
	 */
	public void countAnswers()
	{
		correctCount = 0;
		unansweredCount = 0;
		for (TopicEntity topicBean : topics)
		{
			String answer = topicBean.getMyTestAnswer();
			if (!TextUtils.isEmpty(answer) && !answer.equals(""))
			{
				if (answer.equals(topicBean.getRightAnswer()))
					correctCount++;
			}
			else
			{
				unansweredCount++;
			}
		}
	}

	@OnClick({ R.id.btn_collect, R.id.btn_collect_2, R.id.btn_submit, R.id.btn_answer,
			R.id.btn_answer_2, R.id.btn_topic_card, R.id.ib_left, R.id.ib_right, R.id.btn_topic_card_2 })
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_topic_card:
			case R.id.btn_topic_card_2:
				TcardActivity.start(this, topicState, topics);
				break;
			// There is no break here, so after swapping the answer-2 button for collect-2 this
			// case falls into btn_answer and also toggles showAnswer.
			case R.id.btn_answer_2:
				mBtnAnswer2.setVisibility(View.GONE);
				mBtnCollect2.setVisibility(View.VISIBLE);
			case R.id.btn_answer:
				topicState.showAnswer = topicState.showAnswer ? false : true;
				refreshAnswerButtons();
				break;
			case R.id.btn_collect:
			case R.id.btn_collect_2:
				// A favorite value of 0 means the topic is not collected. Collecting stores the
				// question id as the marker, and an empty username shows a login snackbar instead.
				if (currentTopic.getMyFavorite() == 0)
				{
					if (UserInfo.getInstance().username.equals(""))
					{
						Snackbar.make(viewPager, R.string.prompt_to_login_collect_topic, Snackbar.LENGTH_SHORT).setAction("", new OpenLoginClickListener(this)).show();
					}
					else
					{
						addFavorite();
						currentTopic.setMyFavorite(topics.get(currentIndex).getquestionId());
					}
				}
				else
				{
					removeFavorite();
					currentTopic.setMyFavorite(0);
				}
				refreshCollectButtons();
				break;
			case R.id.btn_submit:
				// Submitting works only once and only while not paused; a second press gets a
				// toast.
				if (!isSubmitted)
				{
					if (!isPaused)
						submit();
					else
						showToast("目前在暂停状态，不能交卷");
				}
				else
					showToast("");
				break;
			case R.id.ib_left:
				ScaleAnimation animation = new ScaleAnimation(1.0f, 0.90f, 1.0f, 1.0f);// 初始X轴不缩放，初始Y轴不缩放，结束X坐标变小，结束Y坐标不变
				animation.setDuration(100);
				v.startAnimation(animation);
				// At the edges the arrow buttons are made unclickable by updateArrowButtons, which
				// keeps this index inside the list.
				viewPager.setCurrentItem(currentIndex - 1);
				break;
			case R.id.ib_right:
				ScaleAnimation animation2 = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.0f);// 初始X轴不缩放，初始Y轴不缩放，结束X坐标变大，结束Y坐标不变
				animation2.setDuration(100);
				v.startAnimation(animation2);
				viewPager.setCurrentItem(currentIndex + 1);
				break;
			default:
				break;
		}
	}

	/**
	 * 验证已答题数目和保存答题记录
	 */
	public void submit()
	{
		// If any question is unanswered, a ConfirmDialog asks first and its listener decides what
		// happens next. Otherwise canSubmit lets finishSubmit run a single time.
		countAnswers();
		if (unansweredCount != 0)
		{
			String message = "" + unansweredCount + "";
			new ConfirmDialog(this).show(message, "", "", new TopicTimerListener(this));
		}
		else if (canSubmit)
		{
			finishSubmit();
			canSubmit = false;
		}
	}

	public void showResultDialog()
	{

		// show() is called before setContentView on the window, so the custom result layout
		// replaces the dialog's content once the window exists.
		resultDialog = new AlertDialog.Builder(this, R.style.NoBackGroundDialog).create();
		resultDialog.setCancelable(false);
		resultDialog.show();
		Window dialogWindow = resultDialog.getWindow();
		dialogWindow.setContentView(R.layout.activity_exam_result);

		TextView tvTime = (TextView) dialogWindow.findViewById(R.id.exam_user_time);
		tvTime.setText("" + scoreText);

		TextView tvCorrectcount = (TextView) dialogWindow.findViewById(R.id.exam_correct_number);
		// The dialog shows savedCorrect because finishSubmit has already zeroed correctCount
		// before calling this method.
		tvCorrectcount.setText(String.valueOf(savedCorrect));

		TextView tvCorrectPercent = (TextView) dialogWindow.findViewById(R.id.exam_correct_percentage);
		tvCorrectPercent.setText("" + scorePercent + "%");

		TextView tvaddPracice = (TextView) dialogWindow.findViewById(R.id.exam_add_practice);
		tvaddPracice.setText("" + String.valueOf(topics.size()) + "");

		TextView tvWrong = (TextView) dialogWindow.findViewById(R.id.exam_wrong);
		String tips = "";
		// The branch order matters: 100 is checked before 90 or more. A score of 85 picks the 80
		// tip, and 45 matches no branch, so its tip stays empty.
		if (this.scorePercent == 100)
			tips = "";
		else if (this.scorePercent < 10)
			tips = "";
		else if (this.scorePercent >= 90)
			tips = "太优秀了！请超越自我，走向卓越!";
		else if (this.scorePercent >= 80)
			tips = "优秀！请百尺竿头，更进一步!";
		else if (this.scorePercent >= 60)
			tips = "";
		tvWrong.setText(Html.fromHtml("<font color=#ff6500>" + tips + "</font>为方便您了解本次做错的题，我们已经把做错的题放入了错题重做中，让您可以针对性学习！"));

		Button exam_show_rank = (Button) dialogWindow.findViewById(R.id.exam_show_rank);
		exam_show_rank.setOnClickListener(new ShowRankClickListener(this));
	}

	/**
	 * Recounts first so that exam mode can report the current unanswered total next to the timer
	 * text. Practice mode only shows a fixed encouragement.
	 */
	final void showExitDialog()
	{
		countAnswers();
		String answerCondition = "";
		String doneCondition = "";
		if (!topicState.examMode)
		{
			doneCondition = "据说，勤加练习通过率更高哦。";
		}
		else
		{
			answerCondition = "" + unansweredCount;
			doneCondition = String.format("还有%s道题未做,已经用时%s", answerCondition, mTimer.getText().toString());
		}
		AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("")
				.setMessage(doneCondition)
				.setNegativeButton("", new ExitDialogCancelListener(this))
				.setPositiveButton("", new FinishActivityDialogListener(this)).show();
		// The buttons exist only after show(). button1 is the positive button and button2 the
		// negative one, and each gets its own color.
		Window dialogWindow = alertDialog.getWindow();
		Button button1 = (Button) dialogWindow.findViewById(android.R.id.button1);
		button1.setTextColor(this.getResources().getColor(R.color.color_gray_violet));
		Button button2 = (Button) dialogWindow.findViewById(android.R.id.button2);
		button2.setTextColor(this.getResources().getColor(R.color.color_gray_light));
	}

	/**
	 * Runs only when the entrance number is 0 or more. It updates the ranking row for selectId if
	 * one exists and otherwise inserts one with the score and the current time. The return value
	 * is always 0.
	 */
	int saveProgress(int score)
	{
		if (doorBell.getEntranceNumber() >= 0)
		{
			if (DbAdapter.countRowsByType(topicState.selectId, getBaseContext()) > 0)
			{
				DbAdapter.updateRankingCredit(topicState.selectId, score, getBaseContext());
			}
			else
			{
				ContentValues values = new ContentValues();
				values.clear();
				values.put(DbAdapter.dataBaseTypeColumn, topicState.selectId);
				values.put(DbAdapter.creditColumn, score);
				values.put(DbAdapter.doTestTimeColumn, DbAdapter.getCurrentTimeText());
				DbAdapter.insertRanking(values, getBaseContext());
			}
		}
		return 0;
	}

	/**
	 * Must run after countAnswers, because it reads correctCount.
	 */
	protected void finishSubmit()
	{
		isSubmitted = true;
		mBtnSubmit.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_eraser_gray, 0, 0);


		savedCorrect = correctCount;
		// Integer percentage, rounded down: 7 correct out of 9 gives 700 / 9 = 77. The topics list
		// must be non-empty, since the division is by its size.
		this.scorePercent = (correctCount * 100) / this.topics.size();

		// The timer is stopped before its text is read, so scoreText holds the final elapsed time
		// shown in the result dialog.
		mTimer.stop();
		scoreText = mTimer.getText().toString();
		correctCount = 0;
		showResultDialog();
		DbAdapter.rescheduleTest(getBaseContext(), topicState.selectId, this.scorePercent + "");
		this.currentIndex = 0;
		// An entrance number of 1 skips saveProgress, which itself also requires a number of 0 or
		// more.
		if (doorBell.getEntranceNumber() != 1)
		{
			saveProgress(this.scorePercent);
		}
		if (!this.fromPapers)
		{
			DbAdapter.updateMemCurIndex(this.getApplicationContext(), this.topicState.selectId, 10, "", "");
			uploadResult();
		}
	}

	public void uploadResult()
	{
		// The runnable runs on a new thread, so the upload does not hold up the dialog that is
		// already showing.
		new Thread(new SaveTopicRunnable(this)).start();
	}

	public void showRestartDialog()
	{
		new AlertDialog.Builder(this).setTitle("重新开始答题").setMessage(R.string.prompt_repeat_do_all_questions)
				.setNegativeButton("", new CancelDialogListener(this))
				.setPositiveButton("", new ClearAnswersDialogListener(this)).show();
	}

	/**
	 * The record carries the current question id and its main test item. The return value is
	 * always 0, and onClick updates currentTopic's favorite marker separately.
	 */
	int addFavorite()
	{
		StudyRecord sr = new StudyRecord();
		sr.setCount2(topics.get(currentIndex).getquestionId());
		sr.setPosition(topics.get(currentIndex).getMainTestItem());
		DbAdapter.addFavorite(getBaseContext(), sr, true);
		return 0;
	}

	@Override
	public void finish()
	{
		super.finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

	int removeFavorite()
	{
		int questionid = topics.get(currentIndex).getquestionId();
		DbAdapter.removeFavorite(getBaseContext(), questionid);
		return 0;
	}

	/**
	 * Reads currentTopic, so it must not run before onPageSelected has set it. A collected topic
	 * gets the blue icon; otherwise the icon and gray text depend on night mode.
	 */
	public void refreshCollectButtons()
	{
		if (currentTopic.getMyFavorite() != 0)
		{
			mBtnCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_btn_collect_click, 0, 0);
			mBtnCollect.setText("");
			mBtnCollect2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_btn_collect_click, 0, 0);
			mBtnCollect2.setText("");
			mBtnCollect2.setTextColor(0xff297be8);
			mBtnCollect.setTextColor(0xff297be8);
		}
		else
		{
			// 夜间模式
			int collectIcon = topicState.nightMode ? R.drawable.icon_btn_night_collect
					: R.drawable.icon_btn_collect;
			mBtnCollect.setCompoundDrawablesWithIntrinsicBounds(0, collectIcon, 0, 0);
			mBtnCollect2.setCompoundDrawablesWithIntrinsicBounds(0, collectIcon, 0, 0);

			mBtnCollect.setText("");
			mBtnCollect2.setText("");
			mBtnCollect2.setTextColor(0xff202020);
			mBtnCollect.setTextColor(0xff202020);
			if (topicState.nightMode)
			{
				mBtnCollect2.setTextColor(0xff767676);
				mBtnCollect.setTextColor(0xff767676);
			}
		}
	}

	public void refreshAnswerButtons()
	{
		// showAnswer takes precedence over night mode when the icon and color are chosen.
		if (topicState.showAnswer)
		{
			mBtnAnswer.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_btn_pause, 0, 0);
			mBtnAnswer2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_btn_pause, 0, 0);

			mBtnAnswer2.setTextColor(0xff297be8);
			mBtnAnswer.setTextColor(0xff297be8);
		}
		else if (topicState.nightMode)
		{
			mBtnAnswer.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_btn_night_answer, 0, 0);
			mBtnAnswer2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_btn_night_answer, 0, 0);

			mBtnAnswer2.setTextColor(0xff767676);
			mBtnAnswer.setTextColor(0xff767676);
		}
		else
		{
			mBtnAnswer.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_btn_answer, 0, 0);
			mBtnAnswer2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_btn_answer, 0, 0);

			mBtnAnswer2.setTextColor(0xff202020);
			mBtnAnswer.setTextColor(0xff202020);
		}

		// The fragment for the current page may not exist yet; in that case only the buttons
		// change and the page picks up showAnswer later.
		Fragment item = topicAdapter.getFragment(currentIndex);
		if (item != null)
		{
			TopicCellFragment topicFragment = (TopicCellFragment) item;
			topicFragment.setAnswerVisible(topicState.showAnswer);
		}
	}

	/**
	 * Dims and disables each arrow at its end of the list. With a single topic, index 0 is also
	 * size - 1, so both arrows are disabled.
	 */
	public void updateArrowButtons()
	{
		if (currentIndex == 0)
		{
			mIbLeft.setAlpha(0.3f);
			mIbLeft.setClickable(false);
		}
		else
		{
			mIbLeft.setAlpha(1f);
			mIbLeft.setClickable(true);
		}

		if (currentIndex == topics.size() - 1)
		{
			mIbRight.setAlpha(0.3f);
			mIbRight.setClickable(false);
		}
		else
		{
			mIbRight.setAlpha(1f);
			mIbRight.setClickable(true);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Switches on resultCode only, so any RESULT_OK return must carry the PostionFromTable
		// extra.
		switch (resultCode)
		{
			case RESULT_OK:
				Bundle b = data.getExtras();
				currentIndex = b.getInt("PostionFromTable");
				viewPager.setCurrentItem(currentIndex);
				break;
			default:
				break;
		}

	}
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		if (mTimer != null)
		{
			mTimer.stop();
		}
		
		// 保存用户做题记录
		countAnswers();
		// qcount is the current index and wcount is that index minus the correct total. For
		// example, index 5 with 3 correct gives 2. The record is then marked as not uploaded.
		chapterRecord.setQcount(currentIndex);
		chapterRecord.setWcount(currentIndex - correctCount);
		chapterRecord.setEndTime(System.currentTimeMillis());
		ChapterDbHelper.updateUploadState(this, false, chapterRecord);
	}

	/**
	 * Progress is saved before the pager is cleared and before super.onDestroy runs.
	 */
	@Override
	protected void onDestroy()
	{
		if (!fromPapers)
		{
			//保存答题进度
			Runnable aRunnable = new SaveProgressRunnable2(this);
			new Thread(aRunnable).run();
		}
		
		viewPager.removeAllViews();
		
		super.onDestroy();
	}



	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		// Restarts the timer on every resume, balancing the stop in onPause.
		mTimer.start();
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public void onPageSelected(int index)
	{
		currentIndex = index;
		currentTopic = topics.get(index);
		refreshCollectButtons();
		refreshAnswerButtons();

		currentFragment = (TopicCellFragment) topicAdapter.getFragment(index);
		TopicType type = currentTopic.getType();
		LogUtils.debug(getClass().getSimpleName(), "TopicType:" + type.name());
		// Multiple-choice topics show the second answer button in place of the second collect
		// button; other types show the reverse.
		if (currentTopic.getType() == TopicType.MULTIPLE_CHOICE)
		{
			mBtnCollect2.setVisibility(View.GONE);
			mBtnAnswer2.setVisibility(View.VISIBLE);
		}
		else
		{
			mBtnCollect2.setVisibility(View.VISIBLE);
			mBtnAnswer2.setVisibility(View.GONE);
		}

		updateArrowButtons();

		// The login prompt is checked only for paper-entry sessions whose entrance number equals
		// PageSet.FreeTopic.
		if (doorBell.isFromPapersActivity()
				&& doorBell.getEntranceNumber() == PageSet.FreeTopic.getValue())
			showLoginPrompt(this, index);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		outState.putBoolean(modeKey, topicState.examMode);
		outState.putInt(selectKey, topicState.selectId);
		outState.putInt(questionKey, currentIndex);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed and opens the exit dialog; the activity closes only through that
		// dialog's positive listener.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			showExitDialog();
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Preferences are read on every start, which comes before onResume, so a change made
		// elsewhere applies when the user comes back.
		topicState.nightMode = PreferenceUtil.getBoolean(this, "isNightModeOpen", false);
		topicState.fullScreen = PreferenceUtil.getBoolean(this, "isFullScreenOpen", false);
		setFullScreen(topicState.fullScreen);
	}
}
