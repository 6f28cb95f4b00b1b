/*
 * Row holder with a single text view, which callers set directly through the public field.
 */
package com.tellenix.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tellenix.R;

public class TextViewHolder extends BaseRecyclerViewHolder {
    public TextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
        // The layout must contain utilityTextView, or textView stays null.
        textView = (TextView) itemView.findViewById(R.id.utilityTextView);
    }

    @Override
    public void updateView() {
    }
}
