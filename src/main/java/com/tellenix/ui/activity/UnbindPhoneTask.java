/*
 * AsyncTask that unbinds a phone for the account in Login2Activity. The map given to execute must
 * hold username and password. doInBackground builds an unbind URL from them, loads it from the
 * network only and parses a numeric code. onPostExecute maps that code to a dialog: success offers
 * a new login and a wrong password offers a reset. It always hides the loading view shown in
 * onPreExecute.
 */
package com.tellenix.ui.activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import com.tellenix.bean.Code;
import com.tellenix.ui.view.MetaballView;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;
import com.tellenix.util.tools.ShareUrlEncoder;

import java.util.Map;

/**
 * 异步线程，手机解绑
 */
class UnbindPhoneTask extends AsyncTask<Map, Void, Integer> {

    final Login2Activity activity;

    UnbindPhoneTask(Login2Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading();
    }

    protected Integer unbindPhone(Map... username) {
        ShareUrlEncoder encoder = new ShareUrlEncoder();
        // The username is URI-encoded and the password goes through ShareUrlEncoder before both
        // are put into the path; only the first map is read.
        String url = "http://www.service.example/user/" + Uri.encode(String.valueOf(username[0].get("username"))) + "/"
                + encoder.encode(String.valueOf(username[0].get("password"))) + "/unbind.do";
        String result = CachedHttpClient.getInstance(activity.getApplicationContext()).loadString(CachePolicy.NetOnly, url);

        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        // A null response returns -1, which has no dialog of its own.
        if (result == null) {
            return -1;
        } else {
            // code stays 0 if parsing throws, so a malformed reply ends in the generic failure
            // dialog.
            Integer code = 0;
            try {
                new Code();
                code = Code.jsonToObject(result).getCode();

            } catch (Exception e) {
                LogUtils.logException(UnbindPhoneTask.class, e);
            }
            return code;
        }

    }

    protected void showUnbindResult(Integer code) {
        super.onPostExecute(code);
        // Codes 1, 2, 10, 11 and 12 each have their own message; any other value, such as -1 or 0,
        // shows the generic failure dialog.
        if (code == 1) {
            DialogHelper.showRunnableDialog(activity, -1, "", "手机解绑定成功！解绑次数有限，请不要频繁更换手机。", "马上登录", "确定", new UnbindSuccessRunnable(UnbindPhoneTask.this));
        } else if (code == 2) {
            DialogHelper.showRunnableDialog(activity, -1, "", "网络超时，请连接网络", "确定", "", null);
        } else if (code == 10) {
            DialogHelper.showRunnableDialog(activity, -1, "", "该用户名不存在，请重新注册", "确定", "", null);
        } else if (code == 11) {
            DialogHelper.showRunnableDialog(activity.mActivity, -1, "", "密码错误", "修改密码", "确定", new ResetPasswordRunnable(UnbindPhoneTask.this));

        } else if (code == 12) {
            DialogHelper.showRunnableDialog(activity, -1, "", "手机解绑定次数已用完", "确定", "", null);
        } else {

            DialogHelper.showRunnableDialog(activity, -1, "", "手机解绑定失败", "确定", "", null);
        }
        MetaballView mLoading = activity.mLoading;
        // Loading is hidden after every outcome, so the spinner from onPreExecute never stays up.
        activity.hideLoading();
    }

    @Override
    protected Integer doInBackground(Map... params) {
        // Runs off the main thread; AsyncTask delivers the returned code to onPostExecute on the
        // main thread.
        return unbindPhone(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        showUnbindResult(result);
    }
}
