/*
 * Turns the screen's question list into one TopicCellFragment per page. The adapter keeps the
 * caller's list, not a copy, so its count and pages follow that list. Each page gets a fresh door
 * bell with its position, its question, the total, optional chapter info and the screen's own door
 * bell.
 */
package com.tellenix.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tellenix.bean.ChaperInfoNew;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.TopicUiConfig;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.bean.doorbell.TopicFgtDoorBell;
import com.tellenix.ui.adapter.TopicPagerAdapter;
import com.tellenix.ui.fragment.TopicCellFragment;

import java.util.List;
import java.util.Map;

/**
 * The question pages of the older question screens (TopicActivity, Topic2Activity), which keep
 * their questions themselves instead of in a TopicPlayerPresenter.
 */
class TopicListPagerAdapter extends TopicPagerAdapter {

    private final List<TopicEntity> topics;
    private final TopicDoorBell doorBell;
    private final Map<String, ChaperInfoNew.ListBean> topicInfo;
    /**
     * One config object, shared by every page this adapter creates.
     */
    private final TopicUiConfig uiConfig = new TopicUiConfig();

    TopicListPagerAdapter(FragmentManager fm, List<TopicEntity> topics, TopicDoorBell doorBell,
                          Map<String, ChaperInfoNew.ListBean> topicInfo) {
        super(fm, null);
        this.topics = topics;
        this.doorBell = doorBell;
        this.topicInfo = topicInfo;
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Fragment getItem(int position) {
        TopicFgtDoorBell fgtDoorBell = new TopicFgtDoorBell();
        fgtDoorBell.setIndex(position);
        fgtDoorBell.setTopicEntity(topics.get(position));
        fgtDoorBell.setSize(topics.size());
        // Chapter info is looked up by the question id as a string; with no map the page gets
        // none, and an id missing from the map gives null.
        if (topicInfo != null) {
            fgtDoorBell.setTopicInfo(topicInfo.get("" + topics.get(position).getQuestionId()));
        }
        fgtDoorBell.setTopicDoorBell(doorBell);
        fgtDoorBell.setTopicUiConfig(uiConfig);
        return TopicCellFragment.getFragment(fgtDoorBell);
    }
}
