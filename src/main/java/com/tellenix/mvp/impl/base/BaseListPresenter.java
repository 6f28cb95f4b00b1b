/*
 * Base for list-page presenters, holding the BaseListView given at construction for subclasses to
 * reach context and activity.
 */
package com.tellenix.mvp.impl.base;

import com.tellenix.mvp.presenter.view.BaseListView;

/**
 * Presenter of a list page; the page is reached through view.
 */
public abstract class BaseListPresenter extends BasePresenter2 {
    public BaseListView view;

    public BaseListPresenter(BaseListView view) {
        this.view = view;
    }
}
