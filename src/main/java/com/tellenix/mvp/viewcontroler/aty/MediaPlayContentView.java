/*
 * Supplies the content view, data and error text for a BuyStatusView-based media play screen,
 * writing into the view fields of a shared MediaPlayViewcontroler. createContentView inflates and
 * binds the layout and sends its clicks to the activity. loadData takes play data from the
 * activity. onLoadSuccess fills the player, tabs and buy bar from the presenter, and
 * MediaPlayPageChangeListener reads the controller and presenter back through this object.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.tellenix.mvp.impl.MediaPlayPresenter;
import com.tellenix.mvp.presenter.activity.MediaPlayActivity;
import com.tellenix.ui.adapter.FragmentTitlePagerAdapter;
import com.tellenix.ui.view.BuyStatusView;
import com.tellenix.video.util.NetworkChecker;

class MediaPlayContentView extends BuyStatusView {
    final MediaPlayViewcontroler viewController;
    final MediaPlayPresenter presenter;

    MediaPlayContentView(MediaPlayViewcontroler viewController, Context context, MediaPlayPresenter presenter) {
        super(context);
        this.viewController = viewController;
        this.presenter = presenter;
    }

    @Override
    public View createContentView() {
        // Hidden here and shown again in onLoadSuccess.
        viewController.ivSecond.setVisibility(View.GONE);
        View view = View.inflate(viewController.activity, 2130903106, null);
        // Binding fills the controller's view fields from the inflated layout, so it must come
        // before the listener calls below.
        ButterKnife.bind(viewController, view);
        // The activity must implement View.OnClickListener, or this cast throws
        // ClassCastException.
        viewController.mLlQqConsult.setOnClickListener((View.OnClickListener)viewController.activity);
        viewController.mLlTelConsult.setOnClickListener((View.OnClickListener)viewController.activity);
        viewController.ivSecond.setOnClickListener((View.OnClickListener) viewController.activity);
        viewController.ivFirst.setOnClickListener((View.OnClickListener) viewController.activity);
        viewController.mLlBuy.setOnClickListener((View.OnClickListener) viewController.activity);
        ((MediaPlayActivity)viewController.activity).setPlayerListener(viewController.mEverStarVideoPlayerControler);
        return view;
    }

    @Override
    public Object loadData() {
        return ((MediaPlayActivity)viewController.activity).getPlayData();
    }

    @Override
    public void onLoadSuccess() {
        // Play info is set only while the player is idle, but the video request below runs on
        // every load.
        if(viewController.mEverStarVideoPlayerControler.isIdle()){
            viewController.mEverStarVideoPlayerControler.setPlayInfo(presenter.getPlayInfo());
        }
        viewController.requestVideo(presenter.getPlayInfo().getVideoId());

        viewController.mEverStarVideoPlayerControler.placeholderView.setVisibility(View.GONE);
        viewController.ivSecond.setVisibility(View.VISIBLE);
        if (presenter.getVideoDetail().isVip()){
            viewController.mLlBottom.setVisibility(View.GONE);
        }
        // A new adapter replaces the old one on each successful load.
        viewController.dataHolder = null;

        viewController.dataHolder = new FragmentTitlePagerAdapter(((MediaPlayActivity)viewController.activity).getSupportFragmentManager(), presenter.getTabs());
        viewController.mViewpager.setAdapter(viewController.dataHolder);
        // The limit equals the tab count, so every tab page stays alive while others are shown.
        viewController.mViewpager.setOffscreenPageLimit(presenter.getTabs().size());
        viewController.mTablayout.setupWithViewPager(viewController.mViewpager);
        int primaryPage = presenter.getDoorBell().getPrimaryPage();
        // VIP的用户直接打开第二页
        if (presenter.getVideoDetail().isVip()){
            primaryPage = 1;
        }
        // Passing false jumps to the page without a scroll animation.
        viewController.mViewpager.setCurrentItem(primaryPage, false);
        viewController.mViewpager.addOnPageChangeListener(new MediaPlayPageChangeListener(this));
        boolean goumai = presenter.getVideoDetail().getDetail().isGoumai();
        // When the item cannot be bought, the buy button is disabled, relabelled and dimmed to 60%
        // opacity.
        if (!goumai) {
            viewController.mLlBuy.setEnabled(false);
            viewController.mTvBuyText.setText(2131231070);
            viewController.mLlBuy.setAlpha(0.6f);
        }
    }

    @Override
    public CharSequence getErrorMessage() {
        // Gives the course-not-found message when the network is connected, and the no-network
        // message otherwise.
        return NetworkChecker.isNetworkConnected(((MediaPlayActivity)viewController.activity).getApplicationContext())?"课程找不到了":"网络连不上了";
    }
}
