/*
 * Package-private holder of three strings, with no behaviour.
 */
package com.tellenix.ui.widget;

/**
 * 顶部提示条的数据（getAd.jspx）：QQ群、加群key、提示文字
 */
class AdInfo {
    String qq;
    String key;
    String info;
}
