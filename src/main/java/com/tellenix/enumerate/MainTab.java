/*
 * Tabs in declaration order. Each holds a string resource id for its label and a selector drawable
 * id for its icon, returned by getResName and getResIcon.
 */
package com.tellenix.enumerate;

import com.tellenix.R;

/**
 * The main screen's tabs, in tab order, each with its label and icon.
 */
public enum MainTab {
    TopicLib(R.string.Main_TopicLib, R.drawable.tab_topiclib_selector),
    Video(R.string.Main_Video, R.drawable.tab_video_selector),
    News(R.string.Main_News, R.drawable.tab_news_selector),
    Mine(R.string.Main_Mine, R.drawable.tab_mine_selector);

    private final int resName;
    private final int resIcon;

    MainTab(int resName, int resIcon) {
        this.resName = resName;
        this.resIcon = resIcon;
    }

    public int getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }
}
