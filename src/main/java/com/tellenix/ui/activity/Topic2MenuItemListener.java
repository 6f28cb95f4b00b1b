/*
 * Handles clicks on the Topic2Activity toolbar menu, matched by item id. One id builds a share
 * link for the current question and opens a share sheet. Another shows the activity's settingPopup
 * anchored to mToolbarExam. Any other id is ignored.
 */
package com.tellenix.ui.activity;

import android.view.MenuItem;

import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.tools.ShareUrlEncoder;

class Topic2MenuItemListener implements android.support.v7.widget.Toolbar.OnMenuItemClickListener {

    final Topic2Activity activity;

    Topic2MenuItemListener(Topic2Activity topic2activity) {
        activity = topic2activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem) {
        switch (menuitem.getItemId()) {
            case 2131690904:
                // Sharing needs a loaded, non-empty topic list and a current topic. Otherwise the
                // click does nothing, but it is still reported as handled.
                if (activity.topics != null && !activity.topics.isEmpty() && activity.currentTopic != null) {
                    UserInfo userinfo = EverStarApplication.userInfo;
                    // The link is a fixed base followed by
                    // /<chapterId>.html?questionId=<questionId>, so chapter 12 and question 345
                    // end in /12.html?questionId=345.
                    String s = (new StringBuilder()).append("http://www.exam-site.example/webq/KUAIJICONGYE").append("/").append(activity.currentTopic.getChapterId()).append(".html?questionId=").append(activity.currentTopic.getQuestionId()).toString();
                    // For a logged-in user, the user name is encoded by ShareUrlEncoder and
                    // appended as the ShareUserName parameter.
                    if (userinfo.hasLogin())
                        s = (new StringBuilder()).append(s).append("&ShareUserName=").append((new ShareUrlEncoder()).encode(userinfo.username)).toString();
                    String s1 = activity.getString(2131231101);
                    DialogHelper.showShareSheet(activity, s, s1, 2130838086, 4);
                }
                break;

            case 2131690905:
                activity.settingPopup.show(activity.mToolbarExam, false, false);
                break;

            default:
                break;
        }
        // Returns true for every id, including unknown ones, so the toolbar always treats the
        // click as consumed.
        return true;
    }
}
