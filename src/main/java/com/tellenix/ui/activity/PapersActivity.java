/*
 * Hosts one list fragment for the PageSet passed in the intent: FreeTopicFragment for
 * PageSet.FreeTopic, and ExamListFragment for any other value. onCreate reads the extra first and,
 * when it is missing, returns after scheduling finish. Otherwise it inflates the layout, binds
 * views, sets up the toolbar and adds the fragment. setTitle is overridden so that a given title
 * appears after the page set's label in a smaller size.
 */
package com.tellenix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellenix.R;
import com.tellenix.enumerate.PageSet;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.fragment.ExamListFragment;
import com.tellenix.ui.fragment.FreeTopicFragment;
import com.tellenix.ui.fragment.base.BaseListFragment;

/**
 * 免费专题及其他试卷列表的容器Activity
 */
public class PapersActivity extends BaseActivity {
    private String tag = PapersActivity.class.getSimpleName();
    public PageSet pageSet;

    @Bind(R.id.mToolbar)
    Toolbar mToolbar;

    @Bind(R.id.fl_papers)
    FrameLayout mFrameLayout;

    /**
     * Uses the same extra key that readIntentExtras reads: the PageSet simple class name.
     */
    public static void start(Activity activity, PageSet pageSet) {
        Intent intent = new Intent();
        intent.putExtra(PageSet.class.getSimpleName(), pageSet);
        intent.setClass(activity, PapersActivity.class);
        activity.startActivity(intent);
    }

    /**
     * finish() only schedules closing, so onCreate checks pageSet before continuing into
     * initContent.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        pageSet = (PageSet) intent.getSerializableExtra(PageSet.class.getSimpleName());
        if (pageSet == null) {
            finish();
        }
    }

    /**
     * setContentView and ButterKnife.bind must come before setupToolbar, because mToolbar is only
     * filled by the bind.
     */
    private void initContent() {
        setContentView(R.layout.activity_papers);
        ButterKnife.bind(this);
        setupToolbar();
        // The fragment type is chosen by identity with the FreeTopic constant; every other page
        // set gets the exam list.
        final BaseListFragment listFragment = pageSet == PageSet.FreeTopic ? FreeTopicFragment.newInstance(pageSet)
                : ExamListFragment.newInstance(pageSet);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .add(R.id.fl_papers, listFragment, listFragment.getClass().getSimpleName())
                .commit();
    }

    public void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new PapersFinishListener(this));
        mToolbar.setNavigationContentDescription("返回");
        mToolbar.setTitle(pageSet.getStr());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        if (pageSet == null) {
            return;
        }
        initContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps the page set label at normal size and appends the given title at 13 dp, since the true
     * flag makes the size density-independent. For example, label L with title "(20)" shows as L
     * followed by a smaller "(20)". It reads pageSet and mToolbar, so it needs initContent to have
     * run.
     */
    @Override
    public void setTitle(CharSequence title) {
        SpannableString span1String = new SpannableString(title);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        span1String.setSpan(span, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(pageSet.getStr()).append(span1String);
        mToolbar.setTitle(stringBuilder);
    }
}
