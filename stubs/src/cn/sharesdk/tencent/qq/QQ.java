/*
 * Small stand-in for ShareSDK (cn.sharesdk), written for this project (not the vendor's code).
 * It holds only the members this project uses.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * The QQ platform.
 */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getSortId() {
        // Fixed here; ShareSDK reads SortId from app configuration.
        return 7;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
