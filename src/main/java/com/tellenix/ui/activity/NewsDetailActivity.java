/*
 * Shows one news item, passed in as a serialized NewsDetailDoorBell, inside a BrowserFragment,
 * with a comment count under it. onCreate binds views, reads the extra and sets up the toolbar and
 * browser, in that order. It then logs the user into the community SDK with their username and
 * writes a log entry with the item id and current time through ChapterDbHelper. Each time
 * scrolling stops, a NewsAdLoadTask starts. Tapping the bottom bar runs FeedOpenRunnable through
 * DialogHelper.runIfLoggedIn. The user-leave hint cancels the ad and feed lookup tasks when they
 * exist.
 */
package com.tellenix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;
import com.tellenix.R;
import com.tellenix.bean.doorbell.NewsDetailDoorBell;
import com.tellenix.bean.eslog.UserInfomation;
import com.tellenix.callback.ScrollStateCallback;
import com.tellenix.everstar.db.ChapterDbHelper;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.presenter.page.BasePresenterActivity;
import com.tellenix.ui.fragment.BrowserFragment;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.StringUtils;

/**
 * 新闻详情页
 *
 */
public class NewsDetailActivity extends BasePresenterActivity implements ScrollStateCallback {
    /**
     * Set from the intent extra in readIntentExtras; reportUserInfo skips logging when it is null.
     */
    NewsDetailDoorBell doorBell;

    @Bind(R.id.mToolbar)
    Toolbar mToolbar;

    @Bind(R.id.fl_news_detail)
    FrameLayout mFrameLayout;

    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;

    @Bind(R.id.rl_ad)
    RelativeLayout mRlAd;

    @Bind(R.id.sv_news_detail)
    ScrollView mScrollView;

    @Bind(R.id.tv_bottom_news_detial_comments)
    TextView mTvCommentsCount;

    @Bind(R.id.tv_bottom_news_detial_ad)
    TextView mTvAdTitle;

    @Bind(R.id.ll_bottom_news_detial_ad)
    LinearLayout mLlAdTitle;

    @Bind(R.id.ll_ad_area)
    LinearLayout mRlAdArea;

    /**
     * Cancelled in onUserLeaveHint when non-null.
     */
    NewsFeedLookupTask asyncTask;
    /**
     * Replaced by a new NewsAdLoadTask on each scroll stop; onUserLeaveHint cancels only the one
     * held here.
     */
    private NewsAdLoadTask loadTask;

    /**
     * The extra key is the NewsDetailDoorBell simple class name, the same key readIntentExtras
     * reads, so the two must stay in step.
     */
    public static void start(@NonNull Activity activity, NewsDetailDoorBell doorBell) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra(NewsDetailDoorBell.class.getSimpleName(), doorBell);
        activity.startActivity(intent);
    }

    private void reportUserInfo() {

        if (doorBell == null) {
            return;
        }

        UserInfomation infomation = new UserInfomation();
        // The id becomes a string by concatenation with an empty string.
        infomation.setInfoId(doorBell.getNewsItem().getId() + "");
        infomation.setLogTime(System.currentTimeMillis());

        ChapterDbHelper.insertLog(getApplicationContext(), infomation);
    }

    private void readIntentExtras() {
        final Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the key is absent, which leaves doorBell
            // null.
            doorBell = (NewsDetailDoorBell) intent.getSerializableExtra(NewsDetailDoorBell.class.getSimpleName());
        }
    }

    private void setupToolbarAndBrowser() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        mToolbar.setNavigationOnClickListener(new NewsDetailFinishListener(this));

        // A value that StringUtils.isUrl rejects, such as a bare path, is appended to getBaseUrl()
        // by plain concatenation. Any separator between the two must therefore already be in one
        // of the strings.
        String url = doorBell.getNewsItem().getUrl();
        url = StringUtils.isUrl(url) ? url : doorBell.getBaseUrl().concat(url);
        final BrowserFragment browserFragment = BrowserFragment.newInstance(url, false);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_news_detail, browserFragment, browserFragment.getClass().getSimpleName())
                .commit();

        mTvCommentsCount.setText(doorBell.getNewsItem().getComments() + "");
        mRlAdArea.setVisibility(View.GONE);
    }

    @Override
    public void onScrollToTop() {

    }

    @Override
    public void onScrolled(int distanceY) {

    }

    @Override
    public void onScrollStopped() {
        // A fresh task is created each time because an AsyncTask instance can be executed only
        // once.
        loadTask = new NewsAdLoadTask(this);
        loadTask.execute();
    }

    @Override
    public void onScrollStarted() {
    }

    public void loginCommunity() {
        // The username is passed for both string arguments of the community login; the outcome
        // goes to NewsDetailLoginListener.
        CommunitySDK sdk = CommunityFactory.getCommSDK(mActivity.getApplicationContext());
        String username = EverStarApplication.userInfo.username;
        sdk.loginToUmengServerBySelfAccount(mActivity.getApplicationContext(),
                username, username, new NewsDetailLoginListener(this));
    }

    @OnClick({R.id.ll_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom:
                // The feed is not opened here; the runnable is handed to
                // DialogHelper.runIfLoggedIn, which decides whether it runs.
                DialogHelper.runIfLoggedIn(mActivity, new FeedOpenRunnable(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);

        // Order matters: ButterKnife.bind must fill the fields before the toolbar is touched, and
        // doorBell must be read before setupToolbarAndBrowser and reportUserInfo use it.
        readIntentExtras();
        setupToolbarAndBrowser();
        loginCommunity();
        reportUserInfo();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }
}
