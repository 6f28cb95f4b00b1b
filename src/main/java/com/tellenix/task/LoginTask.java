/*
 * Runs one login attempt off the main thread and turns the server's answer into app state and
 * callbacks. onPreExecute signals onStart, and doInBackground opens a socket, sends one request
 * and reads until the server closes. onPostExecute, on the main thread, then chooses between
 * network error, accepted and refused. An accepted reply stores phone, password and VIP level in
 * the shared UserInfo and posts login events. A refusal of the account that is already logged in
 * resets UserInfo and posts a logout. onFinish always comes last.
 */
package com.tellenix.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tellenix.callback.LoginCallback;
import com.tellenix.event.MemberEvent;
import com.tellenix.event.UserEvent;
import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Logs in on the exam server's socket (USERLOGIN) and keeps the result in the app's UserInfo.
 * Replies: "RIGHTUSER#&lt;VIPLevel&gt;@@" for a valid account, "INVALIDUSER@@" (no such account),
 * "INVALIDPASSWORD@@" (wrong password), "INVALIDDEVICE@@" (bound to another device).
 */
public class LoginTask extends AsyncTask<Void, Void, String> {

    /**
     * Sent as is in front of every command.
     */
    private static final String HEADER = "#E@V#E@R#S@T#A@R";
    private static final int PORT = 10021;
    /**
     * This bounds only the connect. The reads set no timeout, so reading lasts until the server
     * closes the connection.
     */
    private static final int CONNECT_TIMEOUT_MS = 3000;

    private static final String RIGHT_USER = "RIGHTUSER";
    private static final String INVALID_USER = "INVALIDUSER";
    private static final String INVALID_PASSWORD = "INVALIDPASSWORD";
    private static final String INVALID_DEVICE = "INVALIDDEVICE";

    private final Context context;
    private final LoginRequest request;
    private final LoginCallback callback;

    public LoginTask(Context context, LoginRequest request, LoginCallback callback) {
        // The application context is kept for saveLogin and refused, which persist or reset the
        // stored user.
        this.context = context.getApplicationContext();
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        // The callback is optional, and every use of it checks for null.
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * The reply up to its "@@", or null when the server could not be reached.
     */
    @Override
    protected String doInBackground(Void... params) {
        // Created outside the try so the finally block can close it even when connect fails.
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ExamConfig.SERVER_HOST, PORT), CONNECT_TIMEOUT_MS);
            PrintWriter out = new PrintWriter(socket.getOutputStream());
            InputStream inputStream = socket.getInputStream();
            // No line end and no "@@" are written. Example: phone p, password w and device d send
            // HEADER followed by "USERLOGIN#p#w#d".
            out.write(HEADER + "USERLOGIN#" + request.getPhoneNum() + "#" + request.getPassword() + "#"
                    + request.getTmDevice());
            out.flush();

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder reply = new StringBuilder();
            String line;
            // Reads to the end of the stream, so the reply ends only when the server closes. The
            // lines are joined without line breaks.
            while ((line = reader.readLine()) != null) {
                reply.append(line);
            }
            inputStream.close();
            String result = reply.toString();
            // "RIGHTUSER#2@@" becomes "RIGHTUSER#2"; a reply without "@@" is returned whole. An
            // empty reply returns "", which onPostExecute treats like a failed connection.
            int end = result.indexOf("@@");
            return end < 0 ? result : result.substring(0, end);
        } catch (IOException e) {
            LogUtils.logException(LoginTask.class, e);
            return null;
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // closed already
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        UserInfo userInfo = EverStarApplication.userInfo;
        // Computed before saveLogin changes UserInfo. It is true only when this attempt is a
        // re-login of the phone number already logged in.
        boolean sameAccount = userInfo.hasLogin() && TextUtils.equals(userInfo.getPhoneNum(), request.getPhoneNum());

        if (result == null || result.length() == 0) {
            if (callback != null) {
                callback.onNetworkError();
            }
        } else if (result.startsWith(RIGHT_USER)) {
            // The level stays "0" when the reply has no '#' or nothing after it. "RIGHTUSER#3"
            // gives "3", while "RIGHTUSER#" keeps "0"; everything after the first '#' is taken.
            String level = "0";
            int hash = result.indexOf('#');
            if (hash >= 0 && hash + 1 < result.length()) {
                level = result.substring(hash + 1);
            }
            saveLogin(userInfo, level);
            // Observers hear of a login only when the account changed; a re-login of the same
            // number skips them.
            if (!sameAccount) {
                userInfo.notifyAllObserverLogin();
            }
            EventBus.getDefault().post(UserEvent.Login);
            // isVip is asked after saveLogin has stored the level from this reply.
            if (userInfo.isVip()) {
                EventBus.getDefault().post(MemberEvent.ISVIP);
            }
            if (callback != null) {
                // A re-login of the same account reports onLoginComplete, a new account
                // onLoginSuccess.
                if (sameAccount) {
                    callback.onLoginComplete();
                } else {
                    callback.onLoginSuccess();
                }
            }
        } else {
            refused(userInfo, result, sameAccount);
        }

        // Runs after every outcome, as the last callback.
        if (callback != null) {
            callback.onFinish();
        }
    }

    private void saveLogin(UserInfo userInfo, String level) {
        userInfo.setPhoneNum(request.getPhoneNum());
        userInfo.setPassword(request.getPassword());
        userInfo.setVIPLevel(level);
        // The phone and password come from the request, not from the reply. updateUserInfo
        // persists them together with the level.
        userInfo.updateUserInfo(userInfo, context);
    }

    /**
     * The server refused the account. When it was the saved one, the user is logged out.
     */
    private void refused(UserInfo userInfo, String result, boolean sameAccount) {
        // Only a refusal of the logged-in number logs the user out. A refused attempt for another
        // number leaves the current login as it is.
        if (sameAccount) {
            userInfo.resetUserInfo(context);
            EventBus.getDefault().post(UserEvent.Logout);
        }
        if (result.startsWith(INVALID_USER)) {
            if (callback != null) {
                callback.onUserNotFound();
            }
        } else if (result.startsWith(INVALID_DEVICE)) {
            if (callback != null) {
                callback.onPhoneNotBound();
            }
        } else if (result.startsWith(INVALID_PASSWORD)) {
            // A wrong password gets only a toast and no specific callback. Unrecognized replies
            // are just logged.
            ToastUtil.show("用户名或密码错误");
        } else {
            LogUtils.info(LoginTask.class, "USERLOGIN reply: " + result);
        }
        // Every refusal ends with onLoginRequired, after any specific callback.
        if (callback != null) {
            callback.onLoginRequired();
        }
    }
}
