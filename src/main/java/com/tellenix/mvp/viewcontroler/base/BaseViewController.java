/*
 * Holds what a fragment's view controller needs to build its views: the fragment, the inflater it
 * was handed and the layout id. View setup for a given presenter is left to initView.
 */
package com.tellenix.mvp.viewcontroler.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.tellenix.mvp.impl.base.BasePresenter2;

/**
 * View controller of a fragment. Subclasses build their views from layoutInflater and set rootView,
 * which the fragment returns as its content.
 *
 * @param <F> the fragment
 * @param <P> the fragment's presenter
 */
public abstract class BaseViewController<F extends Fragment, P extends BasePresenter2> extends ViewControler {
    /**
     * Public, so code outside the controller can reach the fragment it belongs to.
     */
    public F fragment;
    protected LayoutInflater layoutInflater;
    protected int layoutId;

    /**
     * Keeps the fragment, inflater and layout id; subclasses inflate or build their views
     * themselves in their constructors.
     */
    public BaseViewController(@NonNull F fragment, LayoutInflater layoutInflater, @LayoutRes int layoutId) {
        // The constructor only stores these values; nothing in this class calls initView.
        this.fragment = fragment;
        this.layoutInflater = layoutInflater;
        this.layoutId = layoutId;
    }

    /**
     * Sets up the views for the given presenter.
     */
    public abstract void initView(P presenter);
}
