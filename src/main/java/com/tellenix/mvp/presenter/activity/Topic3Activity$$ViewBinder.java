/*
 * Wires the nine bottom-bar views of Topic3Activity to its onClick, each through its own
 * debouncing listener class, using the same ids as the activity's @OnClick annotation.
 * findRequiredView fails when an id is missing from the source view, so bind has to run after the
 * layout is in place.
 */
package com.tellenix.mvp.presenter.activity;

import android.view.View;

import butterknife.ButterKnife;

public class Topic3Activity$$ViewBinder<T extends Topic3Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131689743, "method 'onClick'");
        ((View) view).setOnClickListener(
                new Topic3FirstClickListener(this, target));
        view = finder.findRequiredView(source, 2131689748, "method 'onClick'");
        ((View) view).setOnClickListener(
                new Topic3SecondClickListener(this, target));
        view = finder.findRequiredView(source, 2131689744, "method 'onClick'");
        ((View) view).setOnClickListener(
                new Topic3ThirdClickListener(this, target));
        view = finder.findRequiredView(source, 2131689742, "method 'onClick'");
        ((View) view).setOnClickListener(
                new Topic3FourthClickListener(this, target));
        view = finder.findRequiredView(source, 2131689749, "method 'onClick'");
        ((View) view).setOnClickListener(
                new Topic3FifthClickListener(this, target));
        view = finder.findRequiredView(source, 2131689741, "method 'onClick'");
        ((View) view).setOnClickListener(
                new Topic3SixthClickListener(this, target));
        view = finder.findRequiredView(source, 2131689746, "method 'onClick'");
        ((View) view).setOnClickListener(
                new Topic3SeventhClickListener(this, target));
        view = finder.findRequiredView(source, 2131689750, "method 'onClick'");
        ((View) view).setOnClickListener(
                new Topic3EighthClickListener(this, target));
        view = finder.findRequiredView(source, 2131689747, "method 'onClick'");
        ((View) view).setOnClickListener(
                new Topic3NinthClickListener(this, target));
    }

    /**
     * Nothing is undone here because bind only sets click listeners and assigns no fields of the
     * target.
     */
    @Override
    public void unbind(T target) {
    }
}
