/*
 * Binds the single RecyclerView of the teacher layout into TeacherIntroduceFragment and clears it
 * on unbind; a missing or wrongly typed mRcvBottom view makes bind throw an exception naming that
 * field.
 */
package com.tellenix.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tellenix.R;

public class TeacherIntroduceFragment$$ViewBinder<T extends TeacherIntroduceFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mRcvBottom = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRcvBottom, "field 'mRcvBottom'"), R.id.mRcvBottom, "field 'mRcvBottom'");
    }

    @Override
    public void unbind(T target) {
        target.mRcvBottom = null;
    }
}
