/*
 * Receives the row's text along with its position, so implementations need no lookup.
 */
package com.tellenix.ui.adapter.base;

/**
 * A tap on a data row of a HeaderRecyclerAdapter: its data position (header left out) and text.
 */
public interface RecyclerItemListener {
    void onItemClick(int position, String item);
}
