/*
 * Fills the context menu of a download row with a title and one delete item.
 */
package com.tellenix.video.download;

import android.view.ContextMenu;
import android.view.View;

/**
 * Long press on a download row: offers deleting it. The item is in group 20000000, the group
 * DownloadListFragment.onContextItemSelected acts on.
 */
class ContextMenuCreator implements View.OnCreateContextMenuListener {
    final DownloadListFragment fragment;

    ContextMenuCreator(DownloadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("操作");
        // onContextItemSelected also reaches other fragments, so the group id tells
        // DownloadListFragment that the item is its own; item id and order are both 0.
        menu.add(20000000, 0, 0, "删除");
    }
}
