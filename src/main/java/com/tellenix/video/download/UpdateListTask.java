/*
 * Copies loader.merged into the fragment's downloadList in place, then refreshes the adapter if
 * there is one.
 */
package com.tellenix.video.download;

/**
 * Runs on the main thread after DownloadLoader merged the downloads: puts them in the list and shows it.
 */
class UpdateListTask implements Runnable {
    final DownloadLoader loader;

    UpdateListTask(DownloadLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Clearing and refilling the same list object, rather than replacing it, keeps it the list
        // the adapter already holds.
        loader.fragment.downloadList.clear();
        loader.fragment.downloadList.addAll(loader.merged);
        // The view may be gone by the time the load finishes.
        if (loader.fragment.adapter != null) {
            loader.fragment.adapter.notifyDataSetChanged();
        }
    }
}
