/*
 * Handler for the previous-question button. It plays the shared click animation on the tapped
 * view, then smooth-scrolls the controller's pager to the presenter's current index minus one, so
 * index 4 moves to 3. TopicViewControler.updateNavButtons makes this button unclickable at index
 * 0.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.view.View;

import com.tellenix.mvp.impl.TopicPlayerPresenter;
import com.tellenix.util.AnimationUtil;

class PrevPageClickListener implements View.OnClickListener{
    final TopicViewControler controller;
    final TopicPlayerPresenter presenter;

    PrevPageClickListener(TopicViewControler controller, TopicPlayerPresenter presenter) {
        this.controller = controller;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(AnimationUtil.getClickAnimation());
        controller.viewPager.setCurrentItem(presenter.getCurrentIndex() - 1, true);
    }
}
