/*
 * Chapter header row for the video list. setData stores a title plus selected and highlighted
 * flags, and updateView turns them into the text color, the up or down arrow and the left-side
 * icons.
 */
package com.tellenix.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellenix.R;

public class VideoListFgtParentViewHolder extends BaseViewHolder {
    @Bind(R.id.iv_left_top)
    ImageView mIvLeftTop;
    @Bind(R.id.iv_left_bottom)
    ImageView mIvLeftBottom;
    @Bind(R.id.tv_centre)
    TextView mTvCentre;
    @Bind(R.id.tb_right)
    ImageView mTbRight;
    @Bind(R.id.this_item)
    FrameLayout mThisItem;

    /**
     * highlighted sets only the title color, while selected sets the arrow and the left icons, so
     * the two can differ.
     */
    private boolean highlighted;
    private boolean selected;
    private String title;

    public VideoListFgtParentViewHolder(Context context) {
        super(context);
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_list_fgt_parent;
    }

    /**
     * Reads only the values stored by setData, so call setData first. A null title shows as empty
     * text.
     */
    @Override
    public void updateView() {
        mTvCentre.setText(title);

        if (highlighted) {
            mTvCentre.setTextColor(context.getResources().getColor(R.color.text_color_selected));
        } else {
            mTvCentre.setTextColor(context.getResources().getColor(R.color.textColorGrey));
        }

        // A selected header shows the up arrow, the visible bottom-left image and the selected
        // icon. An unselected one shows the down arrow, keeps the bottom-left image's space but
        // hides it, and shows the unselected icon.
        if (selected) {
            mTbRight.setImageResource(R.drawable.up);
            mIvLeftBottom.setVisibility(View.VISIBLE);
            mIvLeftTop.setImageResource(R.drawable.video_catalog_selected_icon);
        } else {
            mTbRight.setImageResource(R.drawable.down);
            mIvLeftBottom.setVisibility(View.INVISIBLE);
            mIvLeftTop.setImageResource(R.drawable.video_catalog_unselected_icon);
        }
    }

    /**
     * Only stores the values. Call updateView afterwards to show them.
     */
    public void setData(String title, boolean selected, boolean highlighted) {
        this.title = title;
        this.selected = selected;
        this.highlighted = highlighted;
    }
}
