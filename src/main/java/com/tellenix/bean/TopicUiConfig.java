/*
 * Holds the display settings for the topic screens. The skin mode and the full-screen flag are
 * read from preferences when an instance is created, and their setters write them back. The
 * answer-area and slip-page flags live only in memory and start false.
 */
package com.tellenix.bean;

import com.tellenix.enumerate.SkinMode;
import com.tellenix.util.PreferenceUtil;

public class TopicUiConfig extends God
{
    /**
     * valueOf throws IllegalArgumentException if the stored string is not a SkinMode constant
     * name; with nothing stored, it falls back to Day.
     */
    private SkinMode mSkinMode = SkinMode.valueOf(PreferenceUtil.getString("TopicSkinMode", SkinMode.Day.name()));

    private boolean mIsFullScreenMode = PreferenceUtil.getBoolean("isFullScreenOpen", false);

    /**
     * 显示题目详细统计数据
     */
    private boolean mShowAnswerArea;

    /**
     * 是否为自动翻页模式
     */
    private boolean mIsSlipPage;

    public SkinMode getSkinMode()
    {
        return mSkinMode;
    }

    public boolean isFullScreenMode()
    {
        return mIsFullScreenMode;
    }

    public boolean isShowAnswerArea()
    {
        return mShowAnswerArea;
    }

    public boolean isSlipPage()
    {
        return mIsSlipPage;
    }

    public void setFullScreenMode(boolean isFullScreenMode)
    {
        this.mIsFullScreenMode = isFullScreenMode;
        PreferenceUtil.putBoolean("isFullScreenOpen", isFullScreenMode);
    }

    public void setShowAnswerArea(boolean showAnswerArea)
    {
        this.mShowAnswerArea = showAnswerArea;
    }

    public void setSkinMode(SkinMode skinMode)
    {
        this.mSkinMode = skinMode;
        PreferenceUtil.putString("TopicSkinMode", skinMode.name());
    }

    public void setSlipPage(boolean slipPage)
    {
        mIsSlipPage = slipPage;
    }
}
