/*
 * Small stand-in for ShareSDK (cn.sharesdk), written for this project (not the vendor's code).
 * It holds only the members this project uses.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * The WeChat friends platform.
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getSortId() {
        // Fixed here; ShareSDK reads SortId from app configuration.
        return 4;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
