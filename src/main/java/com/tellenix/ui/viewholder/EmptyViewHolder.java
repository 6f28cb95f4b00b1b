/*
 * Holder for rows that show nothing, so updateView has no work to do.
 */
package com.tellenix.ui.viewholder;

import android.view.View;

public class EmptyViewHolder extends BaseRecyclerViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateView() {

    }
}
