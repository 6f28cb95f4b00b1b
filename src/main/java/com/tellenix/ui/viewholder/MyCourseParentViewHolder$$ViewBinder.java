/*
 * Binds the eleven view fields of a MyCourseParentViewHolder by id and clears them on unbind. Each
 * lookup uses findRequiredView, which fails if the id is missing from the layout. It then uses
 * castView, which fails with the quoted field name if the view is not of the field's type. The
 * same local variable is reused for each lookup, so every cast works on the view found on the line
 * just before it.
 */
package com.tellenix.ui.viewholder;

import com.tellenix.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyCourseParentViewHolder$$ViewBinder<T extends com.tellenix.ui.viewholder.MyCourseParentViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The image and title ids are the same ones NewsFgtBottomViewHolder$$ViewBinder looks up,
        // so both layouts must define them.
        view = finder.findRequiredView(source, R.id.item_exlv_my_course_child_iv_image, "field 'mIvImage'");
        target.mIvImage = finder.castView(view, R.id.item_exlv_my_course_child_iv_image, "field 'mIvImage'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.txt_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.item_exlv_my_course_child_txt_time, "field 'mTvHourCount'");
        target.mTvHourCount = finder.castView(view, R.id.item_exlv_my_course_child_txt_time, "field 'mTvHourCount'");
        // This panel and the record panel bound below are the two alternatives the holder switches
        // between, depending on whether a play record exists.
        view = finder.findRequiredView(source, R.id.item_exlv_my_course_child_rl_no_record, "field 'mRlHasnotRecord'");
        target.mRlHasnotRecord = finder.castView(view, R.id.item_exlv_my_course_child_rl_no_record, "field 'mRlHasnotRecord'");
        view = finder.findRequiredView(source, R.id.item_exlv_my_course_child_txt_last_play_title, "field 'mTvRecordTitle'");
        target.mTvRecordTitle = finder.castView(view, R.id.item_exlv_my_course_child_txt_last_play_title, "field 'mTvRecordTitle'");
        view = finder.findRequiredView(source, R.id.item_exlv_my_course_child_txt_continue, "field 'mTvContinue'");
        target.mTvContinue = finder.castView(view, R.id.item_exlv_my_course_child_txt_continue, "field 'mTvContinue'");
        view = finder.findRequiredView(source, R.id.item_exlv_my_course_child_rl_record, "field 'mRlHasRecord'");
        target.mRlHasRecord = finder.castView(view, R.id.item_exlv_my_course_child_rl_record, "field 'mRlHasRecord'");
        view = finder.findRequiredView(source, R.id.item_exlv_my_course_child_iv_describe, "field 'mTvProfile'");
        target.mTvProfile = finder.castView(view, R.id.item_exlv_my_course_child_iv_describe, "field 'mTvProfile'");
        view = finder.findRequiredView(source, R.id.item_exlv_my_course_child_txt_last_play_time, "field 'mTvRecordTime'");
        target.mTvRecordTime = finder.castView(view, R.id.item_exlv_my_course_child_txt_last_play_time, "field 'mTvRecordTime'");
        // mDivider is a plain View, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mDivider = view;
        // mLlItem is the row container, which the holder makes clickable only when there is a play
        // record.
        view = finder.findRequiredView(source, R.id.ll_parent_item, "field 'mLlItem'");
        target.mLlItem = finder.castView(view, R.id.ll_parent_item, "field 'mLlItem'");
    }

    @Override
    public void unbind(T target) {
        // All eleven fields are nulled in the order they were bound, dropping the holder's
        // references to the views.
        target.mIvImage = null;
        target.mTvTitle = null;
        target.mTvHourCount = null;
        target.mRlHasnotRecord = null;
        target.mTvRecordTitle = null;
        target.mTvContinue = null;
        target.mRlHasRecord = null;
        target.mTvProfile = null;
        target.mTvRecordTime = null;
        target.mDivider = null;
        target.mLlItem = null;
    }
}
