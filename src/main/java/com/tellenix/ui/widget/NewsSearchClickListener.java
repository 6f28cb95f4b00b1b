/*
 * Handles a tap on the news page's search box by showing a short toast through ToastUtil, which
 * needs no view or context from the tap itself.
 */
package com.tellenix.ui.widget;

import android.view.View;
import android.widget.Toast;

import com.tellenix.util.ToastUtil;

/**
 * The search box of the news page. The app has no news search screen, so a tap only says so.
 */
class NewsSearchClickListener implements View.OnClickListener {
    final NewsFgtTopLayout layout;

    NewsSearchClickListener(NewsFgtTopLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.show("暂不支持搜索", Toast.LENGTH_SHORT);
    }
}
