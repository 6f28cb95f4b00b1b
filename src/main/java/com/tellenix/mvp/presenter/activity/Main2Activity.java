/*
 * Hosts the app's main tabbed screen and starts the app's background services when it is created.
 * onCreate builds and restores a MainPresenter before the view controller binds to it, registers
 * on the default EventBus, then runs auto-login, version checking, service start-up and resource
 * loading. The presenter's selected tab and the shared userInfo's login state drive the options
 * menu, and login events from the bus refresh that menu on the UI thread. onDestroy undoes the
 * EventBus registration and the userInfo listener that onCreate added.
 */
package com.tellenix.mvp.presenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.bokecc.sdk.mobile.util.HttpUtil;
import com.tellenix.R;
import com.tellenix.baidupush.PushConfig;
import com.tellenix.task.LoginRequest;
import com.tellenix.task.LoginTask;
import com.tellenix.event.UserEvent;
import com.tellenix.data.update.PreloadTask;
import com.tellenix.task.VersionCheckTask;
import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.tracker.AnalyticsTracker;
import com.tellenix.tracker.LifecycleTracker;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.mvp.impl.MainPresenter;
import com.tellenix.mvp.presenter.page.BasePresenterActivity;
import com.tellenix.mvp.viewcontroler.aty.Main2Viewcontroler;
import com.tellenix.ui.activity.Login2Activity;
import com.tellenix.ui.activity.Setting2Activity;
import com.tellenix.util.LogUtils;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.ThreadUtil;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.tools.ActivityNavigator;
import com.tellenix.util.tools.AppHelper;
import com.tellenix.video.util.NetworkChecker;
import com.tellenix.common.store.DownloadCache;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Main2Activity extends BasePresenterActivity<MainPresenter, Main2Viewcontroler> {
    /** 上次点击后退键的时间 */
    private long lastBackPressTime;
    /**
     * Created in onCreate; onPrepareOptionsMenu checks it for null before use.
     */
    private MainPresenter presenter;
    /**
     * Kept so onDestroy can remove the same listener instance it added.
     */
    private UserInfoListener loginListener;
    Main2Viewcontroler viewController;

    /**
     * Starts this activity with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, Main2Activity.class);
        context.startActivity(intent);
    }

    public void selectTab(int position) {
        // Hands the tab index to the presenter, which onPrepareOptionsMenu reads to pick which
        // menu items are shown.
        presenter.setSelectedTab(position);
    }

    private void checkNetworkAndPrefetch() {
        // Runs the version check only when a network is available; offline, nothing is started and
        // no retry is scheduled.
        if (NetworkChecker.isNetworkAvailable(getApplicationContext())) {
            new VersionCheckTask(context, true).execute();
        }
    }

    private void initServices() {
        // VideoInitTask runs on a ThreadUtil worker thread, while the download cache is started on
        // the calling thread.
        ThreadUtil.execute(new VideoInitTask(this));
        DownloadCache.getInstance(context.getApplicationContext()).startDownloads();
        // 设置Log
        HttpUtil.LOG_LEVEL = HttpUtil.HttpLogLevel.DETAIL;
    }

    final void initCacheService() {
        // The helper and the preload task share a DownloadProgressListener, and the task is handed
        // to a separate ConfigLoadThread, so preloading runs off the UI thread.
        AppHelper kit = new AppHelper(this);
        PreloadTask preloadTask = new PreloadTask(context.getApplicationContext(),
                new DownloadProgressListener(this, kit));
        new ConfigLoadThread(this, preloadTask).start();
    }

    /** 自动登录 */
    private void autoLogin() {
        UserInfo userInfo = EverStarApplication.userInfo;
        // Logs in again only if stored credentials say the user is logged in and a network is up;
        // otherwise the saved session is left untouched.
        if (userInfo.hasLogin() && NetworkChecker.isNetworkAvailable(context)) {
            LoginRequest request = new LoginRequest(userInfo.getPhoneNum(), userInfo.getPassword(),
                    userInfo.getTmDevice());
            new LoginTask(context.getApplicationContext(), request, new LoginRequiredHandler(this)).execute();
        }
    }

    private void addLoginListener() {
        // Registers on the application-wide userInfo, which outlives this activity, so onDestroy
        // removes it.
        loginListener = new UserInfoListener(this);
        EverStarApplication.userInfo.addListener(loginListener);
    }

    private void initAndLoad() {
        // The prompt is built here on the UI thread and passed into the runnable that runs on a
        // worker thread.
        ResourceDownloadPrompt downloadPrompt = new ResourceDownloadPrompt(this);
        FreeTopicCheckRunnable runnable = new FreeTopicCheckRunnable(this, downloadPrompt);
        ThreadUtil.execute(runnable);
    }

    /**
     * Delivered on a background thread, so the menu refresh is posted to the UI thread while the
     * file and preference work below stays off it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoginStatusChanged(UserEvent userEvent) {
        runOnUiThread(new RefreshMenuTask(this));
        // On Logout this clears the stored icon URL, deletes the cached userIcon.png under
        // productPath, blanks the image on userInfo and clears topic role history. Any other event
        // reloads topic roles from the server instead.
        if (userEvent == UserEvent.Logout) {
            PreferenceUtil.putString("UserIconUrl", "");
            File tempUserIcon = new File(EverStarApplication.productPath, "userIcon.png");
            if (tempUserIcon.exists()) {
                tempUserIcon.delete();
            }
            //清除所有专业类别记录
            EverStarApplication.userInfo.setImg("");
            TopicRoleType.clearTopicRoleHistory(this);
        } else {
            //还原所有专业类别
            TopicRoleType.getTopicRoleHistoryFromRomete(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean consumed = false;
        // Acts only on ACTION_DOWN of Back, so the matching key-up is not counted as a second
        // press.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Double-press exit: with lastBackPressTime 10000, a press at 13000 (3000 ms later)
            // goes to the view controller, and if it handles it, the time becomes 13000. A press
            // at 14500 (1500 ms later) then finishes and exits the app. If the controller returns
            // false, the time is not updated, so the next press is handled the same way again.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                consumed = viewController.handleBackPress();
                if (consumed) {
                    lastBackPressTime = System.currentTimeMillis();
                }
            } else {
                finish();
                EverStarApplication.getApp().exitApp();
            }
            // Back is always treated as consumed, even when the view controller ignored it, so
            // super never sees a Back key-down.
            consumed = true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
            // Home only shows a toast; consumed stays false, so the event still goes to super.
            ToastUtil.show("Home", Toast.LENGTH_SHORT);
        }
        if (!consumed) {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter state must be restored before the view controller binds to it, so the views
        // show the restored data.
        presenter = new MainPresenter(this);
        presenter.restoreState(savedInstanceState);

        viewController = new Main2Viewcontroler(this, R.layout.activity_main2);
        viewController.bindData(presenter);

        // Must be balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);

        initViews();
        PushConfig.init(context);// 百度推送初始化, 这里不做异常检查了
        AnalyticsTracker.start(context);

        // Login is attempted before the listener is added.
        autoLogin();
        addLoginListener();

        // 初始化访问服务
        initServices();
        // 初始化检查版本
        checkNetworkAndPrefetch();
        // 初始化下载，加载资源
        initAndLoad();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EverStarApplication.userInfo.removeListener(loginListener);
        LifecycleTracker.release(context);
        AnalyticsTracker.stop(context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Both cases open another screen; every path still returns the result of super.
        switch (id) {
            case R.id.main_action_login:
                ActivityNavigator.start(this, Login2Activity.class);
                break;
            case R.id.action_settings:
                startActivity(new Intent(this, Setting2Activity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Any exception while setting item visibility is logged and swallowed, and super is still
        // called.
        try {
            if (presenter == null) {
                return super.onPrepareOptionsMenu(menu);
            }
            // Settings is shown only on the last tab. With 4 fragments, it is visible only when
            // the selected tab is 3.
            if (presenter.getSelectedTab() == presenter.getFragments().size() - 1) {
                menu.findItem(R.id.action_settings).setVisible(true);
            } else {
                menu.findItem(R.id.action_settings).setVisible(false);
            }
            // Login is shown only when the user is logged out; the check at 224 then hides it
            // again on the last tab.
            if (EverStarApplication.userInfo.hasLogin()) {
                menu.findItem(R.id.main_action_login).setVisible(false);
            } else {
                menu.findItem(R.id.main_action_login).setVisible(true);
            }

            if (presenter.getSelectedTab() == presenter.getFragments().size() - 1) {
                menu.findItem(R.id.main_action_login).setVisible(false);
            }
        } catch (Exception e) {
            LogUtils.logException(getClass(), e);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
