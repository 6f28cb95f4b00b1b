// Small stand-in for SwipyRefreshLayout (com.orangegangsters.github.swipyrefreshlayout), written for this
// project (not the vendor's code).
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Turns SwipeRefreshLayout's own (top) refresh into a TOP refresh of the SwipyRefreshLayout.
 */
class TopRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final SwipyRefreshLayout layout;

    TopRefreshListener(SwipyRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onRefresh() {
        layout.notifyRefresh(SwipyRefreshLayoutDirection.TOP);
    }
}
