/*
 * Binds the four public view fields of a PreviousViewHolder by id from the given source and nulls
 * them on unbind. A missing id, or a view of the wrong type, makes the lookup fail with a message
 * naming the field.
 */
package com.tellenix.ui.viewholder;

import com.tellenix.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PreviousViewHolder$$ViewBinder<T extends com.tellenix.ui.viewholder.PreviousViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_examname, "field 'paperName'");
        target.paperName = finder.castView(view, R.id.tv_examname, "field 'paperName'");
        view = finder.findRequiredView(source, R.id.tv_fenshu, "field 'fenshu'");
        target.fenshu = finder.castView(view, R.id.tv_fenshu, "field 'fenshu'");
        view = finder.findRequiredView(source, R.id.tv_question_feature, "field 'questionFeature'");
        target.questionFeature = finder.castView(view, R.id.tv_question_feature, "field 'questionFeature'");
        // The view found under rb_fenshu must be a RatingBar, because castView checks it against
        // the field's type.
        view = finder.findRequiredView(source, R.id.rb_fenshu, "field 'ratingBar'");
        target.ratingBar = finder.castView(view, R.id.rb_fenshu, "field 'ratingBar'");
    }

    @Override
    public void unbind(T target) {
        target.paperName = null;
        target.fenshu = null;
        target.questionFeature = null;
        target.ratingBar = null;
    }
}
