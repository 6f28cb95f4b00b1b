/*
 * Holder for a group row of an expandable list. The constructor inflates the row layout without a
 * parent and looks up its five views, which the list code fills through the public fields;
 * getRootView returns the inflated row.
 */
package com.tellenix.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellenix.R;

/**
 * A group row of the exam list: expand arrow, exam name, difficulty, score and the access badge.
 */
public class VIPTopicParentViewHolder {
    public ImageView mTbLeft;
    public TextView mTvCentre;
    public TextView mTvHardness;
    public TextView mTvTotalScore;
    public TextView mTvRight;

    private final View rootView;

    public VIPTopicParentViewHolder(Context context) {
        // With no parent given, the layout attributes on the root element are not applied at
        // inflation.
        rootView = View.inflate(context, R.layout.topic_parent_list_item, null);
        mTbLeft = (ImageView) rootView.findViewById(R.id.tb_left);
        mTvCentre = (TextView) rootView.findViewById(R.id.tv_centre);
        mTvHardness = (TextView) rootView.findViewById(R.id.tv_hardness);
        mTvTotalScore = (TextView) rootView.findViewById(R.id.tv_total_score);
        mTvRight = (TextView) rootView.findViewById(R.id.tv_right);
    }

    public View getRootView() {
        return rootView;
    }
}
