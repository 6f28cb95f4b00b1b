/*
 * Applies a category chosen in the dialog to VideoListFragment. The dialog always closes, and the
 * fragment's state changes only when the choice differs from its currentIndex.
 */
package com.tellenix.ui.fragment;

import android.content.DialogInterface;

class CategoryDialogClickListener implements DialogInterface.OnClickListener {
    final VideoListFragment fragment;

    CategoryDialogClickListener(VideoListFragment videoListFragment) {
        fragment = videoListFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Picking the current index again changes nothing. Otherwise the title shows the chosen
        // video's parent name, and the bottom view refreshes its category.
        if (which != fragment.currentIndex) {
            fragment.currentIndex = which;
            fragment.mTvCategoryTitle.setText(
                    fragment.videoDetail.getVideos().get(which).getParentName());
            fragment.bottomView.updateCategory();
        }
    }
}
