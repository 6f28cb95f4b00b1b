/*
 * Answers connectivity and telephony questions through ConnectivityManager and TelephonyManager,
 * using one shared instance that keeps the Context from the first getInstance call. The mobile
 * checks first call isSimAbsent, which reads the device id and the line number, so they need
 * phone-state permission. getNetworkType ranks Wifi above MobileNet, and a network that is still
 * connecting counts as connected.
 */
package com.tellenix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import javax.annotation.Nullable;

/**
 * 网络可用性的判断
 */
public class NetworkHelper {
	private static String TAG = "NetWorkHelper";

	private static NetworkHelper instance;
	private static Context context;
	// APN 表的 URI
	public static Uri CARRIERS_URI = Uri.parse("content://telephony/carriers");

	private NetworkHelper() {
	}

	/**
	 * Only the first caller's Context is stored; later ctx arguments are ignored even if they
	 * differ.
	 */
	public static synchronized NetworkHelper getInstance(Context ctx) {
		if (instance == null) {
			instance = new NetworkHelper();
			context = ctx;
		}

		return instance;
	}

	/**
	 * Check the current network status
	 * 
	 * @return boolean
	 */
	public boolean isNetworkAvailable() {

		boolean result = false;
		ConnectivityManager cv = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager is reported as no network.
		if (null == cv) {
			LogUtils.warn(TAG, "couldn't get connectivity manager");

			Log.d(TAG, "network is not available");
			result = false;
			return result;
		}

		NetworkInfo info = cv.getActiveNetworkInfo();
		// Only the active network is checked; it must exist and report itself available.
		if (info != null && info.isAvailable()) {
			result = true;
		}
		return result;
	}
    
    
    /**
     * Check whether any network is connected
     * 
     * @return boolean
     */
    @Deprecated
    public boolean isAnyNetworkConnected() {
        boolean hasConnected = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo [] net = cm.getAllNetworkInfo();
            if (net != null) {
                for (int i = 0; i < net.length; i++) {
                    // Returns true as soon as any network is CONNECTED; CONNECTING doesn't count
                    // here, unlike in isMobileConnected and isWifiConnected.
                    if (net[i].getState() == NetworkInfo.State.CONNECTED) {

                        return true;

                    }
                }
            }
        }
        return hasConnected;
    }

	/**
	 * Check if the mobile is currently roaming
	 * @return boolean, true already roaming, otherwise false
	 */
	public boolean isMobileRoaming() {
		boolean isRoaming = false;
		// With no SIM there is no mobile roaming, so telephony is not queried further.
		if(isSimAbsent()) {
			return isRoaming;
		}

		ConnectivityManager cv = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cv) {
            LogUtils.warn(TAG, "couldn't get connectivity manager");
        } else {
            NetworkInfo info = cv.getActiveNetworkInfo();
            // Roaming is reported only while the active network is mobile; on Wi-Fi the result is
            // false even if the radio is roaming.
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (null != telMgr && telMgr.isNetworkRoaming()) {

                    Log.d(TAG, "network is roaming");
                    isRoaming = true;
                } else {

                    Log.d(TAG, "network is not roaming");
                }
            } else {

                Log.d(TAG, "not using mobile network");
            }
        }
        return isRoaming;
    }

	/**
	 * Check whether the mobile connectivity has available
	 * @return boolean, true already connected or connecting, else false
	 */
	public boolean isMobileConnected() {
		if(isSimAbsent()) {
			return false;
		}
		
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// isConnectedOrConnecting also returns true while a connection is still being set up.
		return cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
	}

	/**
	 * Check whether the wifi connectivity has available
	 * 
	 * @return boolean, true already connected or connecting, else false
	 */
	public boolean isWifiConnected() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		return cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
	}
	
	public NetworkType getNetworkType() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		if (info == NetworkInfo.State.CONNECTED || info == NetworkInfo.State.CONNECTING) {
			return NetworkType.Wifi;
		}
		// With no SIM the mobile state is treated as DISCONNECTED, so the result falls through to
		// NoConnect.
		info = isSimAbsent() ? NetworkInfo.State.DISCONNECTED : cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
		if (info == NetworkInfo.State.CONNECTED || info == NetworkInfo.State.CONNECTING) {
			return NetworkType.MobileNet;
		}
		return NetworkType.NoConnect;
	}

	/**
	 * 获取手机号码，号码不超过10位时返回空字符串
	 *
	 * @return 手机号码
	 */
	@Nullable
	public String getPhoneNumber() {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String number = telephonyManager.getLine1Number();
		if (number==null) {
			number = "";
		}
		// An 11-character number is returned unchanged, while a 10-character one becomes ""; a
		// missing number also gives "", never null.
		return number.length() <= 10 ? "" : number;
	}

	/**
	 * Treats the SIM as absent when both the device id and the phone number are empty
	 */
	public boolean isSimAbsent() {
		String phoneNumber = getPhoneNumber();
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = telephonyManager.getDeviceId();
		// Because getPhoneNumber turns numbers of ten characters or fewer into "", a short number
		// counts as empty here too; a non-empty device id on its own is enough to count the SIM as
		// present.
		if (TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(phoneNumber)) {
			return true;
		}
		return false;
	}
}
