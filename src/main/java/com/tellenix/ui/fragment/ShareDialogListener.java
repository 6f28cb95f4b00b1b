/*
 * When the dialog's share button is pressed, dismisses the dialog and picks a share channel from
 * keywords in the role's message. Messages with qq, QQ or Qq go to QQ, messages with 微信 go to
 * WeChat, and all others go to QQ. Every share gets a ShareCallback carrying the topic set id.
 */
package com.tellenix.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.sharesdk.ShareCallback;
import com.tellenix.sharesdk.ShareHelper;

class ShareDialogListener implements DialogInterface.OnClickListener {

    final FreeTopicFragment topicFragment;
    final String message;
    final ExpandableListView listView;
    final int topicSetId;

    ShareDialogListener(FreeTopicFragment topicFragment, String message, ExpandableListView listView, int topicSetId) {
        this.topicFragment = topicFragment;
        this.message = message;
        this.listView = listView;
        this.topicSetId = topicSetId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // An empty or null message shares nothing; the dialog is just closed.
        if (!TextUtils.isEmpty(message)) {
            // Only these three casings match, so "qQ" falls to the last else, which also shares to
            // QQ.
            if (message.contains("qq") || message.contains("QQ") || message.contains("Qq")) {
                ShareHelper.getInstance(listView.getContext()).shareToQQWithListener(new ShareCallback(topicSetId, listView.getContext(), true));
            } else if (message.contains("微信")) {
                ShareHelper.getInstance(listView.getContext()).shareToWechatWithListener(new ShareCallback(topicSetId, listView.getContext(), false));
                // The share is counted in preferences as soon as the WeChat share starts, before
                // its result is known.
                TopicRoleType.addShareCountInSp(listView.getContext(), topicSetId, true);
            } else if (message.contains("微信") && message.contains("朋友圈")) {
                ShareHelper.getInstance(listView.getContext()).shareToWechatWithListener(new ShareCallback(topicSetId, listView.getContext(), false));
                TopicRoleType.addShareCountInSp(listView.getContext(), topicSetId, true);
            } else {
                ShareHelper.getInstance(listView.getContext()).shareToQQWithListener(new ShareCallback(topicSetId, listView.getContext(), true));
            }
        }
    }

}
