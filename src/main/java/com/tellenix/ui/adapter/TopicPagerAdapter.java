/*
 * Builds one TopicCellFragment per topic held by the presenter, reading the presenter's lists on
 * every call so the page count and pages follow its current data.
 */
package com.tellenix.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tellenix.bean.doorbell.TopicFgtDoorBell;
import com.tellenix.mvp.impl.TopicPlayerPresenter;
import com.tellenix.ui.adapter.base.FragmentStateCachePagerAdapter;
import com.tellenix.ui.fragment.TopicCellFragment;

public class TopicPagerAdapter extends FragmentStateCachePagerAdapter {

    private TopicPlayerPresenter presenter;

    public TopicPagerAdapter(FragmentManager fm,
                             final TopicPlayerPresenter presenter) {
        super(fm);
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        return presenter.getTopics().size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets a new door-bell bundle with its index, its topic, the total count and
        // chapter info, plus the presenter's shared door bell and UI config.
        TopicFgtDoorBell doorBell = new TopicFgtDoorBell();
        doorBell.setIndex(position);
        doorBell.setTopicEntity(presenter.getTopics().get(position));
        doorBell.setSize(presenter.getTopics().size());
        // The chapter map is keyed by the question id as a string, so id 42 looks up key "42".
        doorBell.setTopicInfo(presenter.getChapterListMap().get(""+presenter.getTopics().get(position).getQuestionId()));
        doorBell.setTopicDoorBell(presenter.getDoorBell());
        doorBell.setTopicUiConfig(presenter.getUiConfig());
        return TopicCellFragment.getFragment(doorBell);
    }
}
