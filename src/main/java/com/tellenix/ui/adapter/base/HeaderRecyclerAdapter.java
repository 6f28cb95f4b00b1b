/*
 * Base adapter whose optional header view takes adapter position 0 and pushes every data row down
 * by one. getItemCount, getItemViewType and getDataPosition all apply the same one-row offset
 * whenever a header is set. Data is a list of strings appended through addItems, and each append
 * refreshes the whole list.
 */
package com.tellenix.ui.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 带头部View的RecyclerAdapter
 */
public abstract class HeaderRecyclerAdapter extends RecyclerView.Adapter {

    public static final int TYPE_HEADER = 0;  // 顶部view
    public static final int TYPE_ITEM = 1; // 列表view

    private RecyclerItemListener listener;
    private ArrayList<String> items = new ArrayList<String>();
    private View headerView;

    /**
     * 转换为实际数据的Position（去掉头部View）
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // For example, with a header set, layout position 3 maps to data index 2, and without one
        // it stays 3.
        return headerView != null ? position - 1 : position;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * 设置头部View
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // TYPE_HEADER is 0, so the change is reported as an insertion at position 0.
        notifyItemInserted(TYPE_HEADER);
    }


    public void setListener(RecyclerItemListener listener) {
        this.listener = listener;
    }

    /**
     * 添加数据
     */
    public void addItems(ArrayList<String> array) {
        items.addAll(array);
        // A full refresh is requested instead of a ranged insert, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headerView == null ? items.size() : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header, and only while a header view is set.
        return headerView != null && position == 0 ? TYPE_HEADER : TYPE_ITEM; // 根据位置确定item类型
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_HEADER:
                return;
            case TYPE_ITEM:
                return;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == TYPE_HEADER) {
            return null;
        }
        return null;
    }
}
