package com.tellenix.ui.view;

/**
 * 支持监听滚动回调的接口
 *
 */
public interface ScrollAware {
}
