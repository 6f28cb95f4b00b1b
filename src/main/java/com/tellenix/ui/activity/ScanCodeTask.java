package com.tellenix.ui.activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Message;

import com.tellenix.bean.Code;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Handles a scanned code with optype=1 (sign in by scanning): calls the scanned address with this
 * user's account and device, and reports through the activity's resultHandler: 1 wait starts,
 * 2 wait ends, 3 the result (arg1 1 when the server answered code 1). Only a code of the app's
 * site, whose pages show these codes, gets the account; any other fails.
 */
class ScanCodeTask extends AsyncTask<String, Void, Boolean> {
    private static final String SITE_HOST = "www.exam-app.example";

    final ScanActivity activity;

    ScanCodeTask(ScanActivity activity) {
        this.activity = activity;
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    @Override
    protected void onPreExecute() {
        activity.resultHandler.sendEmptyMessage(1);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String scanned = params[0];
        if (!SITE_HOST.equals(Uri.parse(scanned).getHost())) {
            return false;
        }
        UserInfo user = EverStarApplication.userInfo;
        try {
            String url = scanned + (scanned.contains("?") ? "&" : "?")
                    + "username=" + encode(user.username)
                    + "&phoneId=" + encode(user.getTmDevice());
            String response = CachedHttpClient.getInstance(activity.getApplicationContext())
                    .loadString(CachePolicy.NetOnly, url);
            return Code.isSuccess(response);
        } catch (UnsupportedEncodingException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        activity.resultHandler.sendEmptyMessage(2);
        Message message = Message.obtain();
        message.what = 3;
        message.arg1 = success != null && success ? 1 : 0;
        activity.resultHandler.sendMessage(message);
    }
}
