package com.tellenix.ui.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerViewAdapter之父类
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {
}
