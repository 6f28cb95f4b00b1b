/*
 * Shows a chapter's details and lets the user start it in exam or practice mode. start passes a
 * serializable TopicModeDoorBell, which onCreate reads back before filling the labels, then runs
 * LoadChapterInfoTask and posts ShowSwipeRefreshRunnable after 100 ms. A pull to refresh posts
 * HideSwipeRefreshRunnable after 200 ms and asks ExamDataSync to reload the chapter, reporting to
 * the TopicModeHandler field. A mode click sets mode, opens Topic3Activity, closes this screen and
 * writes ExamConfig.latestVersion.
 */
package com.tellenix.ui.activity;

import com.tellenix.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.bean.doorbell.TopicModeDoorBell;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.TopicMode;
import com.tellenix.exam.ExamConfig;
import com.tellenix.mvp.presenter.activity.Topic3Activity;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.tools.ActivityNavigator;
import com.tellenix.util.tools.AppHelper;
import com.tellenix.util.tools.ExamDataSync;

/**
 * 练习模式选择界面
 * 
 */
public class TopicModeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	private static final int DEFAULT_MODE = 1;//默认为练习模式

	@Bind(R.id.tv_title) TextView mTvTitle;
	@Bind(R.id.tv_chapername) TextView mTvChapername;
	@Bind(R.id.tv_year) TextView mTvYear;
	@Bind(R.id.tv_total_score) TextView mTvTotalScore;
	@Bind(R.id.tv_done_count) TextView mTvDoneCount;
	@Bind(R.id.tv_topic_type) TextView mTvTopicType;
	@Bind(R.id.tv_service_provider) TextView mTvServiceProvider;
	@Bind(R.id.tv_collect_count) TextView mTvCollectCount;
	@Bind(R.id.btn_test) Button mBtnTest;
	@Bind(R.id.btn_practice) Button mBtnPractice;
	@Bind(R.id.iv_back) ImageView mIvBack;
	@Bind(R.id.swipe_refresh) SwipeRefreshLayout mSwipeRefresh;

	AppHelper helper;

	TopicModeDoorBell doorBell;

	/**
	 * Passed to ExamDataSync in onRefresh; onCreate and onRefresh create separate local handlers
	 * for their delayed runnables.
	 */
	private Handler handler = new TopicModeHandler(this);
	/**
	 * 0 for exam, DEFAULT_MODE for practice; copied into ExamConfig.latestVersion after each mode
	 * click.
	 */
	private int modeIndex;


	public static void start(Activity from ,TopicModeDoorBell doorBell){
		Intent intent = new Intent(from ,TopicModeActivity.class);
		// The extra is keyed by the class's simple name, the same key readDoorBell uses to read it
		// back.
		intent.putExtra(TopicModeDoorBell.class.getSimpleName(),doorBell);
		from.startActivity(intent);
	}
	
	/**
	 * 获取参数
	 */
	private void readDoorBell() {
		Intent intent=getIntent();
		doorBell = (TopicModeDoorBell) intent.getSerializableExtra(TopicModeDoorBell.class.getSimpleName());

		//检测数据库中 NotesNum 列是否存在
		if (!DbAdapter.tableHasColumn(this, "DataBaseTest", "NotesNum")) {
			// Runs in onCreate before the views are filled and LoadChapterInfoTask starts.
			DbAdapter.addDataBaseTestColumns(this);
		}
	}

	/**
	 * Requires doorBell to have been set by readDoorBell, since every label reads from it.
	 */
	private void populateViews() {
		mTvChapername.setText(doorBell.getChaperName());
		mTvYear.setText(buildLabel("年份 ", doorBell.getYear()));
		mTvTopicType.setText(buildLabel("考试类型 ", doorBell.getTopicType()));
		mTvTotalScore.setText(buildLabel("总分 ", "" + doorBell.getTotalScore()));
		mTvServiceProvider.setText(buildLabel("提供机构 ", "示例机构"));
		mTvDoneCount.setText(buildHighlight(doorBell.getHowMucyPeopleDone() + "", " 人做过"));
		// The count text ends with a space, which falls inside the highlighted part.
		mTvCollectCount.setText(buildHighlight(doorBell.getHowMuchNotes() + " ", " 次收藏"));

		helper = new AppHelper(this);
		// Same blue as buildHighlight: 0x29, 0x7B and 0xE8 are 41, 123 and 232.
		mSwipeRefresh.setColorSchemeColors(0xFF297BE8);
		mSwipeRefresh.setOnRefreshListener(this);
	}
	
	/**
	 * Keeps the label in the view's default color and colors the whole value rgb(20, 20, 20), e.g.
	 * ("总分 ", "100") spans characters 0 to 3 of "100"; SPAN_EXCLUSIVE_EXCLUSIVE keeps the color
	 * from spreading to text inserted at either edge.
	 */
	public SpannableStringBuilder buildLabel(String label, String desc) {
		int color = Color.rgb(20, 20, 20);
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(label);
		int length = desc.length();
		SpannableString descSpan = new SpannableString(desc);
		descSpan.setSpan(new ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.append(descSpan);
		return spannableStringBuilder;
	}
	
	public void startTopic() {
		// mode is set by the click handler just before this call; the TopicDoorBell carries the
		// chapter id, entrance number and that mode.
		Topic3Activity.start(this, new TopicDoorBell(doorBell.getChapterId(), doorBell.getEntranceNum(), mode, true, 0));
		finish();
		ActivityNavigator.afterFinish(this);
	}

	/**
	 * Colors only the first part blue and appends the second part plain, e.g. ("25", " 人做过") shows
	 * 25 in blue.
	 */
	public SpannableStringBuilder buildHighlight(String first, String second) {
		int color = Color.rgb(41, 123, 232);
		int length = first.length();
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		SpannableString firstSpan = new SpannableString(first);
		firstSpan.setSpan(new ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.append(firstSpan);
		spannableStringBuilder.append(second);
		return spannableStringBuilder;
	}

	private TopicMode mode;
	private boolean isExam;


	@OnClick(R.id.iv_back) public void onClick() {
		finish();
	}

	@OnClick({R.id.btn_test, R.id.btn_practice}) public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_test:
				modeIndex = 0;
				mode = TopicMode.Exam;
				isExam = true;
				startTopic();
				break;
			case R.id.btn_practice:
				modeIndex = DEFAULT_MODE;
				isExam = false;
				mode = TopicMode.Practice;
				startTopic();
				break;
		}
		// This assignment runs after startTopic has already launched the next screen and called
		// finish.
		ExamConfig.latestVersion = modeIndex;//切换为选择的模式
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_mode);
		ButterKnife.bind(this);
		readDoorBell();
		populateViews();
		new LoadChapterInfoTask(this).execute();

		// This local handler shadows the field; the spinner is shown after 100 ms rather than
		// immediately.
		Handler handler = new Handler();
		ShowSwipeRefreshRunnable runnable = new ShowSwipeRefreshRunnable(this);
		handler.postDelayed(runnable, 100L);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
	}

	int refreshCount = 0;

	@Override public void onRefresh() {
		Handler handler = new Handler();
		Runnable runnable = new HideSwipeRefreshRunnable(this);
		handler.postDelayed(runnable, 200L);
		// The pull reloads this chapter's answers from the server; TopicModeHandler counts its end (10001).
		new ExamDataSync(this).fetchChapterSchedule(this.handler, doorBell.getChapterId());
	}



}
