/*
 * Handles clicks on the tvQq line in CommentFragment. It passes the key fixed at construction,
 * together with the fragment's context, to ShareUtil.joinQqGroup.
 */
package com.tellenix.ui.fragment;

import android.view.View;

import com.tellenix.common.share.ShareUtil;

class QqClickListener implements View.OnClickListener {
    final CommentFragment fragment;
    final String key;

    QqClickListener(CommentFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        ShareUtil.joinQqGroup(fragment.getContext(), key);
    }
}
