/*
 * ButterKnife binder for NewsListActivity that looks up the required toolbar view in the source,
 * assigns it to mToolbar, and sets it back to null on unbind.
 */
package com.tellenix.mvp.presenter.activity;

import butterknife.ButterKnife;

public class NewsListActivity$$ViewBinder<T extends com.tellenix.mvp.presenter.activity.NewsListActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mToolbar = finder.castView(finder.findRequiredView(source, 2131689631, "field 'mToolbar'"), 2131689631, "field 'mToolbar'");
	}

	@Override
	public void unbind(final T target) {
		target.mToolbar = null;
	}
}
