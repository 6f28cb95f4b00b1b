/*
 * Fixes two answers for all expandable adapters; subclasses still supply the groups, the children
 * and their views.
 */
package com.tellenix.ui.adapter.base;

import android.widget.BaseExpandableListAdapter;

/**
 * Base of the app's expandable list adapters: ids are positions, so they are not stable, and every
 * child can be tapped.
 */
public abstract class BaseExpandableAdapter extends BaseExpandableListAdapter {

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Returning true lets the list report child taps to its child click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
