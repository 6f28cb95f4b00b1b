/*
 * Forwards each click that ButterKnife's debouncing base class lets through to the popup window's
 * onClick, passing the clicked view. It also keeps the binder it was created with.
 */
package com.tellenix.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopupClickListener extends DebouncingOnClickListener {
    final TopicSettingPopupWindow$$ViewBinder binder;
    final TopicSettingPopupWindow window;

    PopupClickListener(TopicSettingPopupWindow$$ViewBinder binder, TopicSettingPopupWindow window) {
        this.binder = binder;
        this.window = window;
    }

    @Override
    public void doClick(View v) {
        window.onClick(v);
    }
}
