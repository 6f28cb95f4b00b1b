/*
 * Carries the values needed to open media playback: category id, primary page, video info, price
 * data, whether buying on the phone is allowed and whether playback is local. Every setter returns
 * this, so calls can be chained, e.g. new MediaPlayDoorBell().setPrice(9.5).setLocalPlay(true).
 * knockTheDoor returns null, so this class builds no Intent itself.
 */
package com.tellenix.bean.doorbell;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import fm.jiecao.jcvideoplayer_lib.ad;

@SuppressWarnings("unused")
public class MediaPlayDoorBell extends BaseDoorBell
{

    /**
     * Starts at -1, unlike the other ints, which start at 0; code comparing against -1 sees it as
     * unset until setVideoCategoryId runs.
     */
    private int videoCategoryId = -1; //分类标识
    private int primaryPage;
    private ad mVideoInfo;
    private String priceId;
    private String produceName;
    private double price;
    private boolean couldBuyOnPhone;
    private boolean isLocalPlay;//是否是本地播放

    public double getPrice()
    {
        return price;
    }

    public String getPriceId()
    {
        return priceId;
    }

    public int getPrimaryPage()
    {
        return primaryPage;
    }

    public String getProduceName()
    {
        return produceName;
    }

    public int getVideoCategoryId()
    {
        return videoCategoryId;
    }

    /**
     * Null until setVideoInfo is called, as the annotation tells callers.
     */
    @Nullable
    public ad getVideoInfo()
    {
        return mVideoInfo;
    }

    public boolean isCouldBuyOnPhone()
    {
        return couldBuyOnPhone;
    }

    public boolean isLocalPlay()
    {
        return isLocalPlay;
    }

    public MediaPlayDoorBell setCouldBuyOnPhone(boolean couldBuyOnPhone)
    {
        this.couldBuyOnPhone = couldBuyOnPhone;
        return this;
    }

    public MediaPlayDoorBell setLocalPlay(boolean localPlay)
    {
        isLocalPlay = localPlay;
        return this;
    }

    public MediaPlayDoorBell setPrice(double price)
    {
        this.price = price;
        return this;
    }

    public MediaPlayDoorBell setPriceId(String priceId)
    {
        this.priceId = priceId;
        return this;
    }

    public MediaPlayDoorBell setPrimaryPage(int primaryPage)
    {
        this.primaryPage = primaryPage;
        return this;
    }

    public MediaPlayDoorBell setProduceName(String produceName)
    {
        this.produceName = produceName;
        return this;
    }

    public MediaPlayDoorBell setVideoCategoryId(int videoCategoryId)
    {
        this.videoCategoryId = videoCategoryId;
        return this;
    }

    public MediaPlayDoorBell setVideoInfo(ad videoInfo)
    {
        mVideoInfo = videoInfo;
        return this;
    }

    @Override
    public Intent knockTheDoor(Context context)
    {
        return null;
    }
}
