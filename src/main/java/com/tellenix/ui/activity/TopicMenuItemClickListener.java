/*
 * Handles the question screen's toolbar items by item id; any other id is ignored. Every call
 * returns true, so the toolbar treats each item as handled.
 */
package com.tellenix.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.tools.ShareUrlEncoder;

/**
 * The question screen's toolbar menu: share the current question, or open the settings popup.
 */
class TopicMenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    final TopicActivity activity;

    TopicMenuItemClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 2131690904:
                // Sharing needs a loaded, non-empty list and a current question; otherwise the tap
                // does nothing.
                if (activity.topics != null && !activity.topics.isEmpty() && activity.currentTopic != null) {
                    UserInfo userInfo = EverStarApplication.userInfo;
                    // The share link carries the current question's chapter id in its path and its
                    // question id as a query value.
                    String url = "http://www.exam-site.example/webq/KUAIJICONGYE/" + activity.currentTopic.getChapterId()
                            + ".html?questionId=" + activity.currentTopic.getQuestionId();
                    // Signed-in users also get their user name, encoded, added as another query
                    // value.
                    if (userInfo.hasLogin()) {
                        url = url + "&ShareUserName=" + new ShareUrlEncoder().encode(userInfo.username);
                    }
                    DialogHelper.showShareSheet(activity, url, activity.getString(2131231101), 2130838086, 4);
                }
                break;
            case 2131690905:
                // The settings popup is anchored to the exam toolbar.
                activity.settingPopup.show(activity.mToolbarExam, false, false);
                break;
            default:
                break;
        }
        return true;
    }
}
