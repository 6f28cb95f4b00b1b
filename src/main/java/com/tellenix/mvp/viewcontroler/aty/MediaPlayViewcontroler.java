/*
 * Drives the media play screen. The constructor sets the screen layout. bindData looks up the two
 * image buttons and the player container, then inserts a content view built from the presenter.
 * requestVideo fetches video information asynchronously and hands it to a callback. After a
 * purchase, release frees the player and onPurchaseSuccess refreshes the content view and shows a
 * notice. Getters expose the player, tabs and container to other classes.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tellenix.R;
import com.tellenix.mvp.impl.MediaPlayPresenter;
import com.tellenix.mvp.presenter.activity.MediaPlayActivity;
import com.tellenix.mvp.viewcontroler.base.BaseViewControler;
import com.tellenix.ui.adapter.FragmentTitlePagerAdapter;
import com.tellenix.ui.view.BuyStatusView;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;
import com.tellenix.util.StringUtils;
import com.tellenix.video.util.VideoUrlDecoder;
import com.tellenix.video.play.EverStarVideoPlayerControler;

import fm.jiecao.jcvideoplayer_lib.d_2;

public class MediaPlayViewcontroler extends BaseViewControler<MediaPlayActivity,MediaPlayPresenter>{
    @Bind(R.id.videoplayer)
    EverStarVideoPlayerControler mEverStarVideoPlayerControler;
    @Bind(R.id.tablayout)
    TabLayout mTablayout;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.ll_qq_consult)
    LinearLayout mLlQqConsult;
    @Bind(R.id.ll_tel_consult)
    LinearLayout mLlTelConsult;
    @Bind(R.id.ll_buy)
    LinearLayout mLlBuy;
    @Bind(R.id.tv_buy_text)
    TextView mTvBuyText;
    /**
     * These three are found in bindData rather than bound by annotation, so they stay null until
     * bindData runs.
     */
    ImageView ivFirst;
    ImageView ivSecond;
    FrameLayout flPlayerContainer;
    FragmentTitlePagerAdapter dataHolder;
    /**
     * Set only in bindData. onPurchaseSuccess checks it for null, so a purchase reported before
     * bindData does nothing.
     */
    private BuyStatusView playerView;
    private AlertDialog dialog;

    public MediaPlayViewcontroler(@NonNull MediaPlayActivity activity,@LayoutRes int layoutId) {
        super(activity, layoutId);
        activity.setContentView(R.layout.activity_ss);
    }

    /**
     * 购买成功后，刷新当前购买详情页面
     */
    public void onPurchaseSuccess() {
        // Both conditions gate the refresh, the log and the notice together. The long Snackbar is
        // anchored on the content view and shows its text in the orange color resource.
        if (playerView!=null&&playerView.needsRefresh()) {
            playerView.refresh();
            LogUtils.info(MediaPlayActivity.class, "购买后刷新页面成功");
            Snackbar
                    .make(
                            playerView,
                            StringUtils
                                    .getColoredText("      购买成功,请稍候！", playerView
                                            .getResources().getColor(R.color.zuoti_guanli_text_color_orange)),
                            Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void bindData(MediaPlayPresenter presenter) {
        ivFirst = (ImageView) activity.findViewById(R.id.ivFirst);
        // The activity is the click listener for both images, so their clicks are handled there
        // and not in this controller.
        ivFirst.setOnClickListener(activity);
        ivFirst.setVisibility(View.VISIBLE);
        ivSecond = (ImageView) activity.findViewById(R.id.ivSecond);
        ivSecond.setOnClickListener(activity);
        flPlayerContainer = (FrameLayout) activity
                .findViewById(R.id.flPlayerContainer);
        // The content view gets this controller, the activity and the presenter. It is kept in
        // playerView so that later purchase refreshes reach it.
        playerView=new MediaPlayContentView(this,activity,presenter);
        flPlayerContainer.addView(playerView);
    }

    public void requestVideo(String arg) {
        // The argument is decoded into the URL first. The NetFirst policy is passed to the cache
        // client, and VideoInfoCallback receives this controller to act on the result.
        String url= VideoUrlDecoder.decode(arg);
        CachedHttpClient.getInstance(activity.getApplicationContext()).loadAsync(CachePolicy.NetFirst,url,new VideoInfoCallback(this));
    }

    /**
     * 购买成功后释放正在播放的视频，再刷新页面
     */
    public void release() {
        // The player is released first, and then the same gated refresh as onPurchaseSuccess runs.
        mEverStarVideoPlayerControler.safeRelease(d_2.a().b);
        onPurchaseSuccess();
    }

    public EverStarVideoPlayerControler getPlayerControl() {
        return mEverStarVideoPlayerControler;
    }

    public TabLayout getTabLayout() {
        return mTablayout;
    }

    public void clickPlayButton() {
        // Triggers the play button's own click handling, as if the user had tapped it.
        mEverStarVideoPlayerControler.playButton.performClick();
    }

    public View getPlayerContainer() {
        return flPlayerContainer;
    }
}
