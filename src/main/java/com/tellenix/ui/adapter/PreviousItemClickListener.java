/*
 * Forwards a row click to the adapter's listener with the position fixed at bind time; the
 * listener is read when clicked, and a null one ignores the click.
 */
package com.tellenix.ui.adapter;

import android.view.View;

/**
 * 点击Item时的监听
 */
class PreviousItemClickListener implements View.OnClickListener {
    final PreviousPaperAdapter adapter;
    final int position;

    PreviousItemClickListener(PreviousPaperAdapter adapter,
                              int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (null != adapter.listener) {
            adapter.listener.onItemClick(position);
        }
    }

}
