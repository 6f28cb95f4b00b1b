/*
 * Keeps a ScrollGridView's atTop flag current: the flag is true only when both the new and the
 * previous vertical offsets are zero or less.
 */
package com.tellenix.ui.view;

class GridScrollListener implements OnScrollListener {
    final ScrollGridView gridView;

    GridScrollListener(ScrollGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onScrolled(ScrollAware view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        gridView.atTop = scrollY <= 0 && oldScrollY <= 0;
    }
}
