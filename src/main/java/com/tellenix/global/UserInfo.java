/*
 * Process-wide user profile singleton persisted as Gson JSON in SharedPreferences. getInstance
 * loads the stored JSON through parseData and fills guest defaults for missing phone, password and
 * VIP level. parseData copies fields from a freshly parsed object onto the singleton and rewrites
 * the stored JSON. updateUserInfo, setImg and resetUserInfo persist state and notify registered
 * UserInfoListeners in registration order. getDataFromNet, parseData and most instance methods
 * read the static instance and mContext, so getInstance must have run first.
 */
package com.tellenix.global;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tellenix.bean.Code;
import com.tellenix.bean.God;
import com.tellenix.database.DatabaseTemplate;
import com.tellenix.database.DbAdapter;
import com.tellenix.listener.UserInfoListener;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;
import com.tellenix.util.api.ApiUrls;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class UserInfo extends God {

    public static final String Tag = UserInfo.class.getSimpleName();
    /**
     * Sentinel used as both phone number and password for a guest; hasLogin treats it as logged
     * out.
     */
    public static final String GUEST = "guestKuaiJiCongYe";

    private static UserInfo instance;
    private static Context mContext;
    /**
     * Transient, so Gson leaves the listener list out of the saved JSON; each object gets an empty
     * list in the constructor.
     */
    private transient ArrayList<UserInfoListener> mChangeListeners;

    public String username;
    public String password;
    /**
     * Stored as a string; isVip compares it with the literal "9", and a guest gets "0".
     */
    public String VIPLevel;//vip level
    private int gender;// 性别
    private String img;// 头像
    private String info;
    private double integral;// 积分
    private String qq;
    private String cs;// service qq
    private String phone;
    private String tmDevice;
    private String key;
    private String name;// 昵称
    private int code;


    private UserInfo() {
        mChangeListeners = new ArrayList<>();
    }

    /**
     * Hex-encodes the MD5 digest two characters per byte, with -1 becoming 255 and "ff", and 10
     * becoming "0a". Only the first 16 characters, meaning 8 bytes, are kept. Returns an empty
     * string if MD5 is unavailable.
     */
    public static String Md5(String str) {
        MessageDigest md;
        StringBuffer sb = new StringBuffer();
        String newstr = "";

        try {
            md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            byte b[] = md.digest();

            int i;

            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(i));
            }

            newstr = sb.toString().substring(0, 16);
        } catch (NoSuchAlgorithmException e) {
        }
        return newstr;
    }

    /**
     * Fetches the profile for the current phone number with the network-first cache policy; only a
     * non-empty, successful response is parsed, and any exception is logged and ignored.
     */
    public static void getDataFromNet() {

        try {
            String result = CachedHttpClient.getInstance(mContext).loadString(CachePolicy.NetFirst,
                    ApiUrls.getUserInfoUrl(instance.getPhoneNum(), "KUAIJICONGYE"));

            if (!TextUtils.isEmpty(result) && Code.isSuccess(result)) {
                parseData(result);
            }

        } catch (Exception e) {
            LogUtils.logException(UserInfo.class, e);
        }

    }

    /**
     * instance is assigned before parseData runs, because parseData writes into it. Guest defaults
     * are applied afterwards only to fields that parsing left empty.
     */
    public static synchronized UserInfo getInstance() {

        if (instance == null) {
            instance = new UserInfo();
            mContext = EverStarApplication.getApp();

            // Same preferences file and key that updateUserInfo and setImg write.
            SharedPreferences shared = mContext.getSharedPreferences(UserInfo.Tag, 0);

            String vipInfoString;
            vipInfoString = shared.getString(UserInfo.Tag, "");

            if (!TextUtils.isEmpty(vipInfoString))
                parseData(vipInfoString);

            instance.setPhoneNum(TextUtils.isEmpty(instance.getPhoneNum()) ? GUEST : instance.getPhoneNum());
            instance.setPassword(TextUtils.isEmpty(instance.getPassword()) ? GUEST : instance.getPassword());
            instance.setVIPLevel(TextUtils.isEmpty(instance.getVIPLevel()) ? "0" : instance.getVIPLevel());
        }
        return instance;
    }

    /**
     * Falls back to the secure Android ID when the telephony device ID is empty.
     */
    private String getPhoneDeviceId(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
        }
        return deviceId;
    }

    private void notifyAllObserverLogout() {
        // The loop body runs once: it skips empty lists, calls each listener by index, then
        // breaks.
        for (; ; ) {

            if (mChangeListeners.isEmpty())
                break;

            for (int i = 0; i < mChangeListeners.size(); i++) {
                mChangeListeners.get(i).onLogout();
            }
            break;
        }
    }

    private void notifyAllObserverUserIconChange() {
        for (; ; ) {

            if (mChangeListeners.isEmpty())
                break;

            for (int i = 0; i < mChangeListeners.size(); i++) {
                mChangeListeners.get(i).onUserIconChange(this);
            }
            break;
        }
    }

    private void notifyAllObserverUserInfoUpdate() {
        for (; ; ) {

            if (mChangeListeners.isEmpty())
                break;

            for (int i = 0; i < mChangeListeners.size(); i++) {
                mChangeListeners.get(i).onUserInfoUpdate(this);
            }
            break;
        }
    }

    /**
     * Phone number, password and VIP level overwrite the singleton only when non-empty; the
     * remaining fields are copied unconditionally, even when null. setImg persists and notifies
     * mid-way, so the final updateUserInfo call is what saves the complete state and sends the
     * update notification.
     */
    public static void parseData(String vipInfoString) {

        Gson gson = new Gson();
        UserInfo info = gson.fromJson(vipInfoString, UserInfo.class);

        if (info != null) {

            String phoneNum = info.getPhoneNum();

            if (!TextUtils.isEmpty(phoneNum))
                instance.setPhoneNum(phoneNum);

            String password = info.getPassword();
            if (!TextUtils.isEmpty(password))
                instance.setPassword(password);

            String vipLevel = info.getVIPLevel();
            if (!TextUtils.isEmpty(vipLevel))
                instance.setVIPLevel(vipLevel);

            instance.setImg(info.getImg());
            instance.setInfo(info.getInfo());
            instance.setQq(info.getQq());
            instance.setIntegral(info.getIntegral());
            instance.setKey(info.getKey());
            // The parsed object's getters fill empty service QQ and phone from a string resource,
            // so the singleton receives that fallback rather than empty.
            instance.setCs(info.getServiceQQ());
            instance.setPhone(info.getServicePhoneNum());
            instance.setNickName(info.getNickName());
            instance.setGender(info.getIntGender());

            instance.updateUserInfo(instance, mContext);
        }
    }

    public void addListener(UserInfoListener listener) {
        mChangeListeners.add(listener);
    }

    public int getCode() {
        return code;
    }

    public String getCs() {
        return cs;
    }

    /**
     * Same lookup as Gender.fromValue, returning DontKnow when no constant matches the stored
     * integer.
     */
    public Gender getGender() {
        Gender result = Gender.DontKnow;
        for (int i = 0; i < Gender.values().length; i++) {
            if (Gender.values()[i].getValue() == gender) {
                result = Gender.values()[i];
            }
        }
        return result;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public int getIntGender() {
        return gender;
    }

    public double getIntegral() {
        return integral;
    }

    public String getKey() {
        return key;
    }

    public String getNickName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneNum() {
        return username;
    }

    public String getQq() {
        return qq;
    }

    /**
     * Lazily replaces an empty value with a string resource and keeps it in the field.
     */
    public String getServicePhoneNum() {

        if (TextUtils.isEmpty(phone)) {
            phone = mContext.getString(2131230950);
        }
        return phone;
    }

    public String getServiceQQ() {

        if (TextUtils.isEmpty(cs)) {
            cs = mContext.getString(2131230950);
        }
        return cs;
    }

    /**
     * Recomputed on every call: a logged-in user gets the hashed device ID, anyone else gets
     * GUEST.
     */
    public String getTmDevice() {
        if (instance.hasLogin())
            instance.setTmDevice(instance.initTmDeviceId());
        else
            instance.setTmDevice(GUEST);
        return tmDevice;
    }

    public String getVIPLevel() {
        return VIPLevel;
    }

    public boolean hasLogin() {
        // Case-insensitive, so any capitalisation of GUEST counts as logged out.
        return !TextUtils.isEmpty(username) && !username.equalsIgnoreCase(UserInfo.GUEST);
    }

    /**
     * Hashes the device ID to 16 hex characters and adds a leading "p" when isAndroidPad reports
     * no telephony ID.
     */
    public String initTmDeviceId() {
        String tmDevice;

        tmDevice = Md5(getPhoneDeviceId(mContext));

        if (isAndroidPad()) {
            tmDevice = "p" + tmDevice;
        }

        return tmDevice;
    }

    public boolean isAndroidPad() {

        // Treats a device with an empty telephony device ID as a pad.
        final TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String mDevId = tm.getDeviceId();

        if (TextUtils.isEmpty(mDevId)) {
            return true;
        }

        return false;
    }

    public boolean isVip() {
        return TextUtils.equals(VIPLevel, "9");
    }

    public void notifyAllObserverLogin() {
        for (; ; ) {

            if (mChangeListeners.isEmpty())
                break;

            for (int i = 0; i < mChangeListeners.size(); i++) {
                mChangeListeners.get(i).onLogin(this);
            }
            break;
        }
    }

    /**
     * Reads the database only when no JSON is stored; the first three array entries become phone
     * number, password and VIP level. Nothing is persisted here.
     */
    public void obtainUserInfoFromDb() {

        String vipInfoString;
        vipInfoString = mContext.getSharedPreferences(UserInfo.Tag, 0).getString(UserInfo.Tag, "");

        if (TextUtils.isEmpty(vipInfoString)) {
            DatabaseTemplate dbHelper = new DatabaseTemplate(mContext);
            boolean isUserTableExists = dbHelper.tableExists("UserInfo");

            if (isUserTableExists) {
                String[] userInfo = DbAdapter.getUserInfo(mContext);
                instance.setPhoneNum(userInfo[0]);
                instance.setPassword(userInfo[1]);
                instance.setVIPLevel(userInfo[2]);
            }
        }

    }

    public void removeListener(UserInfoListener listener) {
        mChangeListeners.remove(listener);
    }

    /**
     * Restores guest values, with gender 1 mapping to Gender.Male. setImg writes and notifies the
     * icon change mid-way, then updateUserInfo saves everything, and logout listeners are notified
     * last.
     */
    public void resetUserInfo(Context context) {
        instance.setPhoneNum(GUEST);
        instance.setPassword(GUEST);
        instance.setTmDevice(GUEST);
        instance.setVIPLevel("0");
        instance.setImg("");
        instance.setIntegral(0);
        instance.setInfo("");
        instance.setQq("");
        instance.setKey("");
        instance.setNickName("");
        instance.setGender(1);
        updateUserInfo(instance, context);
        notifyAllObserverLogout();
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    /**
     * Returns this so calls can be chained.
     */
    public UserInfo setGender(int gender) {
        this.gender = gender;
        return this;
    }

    /**
     * Besides setting the field, this immediately saves the whole object as JSON and notifies icon
     * listeners.
     */
    public void setImg(String img) {
        this.img = img;

        SharedPreferences shared = mContext.getSharedPreferences(UserInfo.Tag, Activity.MODE_PRIVATE);
        Editor editor = shared.edit();
        editor.putString(UserInfo.Tag, this.toString());
        editor.commit();

        notifyAllObserverUserIconChange();
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public UserInfo setNickName(String nickNmae) {

        this.name = nickNmae;
        return this;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneNum(String phoneNum) {
        this.username = phoneNum;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setTmDevice(String tmDevice) {
        this.tmDevice = tmDevice;
    }

    public void setVIPLevel(String viplevel) {
        this.VIPLevel = viplevel;
    }

    /**
     * Serialises non-transient instance fields with Gson; setImg stores this string.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Commits synchronously, then notifies update listeners; mContext is ignored in favour of the
     * given context.
     */
    public void updateUserInfo(UserInfo userInfo, Context context) {
        SharedPreferences vipInfoFile = context.getSharedPreferences(UserInfo.Tag, Activity.MODE_PRIVATE);
        Editor editor = vipInfoFile.edit();

        Gson gson = new Gson();
        String vipInfoString = gson.toJson(userInfo);

        editor.putString(UserInfo.Tag, vipInfoString);
        editor.commit();

        notifyAllObserverUserInfoUpdate();
    }
}
