/*
 * Represents one banner slide: an image view built in the constructor, filled by setData and
 * loadImage, and a click handler that turns the item's link into navigation. setData must run
 * before loadImage, because loadImage joins basePath with the item's picture path and does nothing
 * while no item is set. A click reaches onItemClick through BannerItemClickListener. The link is
 * either a web address or a "TYPE:data" string whose prefix names a BannerType constant.
 */
package com.tellenix.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.tellenix.R;
import com.tellenix.bean.VideoHomePageBean;
import com.tellenix.bean.doorbell.Broswer2DoorBell;
import com.tellenix.bean.doorbell.MediaPlayDoorBell;
import com.tellenix.enumerate.BannerType;
import com.tellenix.mvp.presenter.activity.MediaPlayActivity;
import com.tellenix.ui.activity.Browser2Activity;
import com.tellenix.ui.activity.TopicPayActivity;

import com.tellenix.util.StringUtils;
import com.tellenix.util.tools.ActivityNavigator;

public class BannerItemView extends BaseBannerItemView {
    /**
     * Cast to Activity whenever a screen is launched, so a non-Activity context makes a click
     * throw ClassCastException.
     */
    Context context;
    VideoHomePageBean.BannerItemBean item;
    String basePath;
    private ImageView imageView;


    public BannerItemView(Context context) {
        this.context = context;
        imageView = new ImageView(context);
        imageView.setOnClickListener(new BannerItemClickListener(this));
    }

    @Override
    public void loadImage() {
        if (item != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The full image address is basePath followed by the item's picture path. The same
            // drawable shows while loading and on failure.
            Picasso.with(context).load(basePath.concat(item.getAdpic()))
                           .placeholder(R.drawable.apic00)
                           .error(R.drawable.apic00)
                           .fit()
                           .into(imageView);
        }
    }

    public void setData(VideoHomePageBean.BannerItemBean item, String basePath) {
        this.item = item;
        this.basePath = basePath;
    }

    public void onItemClick() {
        if (item == null) return;
        String url = item.getLink();
        if (TextUtils.isEmpty(url)) return;
        BannerType type;
        String data = "";

        if (StringUtils.isWebUrl(url)) {
            type = BannerType.Web;
        } else {
            if (TextUtils.isEmpty(url))
                return;
            // Splits at the first colon only, so "COURSE:12:3" gives type "COURSE" and data
            // "12:3". A link with no colon is ignored.
            int firstSeparator = url.indexOf(":");
            if (firstSeparator < 0)
                return;
            String typeString = url.substring(0, firstSeparator);
            data = url.substring(firstSeparator + 1, url.length());
            try {
                // valueOf is case-sensitive and throws for unknown names, so such links are
                // dropped without any feedback.
                type = BannerType.valueOf(typeString);
            } catch (IllegalArgumentException e) {
                return;
            }
        }

        switch (type) {
            case Web:
                Broswer2DoorBell doorBell = new Broswer2DoorBell(item.getTitle(), url);
                Browser2Activity.launch((Activity) context, doorBell);
                break;
            // INFO and COURSE need a non-empty part after the colon; a bare "COURSE:" does
            // nothing.
            case INFO:
                if (!TextUtils.isEmpty(data)) new BannerInfoTask(this, data, BannerType.INFO).execute();
                break;
            case COURSE:
                if (!TextUtils.isEmpty(data)) {
                    MediaPlayDoorBell doorBell1 = new MediaPlayDoorBell();
                    doorBell1.setPriceId(data);
                    MediaPlayActivity.start((Activity) context, doorBell1);
                }
                break;
            case PAYMENT:
                ActivityNavigator.start((Activity) context, TopicPayActivity.class);
                break;
            default:
                break;
        }
    }

    public View getView() {
        return imageView;
    }
}
