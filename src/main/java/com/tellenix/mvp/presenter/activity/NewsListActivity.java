/*
 * Shows a news channel's list under a toolbar. The channel id and title come from intent extras
 * set by start, and the list itself is a NewsListFragmentPresenter added into fragment_container.
 * onCreate must set the content view and bind ButterKnife before initViews, since initViews uses
 * the bound toolbar.
 */
package com.tellenix.mvp.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellenix.R;
import com.tellenix.mvp.presenter.newslist.NewsListFragmentPresenter;
import com.tellenix.mvp.presenter.page.BasePresenterActivity;

public class NewsListActivity extends BasePresenterActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate; it is null before that call.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    private String title;

    private String channelId;


    protected void initViews() {
        // A null or empty title shows 详情 instead.
        mToolbar.setTitle(TextUtils.isEmpty(title) ? "详情" : title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.back);
        mToolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        // channelId may be null if the intent had no extra; it is passed on as is. The fragment is
        // tagged with its class's simple name.
        NewsListFragmentPresenter fragmentPresenter = NewsListFragmentPresenter.newInstance(channelId);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragmentPresenter,
                NewsListFragmentPresenter.class.getSimpleName()).commit();
    }

    public static void start(Activity activity, String channelId, String title) {
        Intent intent = new Intent(activity, NewsListActivity.class);
        // The keys must match the ones onCreate reads.
        intent.putExtra("channelId", channelId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        // Binding has to happen after setContentView, so the toolbar view exists.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // When the intent is null, both fields stay null, and the toolbar falls back to the
        // default title.
        if (intent != null) {
            channelId = intent.getStringExtra("channelId");
            title = intent.getStringExtra("title");

        }
        initViews();
    }
}
