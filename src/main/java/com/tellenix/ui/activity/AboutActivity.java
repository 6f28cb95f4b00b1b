/*
 * Builds the about screen: onCreate inflates the layout, ButterKnife fills the annotated fields,
 * and initViews then sets up the toolbar, the contact line, the version label and the clickable
 * service phone line. Toolbar back navigation and the phone click go to separate listener classes
 * that each receive this activity. The createXxxTextView helpers build free-standing TextViews
 * from HTML, with auto-linked web and email text and vertical margins given in dp.
 */
package com.tellenix.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellenix.R;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.tools.ScrollingTextView;

public class AboutActivity extends BaseActivity {

	@Bind(R.id.toolbar)
	Toolbar mToolbar;

	@Bind(R.id.iv_about_icon)
	ImageView mIvAboutIcon;

	@Bind(R.id.tv_about_version)
	TextView mTvAboutVersion;

	@Bind(R.id.tv_about_line4)
	TextView mTvAboutLine4;

	@Bind(R.id.txt_about_qq)
	TextView mTxtAboutQQ;

	@Bind(R.id.txt_about_mailbox)
	TextView mTxtAboutMailbox;

	@Bind(R.id.txt_about_www)
	TextView mTxtAboutWww;

	@Bind(R.id.txt_about_coptright)
	TextView mTxtAboutCoptright;

	/**
	 * Looked up again with findViewById in initViews, on the same id that mTvAboutVersion is bound
	 * to.
	 */
	private TextView versionTextView;

	private TextView phoneTextView;
	private TextView qqTextView;
	protected ScrollingTextView scrollingTextView;
	private String aboutVersionKey = "AboutVersion";

	/**
	 * Wraps the text in big and bold tags before HTML parsing; the text is not escaped, so any
	 * tags it already contains are rendered as markup too.
	 */
	private TextView createBoldTextView(String text) {
		return createTextView("<big><b>" + text + "</b></big>",8);
	}

	/**
	 * Parses the text as HTML and turns padding, given in dp, into pixels that become equal top
	 * and bottom margins; e.g. 8 at a density of 2.0 becomes 16 px, while 0 or a negative value
	 * gives no margin.
	 */
	private TextView createTextView(String text, int padding) {
		TextView tv = new TextView(this);
		// 设置网址和邮箱可点击
		tv.setAutoLinkMask(android.text.util.Linkify.WEB_URLS
				| android.text.util.Linkify.EMAIL_ADDRESSES);
		tv.setText(Html.fromHtml(text));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		if (padding > 0) {
			padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					padding, getResources().getDisplayMetrics());
		} else {
			padding = 0;
		}
		params.setMargins(0, padding, 0, padding);
		tv.setLayoutParams(params);
		return tv;
	}

	/**
	 * Joins the items into one HTML string, each prefixed by "- " and separated by <br>; ("a",
	 * "b") gives "- a<br>- b", and no items give an empty text view.
	 */
	private TextView createBulletTextView(String... items) {
		StringBuilder sb = new StringBuilder();
		for (String item : items) {
			if (sb.length() > 0) {
				sb.append("<br>");
			}
			sb.append("- ");
			sb.append(item);
		}
		return createTextView(sb.toString(), 8);
	}

	private void initViews()
	{
		initToolbar();
		qqTextView = (TextView) findViewById(R.id.txt_about_qq);
		qqTextView.setText("客服QQ：1234567890");

		versionTextView = (TextView) findViewById(R.id.tv_about_version);
		// getVersionName yields an empty string if the package lookup fails, leaving only the
		// label.
		versionTextView.setText("版本号：" + getVersionName());
        // 客服电话
        initServiceMail();
	}

	private TextView createPaddedTextView(String text)
	{
		return createTextView(text, 8);
	}

	private void initToolbar()
	{
		mToolbar.setTitleTextColor(getResources().getColor(
				android.R.color.white));
		mToolbar.setTitle("关于软件");
		setSupportActionBar(mToolbar);
		mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		mToolbar.setNavigationOnClickListener(new AboutCloseListener(this));
		mToolbar.setNavigationContentDescription("返回");
	}

    /**
     * 添加监听器
     */
    private void initServiceMail() {
        phoneTextView = (TextView) findViewById(R.id.txt_about_mailbox);
		// The trimmed value is used both for the shown text and for the click listener, so the two
		// always match.
		String phone = getResources().getString(R.string.about_server_phone).trim();
		phoneTextView.setText("客服电话：" + phone);
        phoneTextView.setOnClickListener(new PhoneCallClickListener(AboutActivity.this,phone));
    }

    private String getVersionName() {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
			return pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// bind must follow setContentView so the ids can be found, and initViews must follow bind
		// because initToolbar reads mToolbar.
		ButterKnife.bind(this);
		initViews();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

	}

}
