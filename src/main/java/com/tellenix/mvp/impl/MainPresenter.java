/*
 * Presenter for the main screen. On creation it clears a main-page preference flag and builds the
 * tab fragments. It also keeps which tab is selected: the view reads the fragment list and the
 * index through the getters and writes the index back through setSelectedTab.
 */
package com.tellenix.mvp.impl;

import android.os.Bundle;

import com.tellenix.mvp.impl.base.BasePresenter;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.ui.fragment.ExamCountdownFragment;
import com.tellenix.ui.fragment.MineFragment;
import com.tellenix.ui.fragment.TopicLibFragment;
import com.tellenix.ui.fragment.VideoFragment;
import com.tellenix.ui.fragment.base.BaseFragment2;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import java.util.ArrayList;

/**
 * 类描述：Main2Activity的Presenter
 */
public class MainPresenter extends BasePresenter<Main2Activity> {

    /**
     * Created once in the constructor and refilled in place by initFragments, so callers holding
     * it see the rebuilt fragments.
     */
    private ArrayList<BaseFragment2> fragments;
    /**
     * Starts at 0, the first fragment, until setSelectedTab is called.
     */
    private int selectedTab;

    public MainPresenter(Main2Activity view) {
        super(view);
        fragments = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PreferenceUtil.putBoolean(PrefKeys.MAIN_PAGE_FLAG, false);
        initFragments();
    }

    /**
     * Clears first so a repeated onCreate does not double the list; the add order fixes the tab
     * indices 0 to 3.
     */
    private void initFragments() {
        fragments.clear();
        fragments.add(TopicLibFragment.newInstance());
        fragments.add(VideoFragment.newInstance());
        fragments.add(ExamCountdownFragment.newInstance());
        fragments.add(MineFragment.newInstance());
    }


    public ArrayList<BaseFragment2> getFragments() {
        return fragments;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }
}
