/*
 * Shows two question lists on swipeable pages, with two tab labels and a sliding cursor image
 * above them. onCreate sets up the cursor, the tabs and a pager whose two SimpleAdapters display
 * list1 and list2, then starts PapersRankLoadTask. buildItems queries DbAdapter for notes of type
 * 3 or 4 and turns each StudyRecord into an ItemTitle/ItemAnswer map of the kind the adapters
 * display. Tab taps, page changes, item clicks and the back button are handled by separate
 * listener classes, each constructed with this activity.
 */
package com.tellenix.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.tellenix.R;
import com.tellenix.database.DbAdapter;
import com.tellenix.database.StudyRecord;
import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.tools.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试题排行
 */
public class PapersRankActivity extends BaseActivity {

    /**
     * Returns "File: Line N" for the caller; stack index 0 is this method, so index 1 is whoever
     * called it.
     */
    public static String getCallerLocation() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        String str = stackTraceElement.getFileName() + ": Line "
                + stackTraceElement.getLineNumber();
        return str;
    }
	
	
    TextView tabLeft;// 左侧tab按钮
    TextView tabRight;// 右侧tab按钮
	private TextView titleView;
	
	/**
	 * Holds the two ListViews in page order for the pager adapter.
	 */
	private List<View> pageViews;
	/**
	 * Pixel width of the bk_tabcursor bitmap, used to centre the cursor within half the screen.
	 */
	int cursorWidth;// 动画图片宽度
	private ImageButton backButton;

	private ListView listView1;

	private ListView listView2;

	/**
	 * Replaced by a new list on each buildItems call, so a later call does not alter a list
	 * already returned.
	 */
	private ArrayList<HashMap<String, Object>> dataList;
	

	/**
	 * 帮助类
	 */
	AppHelper appHelper;
	ImageView cursorView;// 动画图片
	SimpleAdapter adapter1;
	SimpleAdapter adapter2;
	ViewPager viewPager;// 页卡内容
	int offsetX; // 动画图片偏移量
	int offset = 0;// 平移图标偏移量
	/**
	 * Starts at page 0, matching setCurrentItem(0) in initViewPager.
	 */
	int currentIndex = 0;// 页卡编号

	/**
	 * Backing lists of adapter1 and adapter2; the adapters display whatever these list objects
	 * hold.
	 */
	ArrayList<HashMap<String, Object>> list1 = new ArrayList<HashMap<String, Object>>();
	ArrayList<HashMap<String, Object>> list2 = new ArrayList<HashMap<String, Object>>();

	private List<StudyRecord> loadNotes(int notesType) {
		
		// When the NotesNum column is missing from DataBaseTest, the extra columns are added first
		// so the following query can rely on them.
		if (!DbAdapter.tableHasColumn(this, "DataBaseTest", "NotesNum")) {
			DbAdapter.addDataBaseTestColumns(this);
		}
		
		new ArrayList<StudyRecord>();
		return DbAdapter.queryQuestionList(this.getBaseContext(), 0, notesType);
	}

	/**
	 * 填充题目列表
	 */
	final List<? extends Map<String, ?>> buildItems(int notesType) {

		List<StudyRecord> items;
		// notesType 1 loads notes of type 3; any other value loads type 4.
		if (notesType == 1) {
			items = loadNotes(3);// 决定加载哪些笔记
		} else {
			items = loadNotes(4);// 决定加载哪些笔记
		}
		dataList = new ArrayList<HashMap<String, Object>>();
		// 填充ListView
		for (int i = 0, j = 1; i < items.size(); i++, j++) {
			// j stays one ahead of i, giving 1-based row numbers.
			HashMap<String, Object> map = new HashMap<String, Object>();

			StringBuilder itemTitleString = new StringBuilder();
			itemTitleString.append(j).append(".");

			String typeString = ((StudyRecord)items.get(i)).getName2();
			// A name2 that is empty or exactly "none" becomes an empty prefix, and any other value
			// is followed by a line break. For row 2 with name2 "A" and code2 "Q", the title is
			// "2.A", a line break, then "Q"; with name2 "none" it is "2.Q".
			typeString = TextUtils.isEmpty(typeString)
					|| ((StudyRecord)items.get(i)).getName2()
							.compareTo("none") == 0 ? "" : ((StudyRecord)items.get(i)).getName2()
					+ "\n";

			itemTitleString.append(typeString)
					.append(((StudyRecord)items.get(i)).getCode2());

			map.put("ItemTitle", itemTitleString.toString());
			map.put("ItemAnswer", "答案：" + ((StudyRecord)items.get(i)).getLabel2());
			dataList.add(map);
		}
		// The queried record list is cleared once its values have been copied into the maps.
		items.clear();
		return dataList;
	}

	@SuppressLint("CutPasteId")
	private void initViewPager() {
		// Both pages inflate the same practice_listview layout, so the same id is looked up in
		// each inflated view, which is the repeated lookup the CutPasteId suppression covers.
		viewPager = (ViewPager) findViewById(R.id.vPager);
		pageViews = new ArrayList<View>();

		/**
		 * 第一个页卡
		 */
		View view1 = View.inflate(this, R.layout.practice_listview, null);
		listView1 = (ListView) view1.findViewById(R.id.lvExercies);

		/**
		 * 第二个页卡
		 */
		View view2 = View.inflate(this, R.layout.practice_listview, null);
		listView2 = (ListView) view2.findViewById(R.id.lvExercies);

		adapter1 = new SimpleAdapter(this, list1,
				R.layout.delete_listl_question_item_layout, new String[] {
						"ItemTitle", "ItemAnswer" }, new int[] {
						R.id.tv_delete_list_question_title,
						R.id.tv_delete_list_question_answer });

		listView1.setAdapter(adapter1);
		listView1.setOnItemClickListener(new PapersRankItemClickListener(this));
		// The ListView itself, not the inflated root view1, becomes the page.
		pageViews.add(listView1);
		
		//第二页卡
		adapter2 = new SimpleAdapter(this, list2,
				R.layout.delete_listl_question_item_layout, new String[] {
						"ItemTitle", "ItemAnswer" }, new int[] {
						R.id.tv_delete_list_question_title,
						R.id.tv_delete_list_question_answer });
		
		listView2.setAdapter(adapter2);
		listView2.setOnItemClickListener(new PapersRankItemClickListener(this));
		pageViews.add(listView2);
		
		//填充ViewPager的数据适配器
		PagerAdapter mPagerAdapter = new PapersRankPagerAdapter(this, pageViews);

		viewPager.setAdapter(mPagerAdapter);
		viewPager.setCurrentItem(0);
		// Page changes go to TabPageChangeListener, which receives this activity.
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	/**
	 * 初始化标签
	 */
	private void initTabs() {
		tabLeft = (TextView) findViewById(R.id.radio0);
		tabRight = (TextView) findViewById(R.id.radio1);

		titleView = (TextView) findViewById(R.id.tv_ui_titlename);
		titleView.setText("试题排行");

		// Each tab listener carries its page index, 0 for the left tab and 1 for the right.
		tabLeft.setOnClickListener(new TabClickListener(this, 0));
		tabRight.setOnClickListener(new TabClickListener(this, 1));

		tabRight.setTextColor(Color.parseColor("#6496d8"));
		tabLeft.setTextColor(Color.parseColor("#ffffff"));
	}
	
	/**
	 * 初始化移动动画
	 */
	private void initCursor() {
		cursorView = (ImageView) findViewById(R.id.cursor);

		backButton = (ImageButton) findViewById(R.id.ll_ui_title_back);
		backButton.setOnClickListener(new PapersRankFinishListener(this));
		cursorWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.bk_tabcursor).getWidth();// 获取图片宽度
		// 获取分辨率宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Centres the cursor within the left half of the screen: for a 1080-pixel display and a
		// 120-pixel cursor, (540 - 120) / 2 = 210.
		offset = (dm.widthPixels / 2 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		// The shift is applied through the image matrix, so it moves the drawn bitmap inside the
		// view rather than the view itself.
		cursorView.setImageMatrix(matrix);// 设置动画初始位置
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_papers_history_panel);
		appHelper = new AppHelper(this);
		// initCursor runs before the tabs and the pager, so offset and cursorWidth are set before
		// any tab or page listener is attached, and the load task starts only after both adapters
		// exist.
		initCursor();
		initTabs();
		initViewPager();
		new PapersRankLoadTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops this activity from the application object after the superclass teardown.
		EverStarApplication.getApp().removeActivity(this);
	}
}
