/*
 * Fixes the SortId of each share platform, read back with getSortId.
 */
package com.tellenix.sharesdk;

/**
 * 本应用用到的分享平台及其 SortId（与 ShareSDK 配置中各平台的 SortId 对应），
 * 分享回调按 SortId 识别平台
 */
public enum SharePlatform {
    QZone(3),
    Wechat(4),
    WechatMoments(5),
    QQ(7);

    private int sortId;

    SharePlatform(int sortId) {
        this.sortId = sortId;
    }

    public int getSortId() {
        return sortId;
    }
}
