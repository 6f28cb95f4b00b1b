/*
 * Shows the user's courses with swipe-to-refresh. Loading happens on ThreadUtil worker threads
 * through RefreshCourseTask, ReloadCourseTask and DelayedReloadTask, with the presenter doing the
 * data work and loadCourses passing a CourseDataCallback to it. The presenter is restored before
 * the view controller binds to it, and returning to the screen shows the refresh indicator and
 * queues a delayed reload.
 */
package com.tellenix.mvp.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tellenix.R;
import com.tellenix.mvp.impl.MyCoursePresenter;
import com.tellenix.mvp.presenter.page.BasePresenterActivity;
import com.tellenix.mvp.viewcontroler.aty.MyCourseViewConntroler;
import com.tellenix.util.ThreadUtil;

public class MyCourseActivity extends BasePresenterActivity<MyCoursePresenter, MyCourseViewConntroler>
        implements SwipyRefreshLayout.OnRefreshListener {
    MyCoursePresenter presenter;
    MyCourseViewConntroler viewController;

    public static void start(Activity context) {
        Intent intent = new Intent(context, MyCourseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull starts RefreshCourseTask on a worker thread and also calls loadMyCourses directly
        // on the thread that delivered the refresh.
        ThreadUtil.execute(new RefreshCourseTask(this));
        presenter.loadMyCourses();
    }

    /**
     * The presenter reports back through a CourseDataCallback that holds this activity.
     */
    final void loadCourses() {
        presenter.loadWithCallback(new CourseDataCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MyCoursePresenter(this);
        presenter.restoreState(savedInstanceState);

        viewController = new MyCourseViewConntroler(this, R.layout.activity_my_course);
        viewController.bindData(presenter);

        // The first load runs on a worker thread, so onCreate returns before any data arrives.
        ThreadUtil.execute(new ReloadCourseTask(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_my_course, menu);
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The indicator is turned on before the delayed reload is queued.
        viewController.startRefreshing();
        ThreadUtil.execute(new DelayedReloadTask(this));
    }
}
