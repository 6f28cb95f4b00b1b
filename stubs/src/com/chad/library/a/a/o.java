// Small stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, names as the obfuscated build has them),
// written for this project (not the vendor's code).
package com.chad.library.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * View holder of one row.
 */
public class o extends RecyclerView.ViewHolder {

    public o(View itemView) {
        super(itemView);
    }

    /** Sets the text of the TextView with the given id. */
    public o a(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }
}
