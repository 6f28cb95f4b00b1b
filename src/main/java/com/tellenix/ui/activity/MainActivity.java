/*
 * Runs the app's home screen: a slide-out side menu plus a grid of entries that open paper lists,
 * favourite-style lists, rankings, charging and the exam guide. onCreate registers with EventBus,
 * builds and wires the views, starts push and then either shows a push message from the launching
 * intent or checks for an update, sends a login request again and registers a connectivity
 * receiver; onDestroy undoes the registrations. Taps on every wired view reach onClick, which lets
 * an open menu close first for grid entries and otherwise hands the id to handleClick. handleClick
 * writes the static ExamConfig counters before starting the target screen and asks logged-out
 * users to log in for guarded entries. Login state is drawn from the application-wide UserInfo by
 * refreshLoginState and updated later by MemberEvent posts.
 */
package com.tellenix.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.tellenix.R;
import com.tellenix.task.LoginRequest;
import com.tellenix.task.LoginTask;
import com.tellenix.event.MemberEvent;
import com.tellenix.baidupush.PushConfig;
import com.tellenix.enumerate.PageSet;
import com.tellenix.exam.ExamConfig;
import com.tellenix.exam.FavoriteShowList;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.tracker.AnalyticsTracker;
import com.tellenix.service.DownloadService;
import com.tellenix.testapp.DebugConfig;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.widget.MiniNotification;
import com.tellenix.ui.widget.UserIcon;
import com.tellenix.update.ApkUpdater;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.constant.PrefKeys;
import com.tellenix.util.tools.ActivityNavigator;
import com.tellenix.util.tools.AppHelper;
import com.tellenix.util.tools.ConfirmDialog;
import com.tellenix.util.tools.ExamDataSync;
import com.tellenix.util.tools.SlideMenu;
import com.tellenix.video.util.NetworkChecker;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
@Deprecated
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static String defaultPageName;
    public static final String KEY_QQ_GROUP = "QQ_qun";
    public static final int MSG_UPDATE_USER = 3;
    public static final int MSG_UPDATE_VIP = 4;
    public static final int MSG_DOWNLOAD_START = 10;
    public static final int MSG_DOWNLOAD_ERROR = 13;

    public static final int MSG_DOWNLOAD_PROGRESS = 11;
    public static final int MSG_DOWNLOAD_DONE = 12;
    public static final int NOTICE_TIP = 14;
    public static final int NOTICE_CHARGE = 15;
    private RelativeLayout contentLayout;
    private LinearLayout freeTopicLayout;
    private LinearLayout mockExamLayout;
    private LinearLayout historyLayout;
    private LinearLayout forecastLayout;
    private LinearLayout examLayout;
    private LinearLayout downloadLayout;
    private LinearLayout wrongTopicLayout;
    private LinearLayout examGuideLayout;
    private LinearLayout collectionLayout;
    private LinearLayout noteLayout;
    private LinearLayout aboutLayout;
    private LinearLayout chargeLayout;
    private LinearLayout topicRankLayout;
    private LinearLayout myRankLayout;
    private ImageView avatarImage;
    private ImageView avatarBackgroundImage;
    private TextView freeTopicText;
    private TextView mockExamText;
    private TextView historyText;
    private TextView forecastText;
    private ImageButton menuButton;
    private ImageButton loginButton;
    private SlideMenu slideMenu;
    private IntentFilter networkFilter;
    /**
     * Kept in a field so onDestroy can unregister the same instance that registerNetworkReceiver
     * registered; unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private AnalyticsTracker networkReceiver;
    private TextView titleText;
    private TextView headerNameText;
    /**
     * Filled by ButterKnife.bind in initViews; onActivityResult forwards every result to it, so it
     * must be bound before any result arrives.
     */
    @Bind(R.id.iv_user_icon) UserIcon mUserIconMain;
    private TextView accountText;
    private TextView sideNameText;
    private RelativeLayout profileLayout;
    private RelativeLayout scoreLayout;
    private RelativeLayout studyLayout;
    private RelativeLayout practiceLayout;
    private RelativeLayout reviewLayout;
    private RelativeLayout logoutLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout settingsLayout;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint rather than exit.
     */
    private long lastBackPressTime = 0;
    private MiniNotification miniNotification;
    /**
     * Created during field initialisation, before onCreate runs; initPush uses it only when no
     * push message is shown.
     */
    ApkUpdater startupChecker = new ApkUpdater(MainActivity.this);
    int pageIndex = 1;
    AppHelper helper;
    int tapCount = 0;
    int retryCount = 0;
    UserIcon userIcon;
    boolean isLoading = false;
    /**
     * Pending messages and callbacks of this handler are dropped in onDestroy, so none run against
     * a finished activity.
     */
    private Handler handler = new MainMessageHandler(this);
    /**
     * The activity itself, used as the Context for preference reads and the network check.
     */
    private Context appContext=this;

    /**
     * Listens for connectivity changes for as long as the activity lives; called last in onCreate
     * and paired with the unregister in onDestroy.
     */
    private void registerNetworkReceiver() {
        networkFilter = new IntentFilter();
        networkFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new AnalyticsTracker();
        this.registerReceiver(networkReceiver, networkFilter);
    }

    /**
     * Sends a fresh login request built from the phone number, password and device value held in
     * EverStarApplication.userInfo, each time this screen is created.
     */
    private void syncUserInfo() {
        final UserInfo user = EverStarApplication.userInfo;
        LoginRequest loginRequest = new LoginRequest(user.getPhoneNum(), user.getPassword(), user.getTmDevice());
        LoginTask task = new LoginTask(this, loginRequest, null);
        task.execute();
    }
    /**
     * 初始化百度推送配置信息
     */
    private void initPush() {
        // Push is started only when the api_key value is present and not blank; otherwise push
        // registration is skipped without any message.
        String appid = PushConfig.getMetaValue(this, "api_key");
        if (appid != null && (!"".equals(appid.trim()))) {
            PushManager.startWork(getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY, appid);
        }
        //如果有推送消息，则要弹出来进行显示，否则检查更新
        Intent intent = getIntent();
        // Only when the launching intent carries both of these extras, non-null and non-blank, are
        // they shown in a dialog, and in that case the update check below is skipped for this
        // launch.
        String title = intent.getStringExtra("com.baidu.push.title");
        String description = intent.getStringExtra("com.baidu.push.description");
        //判断是否需要进行更新
        if(title != null && (!title.trim().equals("")) && description != null && (!description.trim().equals(""))){
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(description)
                    .setPositiveButton("确定", new DismissDialogListener(this)).show();
        }else if (NetworkChecker.isNetworkAvailable(appContext) && DebugConfig.enableUpdate) {
            // Runs only when the network is reachable and DebugConfig.enableUpdate is set.
            startupChecker.checkVersion();
        }
    }
    /**
     * Inflates the layout, looks up and wires every clickable view to onClick and fills the page
     * captions; the order matters because refreshLoginState reads the text views and
     * miniNotification, which must already be assigned.
     */
    private void initViews() {
        setContentView(R.layout.activity_main);
        // Must follow setContentView, since the binder looks the icon up in the inflated layout
        // and findRequiredView fails if it is absent.
        ButterKnife.bind(this);
        slideMenu = (SlideMenu) this.findViewById(R.id.slideMenu);
        //标题，控制按钮
        titleText = (TextView) this.findViewById(R.id.top_title);
        titleText.setText(R.string.product_name);
        menuButton = (ImageButton) this.findViewById(R.id.top_menu);
        loginButton = (ImageButton) this.findViewById(R.id.top_pattern);
        avatarImage = (ImageView) this.findViewById(R.id.user_icon);
        menuButton.setImageResource(R.drawable.navigation_drawer_selector);
        loginButton.setImageResource(R.drawable.mm_selector);
        loginButton.setBackgroundResource(R.drawable.achievement_quiz_sel);
        loginButton.setVisibility(View.VISIBLE);
        //侧边菜单
        sideNameText = (TextView) this.findViewById(R.id.left_name);
        headerNameText = (TextView) this.findViewById(R.id.top_name);
        accountText = (TextView) this.findViewById(R.id.left_account);
        avatarBackgroundImage = (ImageView) this.findViewById(R.id.left_avatar_bg);
        contentLayout = (RelativeLayout) this.findViewById(R.id.main_content);
        profileLayout = (RelativeLayout) this.findViewById(R.id.left_profile);
        scoreLayout = (RelativeLayout) this.findViewById(R.id.left_score);
        studyLayout = (RelativeLayout) this.findViewById(R.id.left_study);
        practiceLayout = (RelativeLayout) this.findViewById(R.id.left_practice);
        reviewLayout = (RelativeLayout) this.findViewById(R.id.left_review);
        logoutLayout = (RelativeLayout) this.findViewById(R.id.left_logout);
        shareLayout = (RelativeLayout) this.findViewById(R.id.left_share);
        feedbackLayout = (RelativeLayout) this.findViewById(R.id.left_feedback);
        settingsLayout = (RelativeLayout) this.findViewById(R.id.left_settings);
        headerNameText.setOnClickListener(this);
        sideNameText.setOnClickListener(this);
        //菜单项
        freeTopicLayout = (LinearLayout) this.findViewById(R.id.btn_freeTopic);
        historyLayout = (LinearLayout) this.findViewById(R.id.btn_historyTopic);
        forecastLayout = (LinearLayout) this.findViewById(R.id.btn_forecastTopic);
        examLayout = (LinearLayout) this.findViewById(2131690114);
        wrongTopicLayout = (LinearLayout) this.findViewById(R.id.btn_wrong);
        examGuideLayout = (LinearLayout) this.findViewById(R.id.btn_exam_guide);
        mockExamLayout = (LinearLayout) this.findViewById(R.id.btn_mockTopic);
        collectionLayout = (LinearLayout) this.findViewById(R.id.btn_collection);
        noteLayout = (LinearLayout) this.findViewById(R.id.btn_notebook);
        chargeLayout = (LinearLayout) this.findViewById(R.id.btn_charge);
        topicRankLayout = (LinearLayout) this.findViewById(R.id.btn_pattarns_ranking);
        myRankLayout = (LinearLayout) findViewById(R.id.btn_self_score);
        //底部信息展示
        freeTopicText = (TextView) this.findViewById(R.id.free_topic_text);
        mockExamText = (TextView) this.findViewById(R.id.mockExamText);
        historyText = (TextView) this.findViewById(R.id.historyTopicText);
        forecastText = (TextView) this.findViewById(R.id.forecastTopicText);
        //菜单点击注册
        freeTopicLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        forecastLayout.setOnClickListener(this);
        examLayout.setOnClickListener(this);
        wrongTopicLayout.setOnClickListener(this);
        examGuideLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        noteLayout.setOnClickListener(this);
        chargeLayout.setOnClickListener(this);
        mockExamLayout.setOnClickListener(this);
        topicRankLayout.setOnClickListener(this);
        myRankLayout.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        profileLayout.setOnClickListener(this);
        scoreLayout.setOnClickListener(this);
        studyLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        practiceLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        reviewLayout.setOnClickListener(this);

        settingsLayout.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        avatarImage.setOnClickListener(this);

        // Loads the page names before the bottom captions below read them through getStr.
        PageSet.initNameFromXml(this);
        freeTopicText.setText(PageSet.FreeTopic.getStr());
        forecastText.setText(PageSet.ForecastTopic.getStr());
        mockExamText.setText(PageSet.MockExam.getStr());
        // Has to run before refreshLoginState, which calls loadAd on miniNotification when a user
        // is logged in.
        initMiniNotification();
        //初始化副助
        helper = new AppHelper(this);
        //refresh data
        this.refreshLoginState();
        //提示充值
        if(PreferenceUtil.getBoolean(appContext, PrefKeys.FIRST_CHARGE_TIP,true)){
            // Shown only while the FIRST_CHARGE_TIP preference is true (default true); the flag is
            // written false right after, so the delayed notice and toast appear on the first run
            // only.
            miniNotification.showDelayed(NOTICE_CHARGE, 2000);
            ToastUtil.showMessage("一次充值，终生使用", Toast.LENGTH_SHORT);
            PreferenceUtil.putBoolean(this,PrefKeys.FIRST_CHARGE_TIP,false);
        }
    }

    /**
     * Assigns miniNotification and calls loadAd once at startup; refreshLoginState and onUserEvent
     * call it again after a login.
     */
    private void initMiniNotification() {
        miniNotification = (MiniNotification) this.findViewById(R.id.mini_notification);
        miniNotification.loadAd();
    }

    /**
     * Redraws the header name, side-menu name, account line, avatars and logout row from
     * EverStarApplication.userInfo.
     */
    public void refreshLoginState() {
        final UserInfo user = EverStarApplication.userInfo;
        // The logged-out branch clears any VIP badge and shows the login labels; the logout row is
        // made visible here and hidden in the logged-in branch.
        if (!user.hasLogin()) {
            headerNameText.setText("登录");
            sideNameText.setText("登录");
            accountText.setText("账号登录");
            avatarImage.setBackgroundResource(R.drawable.d_profileicon_sel);
            avatarBackgroundImage.setBackgroundResource(R.drawable.d_profileicon_sel);
            sideNameText.setCompoundDrawables(null, null, null, null);
            headerNameText.setCompoundDrawables(null, null, null, null);
            logoutLayout.setVisibility(View.VISIBLE);
        } else {
            // The badge is only ever added on this path: a logged-in non-VIP user keeps whatever
            // compound drawables the two text views already had.
            if (EverStarApplication.userInfo.isVip()) {
                // setCompoundDrawables draws a drawable only inside its bounds, so the bounds are
                // set to its minimum size first; the one drawable object is shared by both text
                // views.
                Drawable drawable = getResources().getDrawable(R.drawable.v_check);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                sideNameText.setCompoundDrawables(null, null, drawable, null);
                headerNameText.setCompoundDrawables(null, null, drawable, null);
            }
            headerNameText.setText(user.username);
            sideNameText.setText(user.username);
            miniNotification.loadAd();
            accountText.setText("退出登录");
            logoutLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Performs the action for a view id, reached from onClick and from onActivityResult. Most
     * entries write the static ExamConfig fields itemCounter, MAX_ITEM_COUNT and sometimes
     * latestVersion from the matching PageSet value before starting a screen, so that global state
     * matches the page being opened. Ids without a case hit default and do nothing.
     */
    public void handleClick(int id) {
        final UserInfo user = EverStarApplication.userInfo;
        ExamDataSync syncUtil = new ExamDataSync(MainActivity.this);
        switch (id) {
            case R.id.top_menu:
                if (slideMenu.isMenuClosed()) {
                    slideMenu.openMenu();
                } else {
                    slideMenu.closeMenu();
                }
                break;
            // Logged-out users get a confirm dialog whose confirm action is MainLoginLauncher;
            // logged-in users go straight to ScanActivity.
            case R.id.top_pattern:
                Intent intent = null;
                if (!user.hasLogin()) {
                    new ConfirmDialog(this).show("亲！登录后即可免费使用章节练习并开启我的排名功能，请问您是否要登录？",
                            "暂不登录", "立即登录", new MainLoginLauncher(MainActivity.this));
                } else {
                    intent = new Intent(this, ScanActivity.class);
                    this.startActivity(intent);
                }
                break;
            // Needs no login and is the entry reopened from onActivityResult; latestVersion is
            // reset to 0 before the list opens.
            case R.id.btn_freeTopic:
                ExamConfig.latestVersion = 0;
                ExamConfig.itemCounter = PageSet.FreeTopic.getValue();
                ExamConfig.MAX_ITEM_COUNT = PageSet.FreeTopic.getValue();
                PapersActivity.start(this, PageSet.FreeTopic);
                break;
            case R.id.btn_historyTopic:
                // itemCounter is written before the login check, so it changes even when the user
                // declines to log in and no screen opens.
                ExamConfig.itemCounter = PageSet.HistoryTopic.getValue();
                if (!user.hasLogin()) {
                    new ConfirmDialog(this).show("亲！登录后即可使用此功能，请问您是否要登录？", "暂不登录", "立即登录",
                            new MainLoginJump(MainActivity.this));
                } else {
                    PapersActivity.start(this, PageSet.HistoryTopic);
                }
                break;
            // Unlike history, the forecast and mock entries reset latestVersion and MAX_ITEM_COUNT
            // only after the login check passes.
            case R.id.btn_forecastTopic:
                ExamConfig.itemCounter = PageSet.ForecastTopic.getValue();
                if (!user.hasLogin()) {
                    new ConfirmDialog(this).show("亲！登录后即可使用此功能，请问您是否要登录？", "暂不登录", "立即登录", new MainLoginOpener(
                            MainActivity.this));
                } else {
                    ExamConfig.latestVersion = 0;
                    ExamConfig.MAX_ITEM_COUNT = PageSet.ForecastTopic.getValue();
                    PapersActivity.start(this, PageSet.ForecastTopic);
                }
                break;
            case R.id.btn_mockTopic:
                ExamConfig.itemCounter = PageSet.MockExam.getValue();
                if (!user.hasLogin()) {
                    new ConfirmDialog(this).show("亲！登录后即可免费使用章节练习并开启我的排名功能，请问您是否要登录？",
                            "暂不登录", "立即登录", new MainRelogin(
                            MainActivity.this));
                } else {
                    ExamConfig.latestVersion = 0;
                    ExamConfig.MAX_ITEM_COUNT = PageSet.MockExam.getValue();
                    PapersActivity.start(this, PageSet.MockExam);
                }
                break;
            case R.id.btn_notebook:
                // The guest username gets a not-logged-in toast, but the check does not return, so
                // the list screen still opens afterwards; wrong topics and collections follow the
                // same pattern.
                if (user.username.compareTo("guestKuaiJiCongYe") == 0) {
                    Toast.makeText(getApplicationContext(), getString(R.string.tip_not_login),
                            Toast.LENGTH_SHORT).show();
                }
                // Notebook, wrong topics and collections all start FavoriteShowList; the three
                // cases differ only in the ExamConfig values set before startActivity.
                ExamConfig.itemCounter = PageSet.MyNote.getValue();
                ExamConfig.MAX_ITEM_COUNT = PageSet.MyNote.getValue();
                intent = new Intent();
                intent.setClass(this, FavoriteShowList.class);
                this.startActivity(intent);
                break;
            case R.id.btn_wrong:
                if (user.username.compareTo("guestKuaiJiCongYe") == 0) {
                    Toast.makeText(getApplicationContext(), getString(R.string.tip_not_login),
                            Toast.LENGTH_SHORT).show();
                }
                ExamConfig.latestVersion = 0;
                ExamConfig.itemCounter = PageSet.MyWrongTopic.getValue();
                ExamConfig.MAX_ITEM_COUNT = PageSet.MyWrongTopic.getValue();
                intent = new Intent();
                intent.setClass(this, FavoriteShowList.class);
                this.startActivity(intent);
                break;
            case R.id.btn_collection:
                if (user.username.compareTo("guestKuaiJiCongYe") == 0) {
                    Toast.makeText(getApplicationContext(), getString(R.string.tip_not_login),
                            Toast.LENGTH_SHORT).show();
                }
                ExamConfig.latestVersion = 0;
                ExamConfig.itemCounter = PageSet.MyCollection.getValue();
                ExamConfig.MAX_ITEM_COUNT = PageSet.MyCollection.getValue();
                intent = new Intent();
                intent.setClass(this, FavoriteShowList.class);
                this.startActivity(intent);
                break;
            // Counter values are written only after the login check, and only logged-in users
            // reach ChargeActivity.
            case R.id.btn_charge:
                if (!user.hasLogin()) {
                    new ConfirmDialog(this).show("亲！登录后即可使用此功能，请问您是否要登录？", "暂不登录", "立即登录", new MainLoginStarter(MainActivity.this));
                } else {
                    ExamConfig.itemCounter = PageSet.ChargeSoft.getValue();
                    ExamConfig.MAX_ITEM_COUNT = PageSet.ChargeSoft.getValue();
                    intent = new Intent(this, ChargeActivity.class);
                    this.startActivity(intent);
                }
                break;
            // Both ranking entries open without a login check.
            case R.id.btn_pattarns_ranking:
                ExamConfig.itemCounter = PageSet.TopicRank.getValue();
                ExamConfig.latestVersion = 0;
                ExamConfig.MAX_ITEM_COUNT = PageSet.TopicRank.getValue();
                this.startActivity(new Intent(this, PapersRankActivity.class));
                break;
            case R.id.btn_self_score:
                ExamConfig.latestVersion = 0;
                ExamConfig.itemCounter = PageSet.MyRank.getValue();
                ExamConfig.MAX_ITEM_COUNT = PageSet.MyRank.getValue();
                this.startActivity(new Intent(this, RankingMainPageActivity.class));
                break;
            case R.id.btn_exam_guide:
                ExamConfig.latestVersion = 0;
                ExamConfig.itemCounter = PageSet.ExamGuide.getValue();
                ExamConfig.MAX_ITEM_COUNT = PageSet.ExamGuide.getValue();
                final Intent intent2 = new Intent();
                // DebugConfig.enableLogin switches this entry between Main2Activity and
                // ExamGuideActivity; intent2 is built in both branches but started only in the
                // second.
                if (DebugConfig.enableLogin) {
                    ActivityNavigator.start(this, Main2Activity.class);
                } else {
                    intent2.setClass(this, ExamGuideActivity.class);
                    startActivity(intent2);
                }

                break;
            case R.id.user_icon:
                // An open menu is closed first; only with the menu closed does a logged-out user
                // get the login prompt, and a logged-in user's tap does nothing here.
                if (!slideMenu.isMenuClosed()) {
                    slideMenu.closeMenu();
                } else if (!user.hasLogin()) {
                    new ConfirmDialog(this).show("亲！快快登陆账号，获取属于自已的个人中心吧，请问您是否要登录？", "暂不登录", "立即登录", new MainLoginRouter(MainActivity.this));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, which the view updates need. ISVIP adds the badge as
     * refreshLoginState does; any other event is treated as a completed login and shows the phone
     * number rather than the username shown by refreshLoginState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MemberEvent memberEvent) {
        if (memberEvent == MemberEvent.ISVIP) {
            Drawable drawable = getResources().getDrawable(R.drawable.v_check);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            sideNameText.setCompoundDrawables(null, null, drawable, null);
            headerNameText.setCompoundDrawables(null, null, drawable, null);
        } else {
            final UserInfo user = EverStarApplication.userInfo;
            headerNameText.setText(user.getPhoneNum());
            sideNameText.setText(user.getPhoneNum());
            miniNotification.loadAd();
            accountText.setText("退出登录");
            logoutLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 在存储根目录下创建 nomedia 文件
     */
    public void createNoMediaFile() {
        // The Android media scanner skips a directory holding a file named .nomedia, so files
        // under storageRootPath stay out of media listings.
        final File file = new File(ExamConfig.storageRootPath, ".nomedia");
        try {
            // createNewFile leaves an existing file alone. Only an IOException
            // is caught and printed.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Only the key-down of a back press is handled here; the key-up goes on to super.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (slideMenu.isMenuClosed()) {
                // Two presses within 2000 ms exit: a press at t shows the hint and stores t; a
                // second at t+1500 gives 1500, not over 2000, so the activity finishes and the app
                // exits, while one at t+2500 shows the hint again and restarts the window.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次返回键退出应用", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    finish();
                    EverStarApplication.getApp().exitApp();
                }
            } else {
                // With the menu open, back only closes it and does not count toward the exit.
                slideMenu.closeMenu();
            }
            // Consuming the key-down keeps the default back handling from finishing the activity
            // on the first press.
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the bound user icon first, whatever its request code.
        mUserIconMain.onActivityResult(requestCode, resultCode, data);
        // A result code of 666 from any started screen reopens the free-topic list through
        // handleClick and tells the user to download resources again.
        if (resultCode == 666) {
            handleClick(R.id.btn_freeTopic);
            ToastUtil.showAlert("请重新下载资源", Toast.LENGTH_SHORT);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View view) {
        // Grid entries only close the side menu when it is open; every other id goes straight to
        // handleClick.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.btn_freeTopic:
            case R.id.btn_mockTopic:
            case R.id.btn_historyTopic:
            case R.id.btn_forecastTopic:
            case R.id.btn_collection:
            case R.id.btn_notebook:
            case R.id.btn_wrong:
            case R.id.btn_exam_guide:
            case R.id.btn_pattarns_ranking:
                if (!slideMenu.isMenuClosed()) {
                    slideMenu.closeMenu();
                } else {
                    handleClick(viewId);
                }
                break;
            default:
                handleClick(viewId);
                break;
        }
        // Runs after the first switch for every tap; left_name has no case in handleClick, so it
        // is acted on only here.
        switch (view.getId()) {
            case R.id.left_name:
                final TextView textView = ((TextView) view);
                // The name opens LoginActivity only while it shows the logged-out label that
                // refreshLoginState writes.
                if (textView.getText().equals("登录")) {
                    ActivityNavigator.start(this, LoginActivity.class);
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views are built; the matching unregister in onDestroy stops
        // EventBus from holding this activity after it ends.
        EventBus.getDefault().register(this);
        initViews();
        initPush();
        // Runs on every creation of the activity, including a recreation after a configuration
        // change.
        syncUserInfo();
        registerNetworkReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from registerNetworkReceiver; each activity instance registers
        // and unregisters it once.
        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
        // Passing null removes every pending callback and message of the handler.
        handler.removeCallbacksAndMessages(null);
        // Stops DownloadService whenever this activity is destroyed, whether or not this screen
        // started it.
        stopService(new Intent(this, DownloadService.class));
    }
}
