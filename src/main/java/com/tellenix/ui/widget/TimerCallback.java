/*
 * Callback that receives the elapsed recording time on each timer tick.
 */
package com.tellenix.ui.widget;

/**
 * 计时跳动的监听回调
 */
public interface TimerCallback {
    void onTick(long time);
}
