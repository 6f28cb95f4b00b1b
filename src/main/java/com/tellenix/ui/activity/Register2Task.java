/*
 * Calls the server on a worker thread with the verified phone and encoded password, then maps the
 * reply code to a Register2Handler message on the main thread. Only the end of the URL path
 * differs, chosen by activity.isRegister. An empty reply counts as a timeout and an unparsable one
 * as code 0, so every outcome sends exactly one message.
 */
package com.tellenix.ui.activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tellenix.bean.Code;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;
import com.tellenix.util.tools.ShareUrlEncoder;

/**
 * Sends the verified phone number and password: GET …/user/{phone}/{enc(pwd)}/register.do for a
 * new account, …/user/{phone}/{enc(pwd)}.do for a new password. Codes: 1 done, 2 timeout, 10 no
 * such user, 11 old password mismatch, else failure.
 */
class Register2Task extends AsyncTask<Void, Integer, Integer> {
    final Register2Activity activity;

    Register2Task(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        ShareUrlEncoder encoder = new ShareUrlEncoder();
        // The phone is URI-encoded and the password goes through ShareUrlEncoder before both
        // become path segments.
        String api = "http://www.exam-school.example/user/" + Uri.encode(activity.phone) + "/"
                + encoder.encode(activity.password) + (activity.isRegister ? "/register.do" : ".do");

        String json = CachedHttpClient.getInstance(activity.getApplicationContext())
                .loadString(CachePolicy.NetOnly, api);
        // A null or empty body is reported as 2, which the handler shows as a network timeout.
        if (TextUtils.isEmpty(json)) {
            return 2;
        }
        try {
            return Code.jsonToObject(json).getCode();
        } catch (Exception e) {
            LogUtils.logException(Register2Task.class, e);
            // 0 matches none of the mapped codes, so onPostExecute sends 6, the generic failure.
            return 0;
        }
    }

    @Override
    protected void onPostExecute(Integer code) {
        // Server codes are translated, not forwarded, because the handler numbers its messages
        // differently: server 10 becomes message 5 and server 11 becomes message 7.
        if (code == 1) {
            activity.handler.sendEmptyMessage(1);
        } else if (code == 2) {
            activity.handler.sendEmptyMessage(2);
        } else if (code == 10) {
            activity.handler.sendEmptyMessage(5);
        } else if (code == 11) {
            activity.handler.sendEmptyMessage(7);
        } else {
            activity.handler.sendEmptyMessage(6);
        }
    }
}
