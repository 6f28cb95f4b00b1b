package com.tellenix.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.AnalyticsConfig;
import com.tellenix.R;
import com.tellenix.bean.TopicLibFgtBean;
import com.tellenix.data.update.PreloadTask;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.service.EverStarService;
import com.tellenix.service.ServiceAction;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.util.AnimationUtil;
import com.tellenix.util.AppVersionUtils;
import com.tellenix.util.LogUtils;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.ThreadUtil;
import com.tellenix.util.constant.PrefKeys;
import com.tellenix.util.tools.ActivityNavigator;
import com.tellenix.util.tools.ExamDataSync;
import com.tellenix.video.util.NetworkChecker;

import java.util.Calendar;

public class SplashActivity extends BaseActivity {


    @Bind(R.id.iv_image_splash)
    ImageView mIvImageSplash;
    @Bind(R.id.tv_splash_version)
    TextView mTvSplashVersion;
    @Bind(R.id.loadingdot)
    ImageView mLoadingdot;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_copyright)
    TextView mTvCopyright;

    private boolean isFirstLaunch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launch only brought an existing task to the front, the screen closes without
        // inflating anything. The return keeps the rest of setup from running on a finishing
        // activity.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {

            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        Picasso.with(mContext).load(R.drawable.default_load).into(mIvImageSplash);

        // On API level 19 only, the splash image is moved down 100 pixels.
        if (Build.VERSION.SDK_INT == 19) {
            mIvImageSplash.setTranslationY(100);
        }

        mTvSplashVersion.setText("版本号:  " + AppVersionUtils.getVersionName(this));
        Calendar now = Calendar.getInstance();
        String Copyright = String.format(getString(R.string.copyright), now.get(Calendar.YEAR));
        mTvCopyright.setText(Copyright);
        AnalyticsConfig.setAppkey("YOUR_UMENG_APPKEY");
        AnalyticsConfig.setChannel("Umeng");

        // A missing preference counts as a first launch, because the default is true.
        isFirstLaunch = PreferenceUtil.getBoolean(this, PrefKeys.FIRST_LAUNCH, true);

        AlphaAnimation anim = AnimationUtil.createAlphaAnimation(300);
        // Repeating forever in REVERSE mode plays the fade backward on every other cycle, so the
        // dot pulses instead of snapping back to its start value.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);

        mLoadingdot.setAnimation(anim);
        mLoadingdot.startAnimation(anim);

        /**
         * 延迟200毫秒执行后续流程
         */
        Handler handler2 = new Handler();
        handler2.postDelayed(new SplashStartTask(this), 200);
    }


    /**
     * 基础数据进行预加载
     */
    final void preloadData() {
        final long startTime = System.currentTimeMillis();
        PreloadTask initThread = new PreloadTask(getApplicationContext(), new SplashUpdateListener(this, startTime));
        new SplashInitThread(this, initThread).start();
    }

    /**
     * 已登录且网络可用时，检查是否需要开始云同步
     */
    final void checkCloudSync() {
        try {
            if (NetworkChecker.isNetworkAvailable(this)
                    && EverStarApplication.userInfo.hasLogin()) {
                // Example: with no notes, wrong answers or favorites stored, the sum is 0 and a
                // sync starts. With 3 notes stored, a sync starts only if the sync_cloud
                // preference is set; it is false by default.
                int counts = TopicLibFgtBean.queryCount(this.getApplicationContext(), "MyNote")
                        + TopicLibFgtBean.queryCount(this.getApplicationContext(), "MyWrongSet")
                        + TopicLibFgtBean.queryCount(this.getApplicationContext(), "MyFavorite");
                if (counts == 0) {
                    startCloudSync();
                } else {
                    if (PreferenceUtil.getBoolean(this
                            .getApplicationContext(), "sync_cloud", false)) {
                        startCloudSync();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logException(getClass(), e);
        }
    }

    /**
     * 开始同步
     */
    private void startCloudSync() {
        ExamDataSync examSync = new ExamDataSync(this.getApplicationContext());
        // Each sync call receives null as its argument, and all three run on the same
        // ExamDataSync.
        examSync.syncFavoritesTask(null);
        examSync.syncWrongSetTask(null);
        examSync.fetchNotes(null);
    }

    protected void navigateNext() {

        EverStarService.startService(this, ServiceAction.AppStart);
        ThreadUtil.execute(new SplashCheckTask(this));

        LogUtils.info(getClass(), "onCreate,finish" + System.currentTimeMillis());
        // Both branches finish the splash so it does not stay on the back stack. The guide uses
        // the platform's fade animations, and the main screen uses the app's own.
        if (isFirstLaunch) {

            ActivityNavigator.launch(this, GuideActivity.class);
            this.finish();
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            Main2Activity.start(mContext);
            this.finish();
            this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns true without reaching super, so the key is consumed and cannot close the
        // splash. Other keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
