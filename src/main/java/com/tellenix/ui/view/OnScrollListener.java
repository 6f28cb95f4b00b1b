/*
 * Callback through which a ScrollAware view reports its current and previous scroll offsets.
 */
package com.tellenix.ui.view;

/**
 * 自定义监听滚动回调接口
 *
 */
public interface OnScrollListener {
    void onScrolled(ScrollAware view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
