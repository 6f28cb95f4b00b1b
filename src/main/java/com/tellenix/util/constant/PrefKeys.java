package com.tellenix.util.constant;

/**
 * Keys of the values kept through PreferenceUtil.
 */
public class PrefKeys {
    /** true until the first launch has been completed. */
    public static final String FIRST_LAUNCH = "first_launch";
    /** Whether the one-time charge tip still has to be shown. */
    public static final String FIRST_CHARGE_TIP = "first_charge_tip";
    /** Reset to false each time the main screen is created. */
    public static final String MAIN_PAGE_FLAG = "main_page_flag";
    /** Device-info upload state: 0 uploaded, 1 failed without push channel, 2 failed with one. */
    public static final String DEVICE_INFO_STATE = "device_info_state";
}
