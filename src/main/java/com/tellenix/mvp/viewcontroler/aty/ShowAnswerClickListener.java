/*
 * Handler for the second answer button, which refresh shows only for multiple-choice topics. A
 * click swaps that button for the second collect button and makes the answer visible on the
 * current topic's page.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.support.v4.app.Fragment;
import android.view.View;

import com.tellenix.mvp.impl.TopicPlayerPresenter;
import com.tellenix.ui.fragment.TopicCellFragment;

class ShowAnswerClickListener implements View.OnClickListener{
    final TopicViewControler controller;
    final TopicPlayerPresenter presenter;

    ShowAnswerClickListener(TopicViewControler controller, TopicPlayerPresenter presenter) {
        this.controller = controller;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        controller.mBtnAnswer2.setVisibility(View.GONE);
        controller.mBtnCollect2.setVisibility(View.VISIBLE);
        Fragment fragment = controller.adapter.getFragment(presenter.getCurrentIndex());
        // getFragment can return null for an index. In that case only the buttons change, and the
        // answer is not revealed.
        if (fragment != null) {
            ((TopicCellFragment) fragment).setAnswerVisible(true);
        }
    }
}
