/*
 * Receives share outcome callbacks from ShareSDK and matches the reporting platform against the
 * SharePlatform constants by sort id. A match on completion records the share in preferences
 * through TopicRoleType, using the stored role type and context. Cancel and error only write log
 * lines.
 */
package com.tellenix.sharesdk;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.util.LogUtils;

import java.util.HashMap;

/**
 * 分享回调
 */
public class ShareCallback implements PlatformActionListener {

    /**
     * Role type passed unchanged to TopicRoleType when a share completes.
     */
    private int roleType;
    private Context context;
    private boolean trackCount;

    public ShareCallback(int roleType, Context context, boolean trackCount) {
        this.roleType = roleType;
        this.context = context;
        this.trackCount = trackCount;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtils.debug("ShareManager", platform.getName());
        for (SharePlatform platfrom : SharePlatform.values()) {
            LogUtils.debug("ShareManager", "SortId和platform.getName" + platform.getSortId() + "----" + platform.getName());

            LogUtils.debug("ShareManager", platfrom.name());
            // Only constants whose sort id equals the platform's are reported, so an unmatched
            // platform produces only the debug lines above.
            if (platfrom.getSortId() == platform.getSortId()) {
                LogUtils.error(getClass().getSimpleName(), platfrom.name() + "onCancel");
            }
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        SharePlatform[] platfroms = SharePlatform.values();
        LogUtils.debug("ShareManager", platform.getName());
        for (SharePlatform platfrom : platfroms) {
            // Each matching constant triggers one count increment, so the count rises once for
            // every SharePlatform constant that carries this sort id.
            if (platfrom.getSortId() == platform.getSortId()) {
                TopicRoleType.addShareCountInSp(context, roleType, true);
            }
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtils.debug("ShareManager", platform.getName());
        for (SharePlatform platfrom : SharePlatform.values()) {
            if (platfrom.getSortId() == platform.getSortId()) {
                LogUtils.error(getClass().getSimpleName(), platfrom.name() + "onError");
            }
        }
    }
}
