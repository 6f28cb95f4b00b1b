/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.constants;

/**
 * Community SDK constants.
 */
public class Constants {
    /** The app's community key, read from the manifest meta-data UMENG_APPKEY by initSDK. */
    public static String UMENG_APPKEY = "";
    /** WeChat union id of the signed-in WeChat user, empty when there is none. */
    public static String WX_UID = "";
    /** Page size of list requests. */
    public static final int COUNT = 20;
}
