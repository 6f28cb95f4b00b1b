// Small stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, names as the obfuscated build has them),
// written for this project (not the vendor's code).
package com.chad.library.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * View holder of one row, with view lookups cached by id.
 */
public class o extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();

    public o(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V b(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /** Sets the text of the TextView with the given id. */
    public o a(int viewId, CharSequence text) {
        TextView view = b(viewId);
        view.setText(text);
        return this;
    }
}
