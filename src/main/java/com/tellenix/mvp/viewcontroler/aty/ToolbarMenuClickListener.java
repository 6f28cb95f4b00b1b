/*
 * Handles the topic toolbar's two menu items. Share builds a link from the current topic's chapter
 * id and question id, adds the encoded user name when someone is logged in, and opens the share
 * sheet with the activity's share title. Settings opens the controller's popup anchored to the
 * exam toolbar, preset with the presenter's full-screen and night-mode flags.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.tellenix.R;
import com.tellenix.bean.TopicEntity;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.mvp.impl.TopicPlayerPresenter;
import com.tellenix.mvp.presenter.activity.Topic3Activity;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.CollectionUtils;
import com.tellenix.util.tools.ShareUrlEncoder;

class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {
    final TopicViewControler controller;
    final TopicPlayerPresenter presenter;

    ToolbarMenuClickListener(TopicViewControler controller, TopicPlayerPresenter presenter) {
        this.controller = controller;
        this.presenter = presenter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_share:
                //题目列表为空时不分享
                if (!CollectionUtils.isEmpty(presenter.getTopics())) {
                    TopicEntity topic = presenter.getCurrentTopic();
                    UserInfo userInfo = EverStarApplication.userInfo;
                    String url = "http://www.exam-site.example/webq/KUAIJICONGYE/" + topic.getChapterId() + ".html?questionId=" + topic.getQuestionId();
                    // The sharer parameter is added only for a logged-in user, and the name goes
                    // through ShareUrlEncoder before it is appended.
                    if (userInfo.hasLogin())
                        url += "&ShareUserName=" + new ShareUrlEncoder().encode(userInfo.username);
                    //指定分享的title
                    String title = ((Topic3Activity) controller.activity).getString(R.string.share_words);
                    //显示分享的dialog
                    DialogHelper.showShareSheet(controller.activity, url,
                            title, 2130838086, 4);
                }
                break;
            case R.id.menu_item_setting:
                // settingsPopup is created at the end of TopicViewControler.bindData, so this item
                // needs bindData to have run.
                controller.settingsPopup.show(controller.mToolbarExam, presenter.getUiConfig().isFullScreenMode(), presenter.getUiConfig().getSkinMode().isNightMode());
                break;
            default:
                break;
        }
        // Returns true for every item, unknown ones included, so the click always counts as
        // handled.
        return true;
    }


}
