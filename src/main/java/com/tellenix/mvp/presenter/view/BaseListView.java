/*
 * Gives list presenters the page's Context and Activity.
 */
package com.tellenix.mvp.presenter.view;

import android.app.Activity;
import android.content.Context;

/**
 * The view side of a list presenter: the presenter reaches resources and the HTTP client through
 * the view's context and activity.
 */
public interface BaseListView {
    Context getContext();

    Activity getActivity();
}
