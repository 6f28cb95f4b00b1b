/*
 * Posts the edited gender and nickname to the update endpoint on a background thread, while a
 * progress dialog is shown from the UI thread. The request takes the user's phone number and
 * device id from the global user info and the new values from the activity. On success the values
 * are written into the global user info and the screen closes. Any other outcome shows a toast and
 * reloads the current info.
 */
package com.tellenix.ui.activity;

import android.os.AsyncTask;

import com.tellenix.bean.Code;
import com.tellenix.global.EverStarApplication;
import com.tellenix.util.api.ApiUrls;
import com.tellenix.util.LogUtils;
import com.tellenix.util.StringUtils;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.tools.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

public class UserInfoUpdateTask extends AsyncTask<String, Void, Boolean> {
    AppHelper progressDialog;
    final com.tellenix.ui.activity.UserInfoActivity activity;

    public UserInfoUpdateTask(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new AppHelper(activity.context);
        progressDialog.showProgress("正在修改...");
    }

    @Override
    protected void onPostExecute(Boolean result) {
        applyUpdateResult(result);
    }

    protected void applyUpdateResult(Boolean result) {
        if (progressDialog != null) {
            progressDialog.dismissProgress();
        }
        // A null result (no successful response, an empty body or an exception) is handled the
        // same way as false.
        if (result != null && result) {
            EverStarApplication.userInfo
                    .setGender(activity.gender)
                    .setNickName(activity.nickname)
                    .updateUserInfo(EverStarApplication.userInfo, activity.getBaseContext());
            activity.finish();
        } else {
            ToastUtil.showToast("修改失败，请稍候再试",0);
            activity.loadUserInfo();
            activity.updateSubmitVisibility();
        }
    }



    @Override
    protected Boolean doInBackground(String... nickNames) {
        return updateInBackground(nickNames);
    }

    protected Boolean updateInBackground(String[] nickNames) {

        String url = ApiUrls.getUpdateUrl();
        try {
            // execute() blocks until the response arrives, which is why this runs in
            // doInBackground and not on the UI thread.
            okhttp3.Response response = OkHttpUtils
                    .post()
                    .addParams("username", EverStarApplication.userInfo.getPhoneNum())
                    .addParams("phoneId", EverStarApplication.userInfo.initTmDeviceId())
                    .addParams("gender", activity.gender+"")
                    .addParams("name", activity.nickname)
                    .url(url)
                    .build()
                    .execute();
            // Only a successful HTTP status with a non-empty body yields a Boolean, and
            // Code.isSuccess then decides whether it is true or false.
            if(response != null && response.isSuccessful()){
                String info = response.body().string();
                LogUtils.info(UserInfoActivity.class,info);
                if(!StringUtils.isEmpty(info)){
                    return Code.isSuccess(info);
                }
            }
        } catch (Exception e) {
            LogUtils.logException(UserInfoActivity.class,e);
        }
        return null;
    }
}
