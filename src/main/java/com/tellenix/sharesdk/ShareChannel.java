package com.tellenix.sharesdk;

/**
 * 分享渠道
 */
public enum ShareChannel {
    /**
     * QQ空间（随后也分享给QQ好友）
     */
    QZone,
    /**
     * QQ好友
     */
    QFriend,
    /**
     * 微信好友
     */
    WXFriend,
    /**
     * 微信朋友圈
     */
    WXMoment
}
