/*
 * Shows the home page's ad banners as pager pages, one ImageView per entry of getAds. Each image
 * is loaded asynchronously by Universal Image Loader into a newly built ImageView, which is added
 * to the container and returned as the page object. Banners with a non-empty link get a
 * BannerClickListener; the others are not clickable.
 */
package com.tellenix.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tellenix.bean.VideoHomePageBean;
import com.tellenix.global.GlobalImageOptions;
import com.tellenix.util.StringUtils;

public class VideoBannerPagerAdapter extends PagerAdapter {
    private VideoHomePageBean homePage;

    public VideoBannerPagerAdapter(VideoHomePageBean homePage){
        this.homePage=homePage;
    }
    @Override
    public int getCount() {
        return this.homePage.getAds().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (View) object==view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the ImageView itself, so removing it takes the banner off the pager.
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final VideoHomePageBean.BannerItemBean bean = this.homePage.getAds().get(position);
        ImageView imageView=new ImageView(container.getContext());
        // The URL is the home page's basepath followed directly by the ad's picture path, with no
        // separator added: "img/" and "a.jpg" give "img/a.jpg".
        ImageLoader.getInstance().displayImage(this.homePage.getBasepath().concat(bean.getAdpic()),imageView, GlobalImageOptions.getDisplayOptions());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView,params);
        if(StringUtils.isNotEmpty(bean.getLink())){
            imageView.setOnClickListener(new BannerClickListener(this,container,bean));
        }
        return imageView;
    }

}
