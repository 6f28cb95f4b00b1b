/*
 * Inflates the item_jiedaiyi layout without a parent, binds four of its views into public fields
 * for callers to fill, and exposes the inflated root through getView.
 */
package com.tellenix.ui.viewholder;

import com.tellenix.R;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class PreviousViewHolder {

    @Bind(R.id.tv_examname)
    public TextView paperName;
    @Bind(R.id.tv_fenshu)
    public TextView fenshu;
    @Bind(R.id.tv_question_feature)
    public TextView questionFeature;
    @Bind(R.id.rb_fenshu)
    public RatingBar ratingBar;

    private View itemView;

    public PreviousViewHolder(Context context) {
        itemView = View.inflate(context, R.layout.item_jiedaiyi, null);
        ButterKnife.bind(this, itemView);
    }

    public View getView() {
        return itemView;
    }

}
