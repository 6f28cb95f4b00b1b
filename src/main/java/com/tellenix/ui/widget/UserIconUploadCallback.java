/*
 * Handles the avatar upload reply in parseNetworkResponse. A successful HTTP body is parsed as
 * JSON, and when Code.isSuccess accepts it, the returned url becomes the global user's image.
 * Network errors and rejected replies show the same retry toast, and onResponse then receives null
 * and does nothing.
 */
package com.tellenix.ui.widget;

import android.text.TextUtils;

import com.tellenix.bean.Code;
import com.tellenix.global.EverStarApplication;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ToastUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 头像上传回调
 */
class UserIconUploadCallback extends Callback {
    final UserIcon icon;

    UserIconUploadCallback(UserIcon icon) {
        this.icon = icon;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.show("上传错误，请稍后重试");
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws IOException, JSONException {
        String result = null;
        // The body is read only for a 2xx status. Any other status leaves result null, so nothing
        // is parsed or shown.
        if (response.isSuccessful()) result = response.body().string();
        if (!TextUtils.isEmpty(result)) {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws JSONException when the url key is missing, before the success check
            // runs.
            String imagePath = jsonObject.getString("url");
            LogUtils.debug(UserIcon.TAG, jsonObject.toString());

            if (Code.isSuccess(result)) {
                ToastUtil.show("上传成功");
                EverStarApplication.userInfo.setImg(imagePath);
                LogUtils.info("头像上传成功", "userIcon url:" + imagePath);
            } else ToastUtil.show("上传错误，请稍后重试");
        }
        return null;
    }

    @Override
    public void onResponse(Object response, int id) {

    }
}
