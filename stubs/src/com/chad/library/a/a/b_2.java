// Small stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, names as the obfuscated build has them),
// written for this project (not the vendor's code).
package com.chad.library.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items, each row inflated from one layout and filled by a(holder, item).
 * With load-more open (a(pageSize, true)) and at least pageSize items, binding the last row asks
 * the load-more listener for more, once until the item count changes.
 */
public abstract class b_2<T> extends RecyclerView.Adapter<o> {

    protected final int layoutResId;
    protected List<T> data;
    private int pageSize;
    private boolean loadMoreEnabled;
    private int requestedAtCount = -1;
    private m loadMoreListener;

    public b_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Fills one row. */
    protected abstract void a(o helper, T item);

    /** Opens (or closes) load-more for pages of the given size. */
    public void a(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        this.loadMoreEnabled = enable;
    }

    public void a(m listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts only the data rows, unlike the library's adapter, which also counts header,
        // footer and load-more rows and asks for more when its own load-more row is bound rather
        // than the last data row.
        return data.size();
    }

    @Override
    public o onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new o(view);
    }

    @Override
    public void onBindViewHolder(o holder, int position) {
        a(holder, data.get(position));
        if (position == data.size() - 1 && loadMoreEnabled && loadMoreListener != null
                && data.size() >= pageSize && requestedAtCount != data.size()) {
            requestedAtCount = data.size();
            loadMoreListener.a();
        }
    }
}
