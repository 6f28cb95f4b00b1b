/*
 * Handles the comment screen's toolbar menu. The share item builds a link to the current
 * question's web page from pageType and questionId and opens the system chooser with an
 * ACTION_SEND text intent. When the username is not empty it is encoded with ShareUrlEncoder and
 * appended as ShareUserName; an empty username leaves that parameter out. Every menu click returns
 * true, so each item is reported as consumed.
 */
package com.tellenix.ui.activity;

import com.tellenix.R;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.tellenix.global.UserInfo;
import com.tellenix.util.tools.ShareUrlEncoder;

class ShareMenuItemListener implements Toolbar.OnMenuItemClickListener {

    final TopicCommentActivity activity;

    ShareMenuItemListener(TopicCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId()==R.id.menu_share) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/*");
            String shareUrl;
            ShareUrlEncoder shareUrlEncoder = new ShareUrlEncoder();
            UserInfo userInfo =UserInfo.getInstance();
            // compareTo("") returns 0 only for an empty string, so this branch builds the link
            // without a user.
            if(userInfo.username.compareTo("")==0){
                // 分享
                shareUrl = "www.exam-share.example/webq/KUAIJICONGYE/" + activity.pageType +".html?questionId="+ activity.questionId;
            }else{
                String share = shareUrlEncoder.encode(userInfo.username);
                shareUrl = "www.exam-share.example/webq/KUAIJICONGYE/" + activity.pageType +".html?questionId="+ activity.questionId+"&ShareUserName="+share;
            }
            // The shared text is the share_title string resource followed directly by the URL,
            // with no separator.
            shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_title) + shareUrl);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(shareIntent, ""));
        }
        return true;
    }
}
