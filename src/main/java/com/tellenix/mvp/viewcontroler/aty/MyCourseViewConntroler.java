/*
 * Runs the my courses screen. The constructor sets the layout and binds its views, and bindData
 * sets up the toolbar, pull-to-refresh and the expandable course list, in that order. The screen
 * has three states, course list, network error and empty, and showCourses, showNetError and
 * showEmpty each make exactly one of the three containers visible. Pull-to-refresh events go to
 * the activity, while scheduleRefresh and startRefreshing let callers drive the indicator.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tellenix.R;
import com.tellenix.bean.MyCourseAtyBean;
import com.tellenix.mvp.impl.MyCoursePresenter;
import com.tellenix.mvp.presenter.activity.MyCourseActivity;
import com.tellenix.mvp.viewcontroler.base.BaseViewControler;
import com.tellenix.ui.adapter.MyCourseExpandableAdapter;

public class MyCourseViewConntroler extends BaseViewControler<MyCourseActivity,MyCoursePresenter>{
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.expandablelistview)
    ExpandableListView mExpandablelistview;
    @Bind(R.id.ll_successview)
    LinearLayout mLlSuccessview;
    @Bind(R.id.tv_error)
    TextView mTvError;
    @Bind(R.id.rl_error)
    RelativeLayout mRlNetError;
    @Bind(R.id.tv_buy_course_tip)
    TextView mTvBuyCourseTip;
    @Bind(R.id.tv_bug_course)
    TextView mTvBugCourse;
    @Bind(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @Bind(R.id.swipe_refresh_page)
    SwipyRefreshLayout mSwipeRefreshPage;
    /**
     * A new adapter replaces this one on each showCourses call.
     */
    private MyCourseExpandableAdapter adapter;

    public MyCourseViewConntroler(@NonNull MyCourseActivity activity, @LayoutRes int layoutId) {
        super(activity, layoutId);
        activity.setContentView(layoutId);
        ButterKnife.bind(this, activity);
    }

    private void setupExpandableList() {
        // A null indicator removes the default expand arrow. The transparent child divider and
        // zero divider height remove all separators.
        mExpandablelistview.setGroupIndicator(null);
        mExpandablelistview.setChildDivider(new ColorDrawable(Color.TRANSPARENT));
        mExpandablelistview.setDividerHeight(0);
        // Rows fade in from transparent to opaque over 300 ms when the list lays them out.
        AlphaAnimation animation=new AlphaAnimation(0,1);
        animation.setDuration(300);
        mExpandablelistview.setLayoutAnimation(new LayoutAnimationController(
                animation));
        mExpandablelistview.setOnGroupClickListener(new MyCourseGroupClickListener(this));
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshPage.setDirection(SwipyRefreshLayoutDirection.TOP);
        mSwipeRefreshPage.setColorSchemeColors(
                mSwipeRefreshPage.getResources().getColor(R.color.cyan_500),
                mSwipeRefreshPage.getResources().getColor(R.color.orange_500),
                mSwipeRefreshPage.getResources().getColor(R.color.green_500),
                mSwipeRefreshPage.getResources().getColor(R.color.zuoti_guanli_text_color_orange));
        // The user must pull this far before a refresh is triggered.
        mSwipeRefreshPage.setDistanceToTriggerSync(100);
        // The runnable is posted to run 50 ms later rather than run now, and it is posted before
        // the refresh listener is set on the next line.
        mSwipeRefreshPage.postDelayed(new MyCourseRefreshStartRunnable(this),50);
        // The activity receives pull-to-refresh events, so loading the data is its job and not
        // this controller's.
        mSwipeRefreshPage.setOnRefreshListener(activity);
    }

    private void setupToolbar() {
        // The toolbar becomes the action bar before its navigation icon, title and menu listener
        // are set.
        activity.setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.icon_back);
        mToolbar.setNavigationOnClickListener(new MyCourseBackListener(this));
        mToolbar.setNavigationContentDescription("返回");
        mToolbar.setTitle(R.string.title_mycourse);
        mToolbar.setOnMenuItemClickListener(new MyCourseMenuItemListener(this));
    }

    @OnClick(R.id.tv_bug_course)
    public void onClick(View view){
        // Only tv_bug_course is bound to this handler, and it closes the activity.
        switch (view.getId()){
            case R.id.tv_bug_course:
                activity.finish();
                break;
        }
    }

    public void showNetError() {
        mLlSuccessview.setVisibility(View.GONE);
        mRlNetError.setVisibility(View.VISIBLE);
        mRlEmpty.setVisibility(View.GONE);
    }

    public void showCourses(MyCourseAtyBean datas) {
        mLlSuccessview.setVisibility(View.VISIBLE);
        mRlNetError.setVisibility(View.GONE);
        mRlEmpty.setVisibility(View.GONE);
        // A new adapter is built from the data each time, so earlier group expansion is lost and
        // the loop below expands every group again. With three groups it calls expandGroup for 0,
        // 1 and 2, without animation.
        adapter=new MyCourseExpandableAdapter(datas);
        mExpandablelistview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //默认展开所有结点
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mExpandablelistview.expandGroup(i,false);
        }
    }

    @Override
    public void bindData(MyCoursePresenter presenter) {
        // The three setup steps use views already bound in the constructor, so this must run after
        // construction.
        setupToolbar();
        setupSwipeRefresh();
        setupExpandableList();
    }

    public void showEmpty() {
        mLlSuccessview.setVisibility(View.GONE);
        mRlNetError.setVisibility(View.GONE);
        mRlEmpty.setVisibility(View.VISIBLE);
    }

    public void scheduleRefresh() {
        // Posts the stop runnable to run 500 ms later through the refresh layout's message queue.
        mSwipeRefreshPage.postDelayed(new MyCourseRefreshStopRunnable(this),500);
    }

    public void startRefreshing() {
        // Shows the refresh indicator directly, without the user pulling.
        mSwipeRefreshPage.setRefreshing(true);
    }
}
