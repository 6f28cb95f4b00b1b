/*
 * Shows the user's collected questions, wrong questions or notes, picked by the entrance number of
 * the FavoriteShow that start2 puts in the intent. onCreate reads that object and sets the title,
 * initViews finds the views, then loadData starts a LoadTask before the button and list listeners
 * are attached. Deleting one item goes through removeRecord and a reload. Clearing starts a
 * ClearTask. resetRecords deletes a module's rows and queues one upload record per listed topic
 * id. displayItems, topicIds and dataList are the shared state that refreshList renders.
 */
package com.tellenix.exam;

import com.tellenix.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tellenix.bean.doorbell.FavoriteShow;
import com.tellenix.database.DbAdapter;
import com.tellenix.database.UploadRecord;
import com.tellenix.enumerate.PageSet;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.tools.AppHelper;
import com.tellenix.util.tools.ConfirmDialog;
import com.tellenix.util.tools.HashMapAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoriteShowList extends BaseActivity {

	private static final int REQUEST_CLEAR = 2;
	private static final int REQUEST_DELETE = 1;
	ListView listView;
	TextView emptyTipView;
	Button deleteButton;
	Button clearButton;

	private TextView menuAllView;
	private TextView menuFreeView;
	private TextView menuMockView;
	private TextView menuHistoryView;
	private TextView menuForecastView;

	/**
	 * currentPosition is compared with initialPosition in refreshList to decide whether to restore
	 * the saved scroll row; selectedIndex picks the entry of topicIds that deleteCurrent removes.
	 */
	int currentPosition;
	int initialPosition;
	int selectedIndex;
	/**
	 * First visible row saved by onSaveInstanceState and read back in onCreate; it stays 0 when
	 * there is no saved state.
	 */
	private int savedPosition;

	/**
	 * displayItems decides the empty or non-empty branch and the count shown; topicIds holds
	 * question ids as strings; dataList backs the adapter through the ItemTitle and ItemAnswer
	 * keys.
	 */
	List<String> displayItems;
	List<String> topicIds;
	ArrayList<HashMap<String, Object>> dataList;

	TextView allButton;
	private LinearLayout filterLayout;
	private ImageButton backButton;
	private TextView hintView;
	Handler reloadHandler;
	AppHelper toolHelper;

	FavoriteShow favoriteShow;
	TextView titleView;

	/**
	 * The reload handler is built with this activity before onCreate runs.
	 */
	public FavoriteShowList(){
		reloadHandler = new ReloadHandler(this);
	}

	/**
	 * Uses update type 3 for collections, 1 for wrong topics and 2 for notes; any other entrance
	 * changes nothing, and the result is always 0.
	 */
	private int removeRecord(int questionID) {
		if (favoriteShow.getEntranceNum() == PageSet.MyCollection.getValue()) {
			DbAdapter.updateByType(getBaseContext(), questionID, 3);
		} else if (favoriteShow.getEntranceNum() == PageSet.MyWrongTopic.getValue()) {
			DbAdapter.updateByType(getBaseContext(), questionID, 1);
		} else if (favoriteShow.getEntranceNum() == PageSet.MyNote.getValue()) {
			DbAdapter.updateByType(getBaseContext(), questionID, 2);
		}
		return 0;
	}

	public static String getCallerLocation() {
		// Index 1 of a fresh Throwable's stack is the method that called this one, so the string
		// gives that caller's file name, ": Line ", its line number and four spaces.
		StackTraceElement element = new Throwable().getStackTrace()[1];
		return element.getFileName() + ": Line " + element.getLineNumber() + "    ";
	}

	/**
	 * 打开某个模块的对应题目
	 *
	 * @param activity
	 * @param favoriteShow
	 */
	public static void start2(Activity activity, FavoriteShow favoriteShow) {
		Intent intent = new Intent(activity, FavoriteShowList.class);
		// The key is the class's simple name, the same key onCreate reads back with
		// getSerializableExtra.
		intent.putExtra(FavoriteShow.class.getSimpleName(), favoriteShow);
		activity.startActivity(intent);
	}

	/**
	 * 删除当前模块的记录，并为每道题保存上传记录
	 *
	 * @param choiceItem
	 * @return
	 */
	final int resetRecords(int choiceItem) {
		// Deletes rows for choiceItem with the module's type (3, 1 or 2, as in removeRecord). Then
		// it saves one UploadRecord per id in topicIds, each with operation 2 and empty content.
		// The record type is 1 for collections, 3 for wrong topics and 2 for notes, so it differs
		// from the delete type for the first two. An empty topicIds queues nothing, and the result
		// is always 0.
		UploadRecord record;
		if (favoriteShow.getEntranceNum() == PageSet.MyCollection.getValue()) {
			DbAdapter.deleteByType(getBaseContext(), choiceItem, 3);
			for (int i = 0; i < this.topicIds.size(); i++) {
				record = new UploadRecord();
				// Each id must parse as an integer, or Integer.valueOf throws
				// NumberFormatException.
				record.setTopicId(Integer.valueOf(this.topicIds.get(i)).intValue());
				record.setRecordType(1);
				record.setOperation(2);
				record.setContent("");
				DbAdapter.saveUploadInfo(this, record);
			}
		} else if (favoriteShow.getEntranceNum() == PageSet.MyWrongTopic.getValue()) {
			DbAdapter.deleteByType(getBaseContext(), choiceItem, 1);
			for (int i = 0; i < this.topicIds.size(); i++) {
				record = new UploadRecord();
				record.setTopicId(Integer.valueOf(this.topicIds.get(i)).intValue());
				record.setRecordType(3);
				record.setOperation(2);
				record.setContent("");
				DbAdapter.saveUploadInfo(this, record);
			}
		} else if (favoriteShow.getEntranceNum() == PageSet.MyNote.getValue()) {
			DbAdapter.deleteByType(getBaseContext(), choiceItem, 2);
			for (int i = 0; i < this.topicIds.size(); i++) {
				record = new UploadRecord();
				record.setTopicId(Integer.valueOf(this.topicIds.get(i)).intValue());
				record.setRecordType(2);
				record.setOperation(2);
				record.setContent("");
				DbAdapter.saveUploadInfo(this, record);
			}
		}
		return 0;
	}

	private void initViews() {
		emptyTipView = (TextView) findViewById(R.id.activity_favorite_topic_empty_tip);
		listView = (ListView) findViewById(R.id.activity_favorite_topic_list);
		// refreshList compares currentPosition with this 0 before restoring the scroll row.
		initialPosition = 0;
		deleteButton = (Button) findViewById(R.id.activity_favorite_topic_delete_btn);
		clearButton = (Button) findViewById(R.id.activity_favorite_topic_clear_btn);
		// Tip text shown until refreshList runs, which replaces it in both of its branches.
		if (favoriteShow.getEntranceNum() == PageSet.MyCollection.getValue()) {
			emptyTipView.setText("无收藏记录");
		} else if (favoriteShow.getEntranceNum() == PageSet.MyWrongTopic.getValue()) {
			emptyTipView.setText("无错题记录");
		} else if (favoriteShow.getEntranceNum() == PageSet.MyNote.getValue()) {
			emptyTipView.setText("无笔记记录");
		}
		displayItems = new ArrayList<String>();
		topicIds = new ArrayList<String>();
		backButton = (ImageButton) findViewById(R.id.title_bar_btn_back);
		backButton.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * 显示弹出菜单
	 * 
	 * @param view
	 */
	protected void showPopupMenu(View view) {
		View popupView = this.getLayoutInflater().inflate(R.layout.popup_course_switch, null);
		// The popup fills the screen and takes focus, so a touch outside the menu items reaches
		// popupView's PopupDismissListener.
		final PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		popupView.setOnClickListener(new PopupDismissListener(this, window));
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		window.showAsDropDown(view, 0, 0);
		this.menuAllView = (TextView) popupView.findViewById(R.id.popup_course_switch_all);
		this.menuFreeView = (TextView) popupView.findViewById(R.id.popup_course_switch_free);
		// Menu labels come from PageSet, so they show any names set by initNameFromXml.
		this.menuFreeView.setText(PageSet.FreeTopic.getStr());
		this.menuMockView = (TextView) popupView.findViewById(R.id.popup_course_switch_mock);
		this.menuMockView.setText(PageSet.MockExam.getStr());
		this.menuHistoryView = (TextView) popupView.findViewById(R.id.popup_course_switch_history);
		this.menuHistoryView.setText(PageSet.HistoryTopic.getStr());
		this.menuForecastView = (TextView) popupView.findViewById(R.id.popup_course_switch_forecast);
		this.menuForecastView.setText(PageSet.ForecastTopic.getStr());
		this.menuAllView.setOnClickListener(new MenuAllListener(this, window));
		this.menuFreeView.setOnClickListener(new FreeTopicClickListener(this, window));
		this.menuMockView.setOnClickListener(new MockExamClickListener(this, window));
		this.menuHistoryView.setOnClickListener(new HistoryTopicClickListener(this, window));
		this.menuForecastView.setOnClickListener(new ForecastTopicClickListener(this, window));
	}

	/*
	 * 重新加载列表
	 */
	@SuppressWarnings("deprecation")
	public void refreshList() {
		// The tip shows displayItems.size(); e.g. 12 items gives a count of 12. The rows
		// themselves come from dataList.
		if (displayItems.size() != 0) {
			emptyTipView.setTextColor(Color.parseColor("#ad8328"));
			if (favoriteShow.getEntranceNum() == PageSet.MyCollection.getValue()) {
				emptyTipView.setText("当前收藏题库数量为：" + displayItems.size());
			} else if (favoriteShow.getEntranceNum() == PageSet.MyWrongTopic.getValue()) {
				emptyTipView.setText("当前错题库数量为：" + displayItems.size());
			} else if (favoriteShow.getEntranceNum() == PageSet.MyNote.getValue()) {
				emptyTipView.setText("当前解析数量为：" + displayItems.size());
			}
			listView.setVisibility(View.VISIBLE);
			// A new adapter is set on every refresh, which returns the list to the top; the
			// selection restore below depends on that order.
			HashMapAdapter adapter = new HashMapAdapter(this, dataList, new String[] { "ItemTitle", "ItemAnswer" }, new int[] { R.id.activity_favorite_topic_item_title, R.id.activity_favorite_topic_item_answer });
			listView.setAdapter(adapter);
			deleteButton.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);

			// Restores savedPosition only while currentPosition equals initialPosition, e.g. 0
			// equals 0; with no saved state it selects row 0.
			if (currentPosition == initialPosition) {
				/** 设置listview指定的位置 */
				listView.setSelection(savedPosition);
			}
		} else {
			if (favoriteShow.getEntranceNum() == PageSet.MyCollection.getValue()) {
				emptyTipView.setText("您还没有收藏问题！");
			} else if (favoriteShow.getEntranceNum() == PageSet.MyWrongTopic.getValue()) {
				emptyTipView.setText("无错题记录");
			} else if (favoriteShow.getEntranceNum() == PageSet.MyNote.getValue()) {
				emptyTipView.setText("暂无解析");
			}
			// With no items the list and both buttons are hidden and the tip is centred.
			listView.setVisibility(View.GONE);
			emptyTipView.setGravity(Gravity.CENTER);
			deleteButton.setVisibility(View.GONE);
			clearButton.setVisibility(View.GONE);
		}
	}

	public void loadData() {
		// onCreate, deleteCurrent and onActivityResult all reload through here.
		LoadTask lsTask = new LoadTask(this);
		lsTask.start();
	}

	public void confirmDelete() {
		ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.show("确认删除这道题吗？", "取消", "确定", new DeleteConfirmListener(this));
	}

	/*
	 * 删除当前错题
	 */
	public void deleteCurrent() {
		// selectedIndex must index topicIds at call time, or get throws IndexOutOfBoundsException;
		// removeRecord updates the row by type rather than deleting it, and the list is then
		// reloaded.
		this.removeRecord(Integer.parseInt(this.topicIds.get(this.selectedIndex)));
		this.loadData();
	}

	/*
	 * 删除全部错题
	 */
	public void clearAll() {
		ClearTask clearTask = new ClearTask(this);
		clearTask.start();
	}

	protected void confirmClear() {
		ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.show("确认清空题库吗？", "取消", "确定", new ClearConfirmListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on resultCode, not requestCode, so any child activity returning RESULT_OK
		// triggers a reload and every other result is ignored.
		switch (resultCode) {
		case RESULT_OK:
			this.loadData();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.favoriteShow = (FavoriteShow) getIntent().getSerializableExtra(FavoriteShow.class.getSimpleName());
		setContentView(R.layout.activity_filter_favorite_topic);
		this.titleView = (TextView) this.findViewById(R.id.title_bar_txt_title);
		this.allButton = (TextView) this.findViewById(R.id.title_bar_txt_menu);
		this.allButton.setText("全部");
		// Restores the scroll row saved by onSaveInstanceState before the list is built.
		if (savedInstanceState != null) {
			this.savedPosition = savedInstanceState.getInt("position");
		}
		this.toolHelper = new AppHelper(this);
		if (favoriteShow.getEntranceNum() == PageSet.MyCollection.getValue()) {
			this.titleView.setText("我的收藏");
		} else if (favoriteShow.getEntranceNum() == PageSet.MyWrongTopic.getValue()) {
			this.titleView.setText("我的错题");
		} else if (favoriteShow.getEntranceNum() == PageSet.MyNote.getValue()) {
			this.titleView.setText("我的笔记");
		} else {
			// Entrances other than collection, wrong topic and note stop setup here, so views,
			// loading and listeners are all skipped.
			return;
		}
		hintView = (TextView) this.findViewById(R.id.title_bar_txt_hint);
		this.filterLayout = (LinearLayout) this.findViewById(R.id.title_bar_layout_menu);
		this.filterLayout.setOnClickListener(new PopupOpenClickListener(this));
		// initViews must run before loadData and the listener setup below, since it finds listView
		// and both buttons they use.
		initViews();
		loadData();

		this.clearButton.setOnClickListener(new ClearButtonListener(this));
		this.deleteButton.setOnClickListener(new DeleteButtonListener(this));
		this.listView.setOnItemClickListener(new ItemClickListener(this));
		this.listView.setOnItemLongClickListener(new ItemLongClickListener(this));
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
		// Saves the first visible row under the key that onCreate reads back.
		int position = this.listView.getFirstVisiblePosition();
		outState.putInt("position", position);
	}
}
