/*
 * Auto-playing image carousel: a ViewPager filled by BannerPagerAdapter, plus a row of indicator
 * dots that follow page changes. setData installs the adapter, rebuilds the dots from pageCount
 * and jumps to item 5000. onPageSelected maps any item position onto a dot with position %
 * pageCount. Timing runs through autoPlayHandler: scrollToNextPage moves one item when an adapter
 * exists and always queues another delayed message, while stopAutoPlay and setAutoPlay(false)
 * clear every queued message.
 */
package com.tellenix.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tellenix.R;
import com.tellenix.bean.VideoHomePageBean;

import java.util.ArrayList;

/**
 * 广告位控件
 */

public class Banner extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private RelativeLayout rootLayout;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    private ArrayList<ImageView> indicatorViews = new ArrayList<>();
    private Handler autoPlayHandler = new BannerHandler(this);
    private long autoPlayInterval = 5000;
    private boolean autoPlay = true;
    private boolean autoScroll = true;

    /**
     * Sets the number of dots and is the divisor in onPageSelected, so it must be nonzero before
     * any page is selected.
     */
    int pageCount;


    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent and then added as the only child, so it gets this layout's
        // default params.
        rootLayout = (RelativeLayout) inflate(getContext(), R.layout.view_frg_gallery, null);
        viewPager = (ViewPager) rootLayout.findViewById(R.id.viewPager);
        indicatorLayout = (LinearLayout) rootLayout.findViewById(R.id.indicatorLayout);
        addView(rootLayout);
        // No adapter exists yet during construction, so this call only queues the first delayed
        // message.
        if (autoPlay) {
            scrollToNextPage();
        }
    }

    private void bindTouchListener() {
        setOnTouchListener(new BannerTouchListener(this));
    }


    private void updateIndicators() {
        indicatorLayout.removeAllViews();
        indicatorViews.clear();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(7, 7, 7, 5);
            imageView.setLayoutParams(params);
            indicatorLayout.addView(imageView);
            indicatorViews.add(imageView);
            // The first dot starts selected and all others start disabled.
            imageView.setImageResource(i == 0 ? R.drawable.alternative_slide_indicator_selected : R.drawable.alternative_slide_indicator_disable);
        }
    }


    /**
     * 轮播自动跳转到下一页
     */
    public void scrollToNextPage(){
        // Without an adapter the page move is skipped, but the next message is still queued.
        if(viewPager.getAdapter()!=null){
            int currentItem = viewPager.getCurrentItem();
            viewPager.setCurrentItem(currentItem+1, true);
        }
        autoPlayHandler.sendEmptyMessageDelayed(0,autoPlayInterval);
    }

    /**
     * 停止定时轮播进程
     */
    public void stopAutoPlay() {
        autoPlayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicatorViews.size(); i++) {
            indicatorViews.get(i).setImageResource(R.drawable.alternative_slide_indicator_disable);
        }
        // Example: with pageCount 4, item 5003 lights dot 3.
        indicatorViews.get(position % pageCount).setImageResource(R.drawable.alternative_slide_indicator_selected);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setAutoPlay(boolean autoPlay) {
        // Enabling queues one delayed message; disabling drops every queued message.
        if (autoPlay) {
            autoPlayHandler.sendEmptyMessageDelayed(0, autoPlayInterval);
        } else {
            autoPlayHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 设置数据
     */
    public void setData(final VideoHomePageBean homePageBean) {
        final BannerPagerAdapter adapter = new BannerPagerAdapter(this, homePageBean);
        viewPager.setAdapter(adapter);
        // The dots are rebuilt from pageCount, so it must already match this data.
        updateIndicators();
        viewPager.addOnPageChangeListener(this);
        int value = 5000;
        // The listener is already attached, so this jump fires onPageSelected. For example, with
        // pageCount 3 it lights dot 2, since 5000 % 3 = 2.
        viewPager.setCurrentItem(value, false);
    }

    public void setShowIndicatorb(boolean show) {
        indicatorLayout.setVisibility(show?VISIBLE:GONE);
    }
}
