/*
 * Group click handler that returns true for every group, which marks the click as handled, so the
 * expandable list does not expand or collapse a group when it is tapped.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.view.View;
import android.widget.ExpandableListView;

class MyCourseGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final MyCourseViewConntroler controller;

    MyCourseGroupClickListener(MyCourseViewConntroler controller) {
        this.controller = controller;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        return true;
    }
}
