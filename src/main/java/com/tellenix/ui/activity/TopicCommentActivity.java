/*
 * Shows a full-screen comment page: onCreate inflates the layout, binds the views, reads the
 * question id and page type from the launching intent, then sets up the toolbar with a close icon
 * and a menu item listener.
 */
package com.tellenix.ui.activity;

import com.tellenix.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellenix.ui.activity.base.BaseActivity;

@Deprecated
public class TopicCommentActivity extends BaseActivity{

	@Bind(R.id.toolbar)
	Toolbar mToolbar;
	@Bind(R.id.container)
	FrameLayout mFrameLayout;
	@Bind(R.id.tv_title)
	TextView mTvTitle;
	int pageType;
	int questionId;

	private void readIntentExtras() {
		Intent intent = getIntent();
		// Requires the intent to carry an extras bundle; a key that is absent from it yields 0.
		questionId = intent.getExtras().getInt("CurQuestionID");
		pageType = intent.getIntExtra("PageType", 0);
	}

	public void setupViews() {
		mTvTitle.setText("解析内容");
		// The toolbar must become the action bar before getSupportActionBar is read below,
		// otherwise that call returns null.
		setSupportActionBar(mToolbar);
		mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		mToolbar.setNavigationOnClickListener(new FinishCommentClickListener(this));
		mToolbar.setNavigationContentDescription("返回");
		
		mToolbar.setOnMenuItemClickListener(new ShareMenuItemListener(this));
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		// Binding has to precede setupViews, which uses the bound toolbar and title fields.
		ButterKnife.bind(this);
		readIntentExtras();
		setupViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_topic_comment, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}
}
