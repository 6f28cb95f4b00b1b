/*
 * Base for RecyclerView rows that keeps the item view's Context for resource lookups and leaves
 * each subclass to redraw its row in updateView.
 */
package com.tellenix.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public Context context;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * 更新界面
     */
    public abstract void updateView();
}
