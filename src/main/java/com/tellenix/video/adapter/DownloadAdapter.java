/*
 * Adapts a list of DownloadInfo to list rows. Counts and items come straight from the list, and
 * getView fills a reused or new DownloadItemView with the item at that position.
 */
package com.tellenix.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tellenix.video.model.DownloadInfo;
import com.tellenix.video.view.DownloadItemView;

import java.util.List;

/**
 * Adapter of the download list. It shows the caller's own list, so changes to that list appear
 * after notifyDataSetChanged. Each row is a DownloadItemView.
 */
public class DownloadAdapter extends BaseAdapter {

    private final Context context;
    private final List<DownloadInfo> downloads;

    public DownloadAdapter(Context context, List<DownloadInfo> downloads) {
        this.context = context;
        this.downloads = downloads;
    }

    @Override
    public int getCount() {
        return downloads.size();
    }

    @Override
    public Object getItem(int position) {
        return downloads.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable: after a removal, the rows behind it get
        // new ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadItemView itemView;
        // A recycled view of another type is not reused; a new row view is built instead.
        if (convertView instanceof DownloadItemView) {
            itemView = (DownloadItemView) convertView;
        } else {
            itemView = new DownloadItemView(context);
        }
        // Every call rebinds the row, so a reused view never keeps the previous item's data.
        itemView.setDownloadInfo(downloads.get(position));
        return itemView;
    }
}
