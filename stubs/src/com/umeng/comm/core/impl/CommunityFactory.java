/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.impl;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;

/**
 * Hands out the one CommunitySDK of the process.
 */
public class CommunityFactory {

    private static CommunitySDK sCommunitySdk;

    public static synchronized CommunitySDK getCommSDK(Context context) {
        if (sCommunitySdk == null) {
            sCommunitySdk = new CommunitySDK(context);
        }
        return sCommunitySdk;
    }
}
