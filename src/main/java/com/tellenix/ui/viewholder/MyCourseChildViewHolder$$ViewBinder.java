/*
 * Binds the three view fields of a MyCourseChildViewHolder by id and clears them again on unbind.
 * findRequiredView fails when an id is absent from the layout, and the quoted field names only
 * appear in its error messages.
 */
package com.tellenix.ui.viewholder;

import com.tellenix.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyCourseChildViewHolder$$ViewBinder<T extends com.tellenix.ui.viewholder.MyCourseChildViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.txt_title, "field 'mTvTitle'");
        // Both divider fields are plain View, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mDivider = view;
        view = finder.findRequiredView(source, R.id.divider_solid, "field 'mDividerSolider'");
        target.mDividerSolider = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the bound views.
        target.mTvTitle = null;
        target.mDivider = null;
        target.mDividerSolider = null;
    }
}
