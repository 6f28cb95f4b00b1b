/*
 * Positive-button handler for the share-to-unlock dialog. After dismissing, it chooses a share
 * target from the words in the role's share title and starts that share with a ShareCallback tied
 * to the test set id. The two 微信 branches also call TopicRoleType.addShareCountInSp for the set as
 * soon as the share starts.
 */
package com.tellenix.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.sharesdk.ShareCallback;
import com.tellenix.sharesdk.ShareHelper;

class ShareDialogClickListener implements DialogInterface.OnClickListener {
    final ExamListFragment fragment;
    final String shareTitle;
    final View v;
    final int setId;
    final ExpandableListView parent;

    ShareDialogClickListener(ExamListFragment fragment, String shareTitle, View v, int setId, ExpandableListView parent) {
        this.fragment = fragment;
        this.shareTitle = shareTitle;
        this.v = v;
        this.setId = setId;
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // A null or empty title does nothing beyond closing the dialog.
        if (!TextUtils.isEmpty(shareTitle)) {
            // Matching is case-sensitive on three spellings, so a title containing qQ misses this
            // branch but still reaches the QQ share through the final else.
            if (shareTitle.contains("qq") || shareTitle.contains("QQ") || shareTitle.contains("Qq")) {
                ShareHelper.getInstance(v.getContext()).shareToQQWithListener(new ShareCallback(setId, parent.getContext(), true));
            } else if (shareTitle.contains("微信") && shareTitle.contains("好友")) {
                ShareHelper.getInstance(v.getContext()).shareToWechatWithListener(new ShareCallback(setId, parent.getContext(), true));
                // Only the 微信 branches make this call; the QQ paths do not.
                TopicRoleType.addShareCountInSp(parent.getContext(), setId, true);
            } else if (shareTitle.contains("微信") && shareTitle.contains("朋友圈")) {
                ShareHelper.getInstance(v.getContext()).shareToWechatWithListener(new ShareCallback(setId, parent.getContext(), true));
                TopicRoleType.addShareCountInSp(parent.getContext(), setId, true);
            } else {
                ShareHelper.getInstance(v.getContext()).shareToQQWithListener(new ShareCallback(setId, parent.getContext(), true));
            }
        }
    }
}
