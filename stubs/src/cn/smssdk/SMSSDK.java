/*
 * Small stand-in for SMSSDK (cn.smssdk), written for this project (not the vendor's code).
 * It holds only the members this project uses.
 */
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Verification codes by SMS or voice call. There is no SMS gateway here: a requested code is
 * a fresh random 4-digit number, kept in memory for its phone and "delivered" to the log (tag
 * SMSSDK); submitting checks the code against the last one sent to that phone, and a code is
 * good once. Results go to every registered EventHandler on the calling thread.
 */
public class SMSSDK {

    private static final String TAG = "SMSSDK";
    private static final int EVENT_GET_VERIFICATION_CODE = 2;
    private static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    private static final int EVENT_GET_VOICE_VERIFICATION_CODE = 8;
    private static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;
    private static final int STATUS_NO_CODE_SENT = 467;
    private static final int STATUS_WRONG_CODE = 468;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<EventHandler> HANDLERS = new ArrayList<EventHandler>();
    /** Last code sent, by "country phone". */
    private static final Map<String, String> SENT_CODES = new HashMap<String, String>();
    private static String sAppKey;

    public static synchronized void initSDK(Context context, String appKey, String appSecret) {
        // appSecret is ignored and appKey only shows in the log, whereas SMSSDK uses the key pair
        // to identify the app to its server.
        sAppKey = appKey;
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static synchronized void unregisterAllEventHandler() {
        HANDLERS.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        sendCode(EVENT_GET_VERIFICATION_CODE, country, phone, "SMS");
    }

    public static void getVoiceVerifyCode(String country, String phone) {
        sendCode(EVENT_GET_VOICE_VERIFICATION_CODE, country, phone, "voice call");
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String key = key(country, phone);
        String sent;
        synchronized (SMSSDK.class) {
            sent = SENT_CODES.get(key);
            if (sent != null && sent.equals(code)) {
                SENT_CODES.remove(key);
            }
        }
        if (sent == null) {
            fail(EVENT_SUBMIT_VERIFICATION_CODE, STATUS_NO_CODE_SENT, "请先获取验证码");
        } else if (!sent.equals(code)) {
            fail(EVENT_SUBMIT_VERIFICATION_CODE, STATUS_WRONG_CODE, "验证码错误");
        } else {
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("country", country);
            data.put("phone", phone);
            dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        }
    }

    private static void sendCode(int event, String country, String phone, String channel) {
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        synchronized (SMSSDK.class) {
            SENT_CODES.put(key(country, phone), code);
        }
        Log.i(TAG, "verification code by " + channel + " to +" + country + " " + phone + ": "
                + code + " (app " + sAppKey + ")");
        // false: the code was sent, not verified by the phone itself
        dispatch(event, RESULT_COMPLETE, Boolean.FALSE);
    }

    private static void fail(int event, int status, String detail) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("detail", detail);
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
        dispatch(event, RESULT_ERROR, new Throwable(json.toString()));
    }

    /**
     * Handlers run before the SMSSDK call returns, on the caller's thread, while SMSSDK calls
     * afterEvent later from its own worker thread once its server answers.
     */
    private static void dispatch(int event, int result, Object data) {
        List<EventHandler> handlers;
        synchronized (SMSSDK.class) {
            handlers = new ArrayList<EventHandler>(HANDLERS);
        }
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, result, data);
        }
    }

    private static String key(String country, String phone) {
        return country + " " + phone;
    }
}
