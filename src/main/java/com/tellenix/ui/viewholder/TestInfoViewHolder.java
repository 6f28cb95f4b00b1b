/*
 * Recycler row for one exam-instruction note: setData stores the text and updateView shows it with
 * the connecting line visible.
 */
package com.tellenix.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellenix.R;

/**
 * One note of the exam instructions: a marker image on a line, and the text.
 */
public class TestInfoViewHolder extends BaseRecyclerViewHolder {
    public ImageView mSlideImage;
    public TextView mContent;
    public View mLine;

    private String note;

    public TestInfoViewHolder(View itemView) {
        super(itemView);
        mSlideImage = (ImageView) itemView.findViewById(R.id.iv_slide);
        mContent = (TextView) itemView.findViewById(R.id.tv_content);
        mLine = itemView.findViewById(R.id.v_line);
    }

    public void setData(String note) {
        this.note = note;
    }

    @Override
    public void updateView() {
        // A null note shows as empty text.
        mContent.setText(note == null ? "" : note);
        // Reset on every update because rows are reused and a row once marked last would keep its
        // hidden line; markAsLast must therefore be called after updateView.
        mLine.setVisibility(View.VISIBLE);
    }

    /**
     * The last note has no line running on below its marker.
     */
    public void markAsLast() {
        mLine.setVisibility(View.INVISIBLE);
    }
}
