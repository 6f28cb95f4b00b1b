/*
 * Makes the fragment's expandable list act as an accordion. When a group opens, every other group
 * up to the adapter's group count is collapsed.
 */
package com.tellenix.ui.fragment;

import android.widget.ExpandableListView;

class CategoryGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final VideoListFragment fragment;

    CategoryGroupExpandListener(VideoListFragment videoListFragment) {
        fragment = videoListFragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // keep only the expanded group open
        for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
            if (i != groupPosition) {
                // collapseGroup on a group that is already closed just returns false, so no state
                // check is needed first.
                fragment.listView.collapseGroup(i);
            }
        }
    }
}
