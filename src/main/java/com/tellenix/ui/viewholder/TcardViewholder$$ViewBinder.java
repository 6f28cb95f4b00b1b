/*
 * Binds the single card-number TextView of a TcardViewholder and attaches a TcardClickListener,
 * built from this binder and the target, to that same view. unbind nulls the field but leaves the
 * listener on the view.
 */
package com.tellenix.ui.viewholder;

import com.tellenix.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TcardViewholder$$ViewBinder<T extends com.tellenix.ui.viewholder.TcardViewholder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_card_num, "field 'mTextView' and method 'onClick'");
        target.mTextView = finder.castView(view, R.id.tv_card_num, "field 'mTextView'");
        view.setOnClickListener(new TcardClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTextView = null;
    }
}
