/*
 * Feeds the banner ViewPager with ad slides, reporting a large fixed page count so swiping appears
 * endless while positions wrap onto the real ad list. The constructor writes the ad count into
 * banner.pageCount, which getCount and instantiateItem both read. Each page is a new
 * BannerItemView whose image view is added to the container and returned as the page key.
 */
package com.tellenix.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.bean.VideoHomePageBean;

class BannerPagerAdapter extends PagerAdapter {
    final Banner banner;

    private VideoHomePageBean ads;

    public BannerPagerAdapter(Banner banner, VideoHomePageBean advertiseBean) {
        this.banner = banner;
        this.ads = advertiseBean;
        banner.pageCount = advertiseBean.getAds().size();
    }

    @Override
    public int getCount() {
        // The virtual page count, far larger than the ad list, or none when there are no ads.
        return banner.pageCount == 0 ? 0 : 10000;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        //当ViewPager需要去判断拿出来的View和当前的ViewPager的Object是否是一个东西
        return (View) o == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //播放广告
        VideoHomePageBean.BannerItemBean bean = ads.getAds().get(position % banner.pageCount);

        BannerItemView imageView = new BannerItemView(container.getContext());
        imageView.setData(bean, ads.getBasepath());
        imageView.loadImage();

        container.addView(imageView.getView());
        return imageView.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        //ViewPager需要将页面切走，那么就移除这个存在的View
        container.removeView((View) object);
    }
}
