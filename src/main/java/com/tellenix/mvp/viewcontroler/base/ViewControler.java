/*
 * Gives every view controller one way to reach its root view, whether it built that view itself or
 * lives in an activity.
 */
package com.tellenix.mvp.viewcontroler.base;

import android.view.View;

/**
 * Base of the view controllers: it holds the root view of the screen part a controller fills.
 */
public abstract class ViewControler {
    /**
     * Set by controllers that build their own root; activity controllers leave it null.
     */
    protected View rootView;

    /**
     * Returns rootView when a controller set one. An activity controller (BaseViewControler)
     * returns its activity's content view instead, the view that holds the layout it set.
     */
    public View getRootView() {
        if (rootView == null && this instanceof BaseViewControler) {
            BaseViewControler controler = (BaseViewControler) this;
            // With no activity, this falls through and returns rootView, which is null in that
            // case.
            if (controler.activity != null) {
                // android.R.id.content is the framework frame that holds whatever layout
                // setContentView placed.
                return controler.activity.findViewById(android.R.id.content);
            }
        }
        return rootView;
    }
}
