/*
 * Requests an access token with a POST to v2/user/token. It reads the stored user id from the
 * "umeng_comm_user_info" preferences and puts it in a JSON object with the app key. It then
 * encrypts that JSON's string form and sends it as the single encrypted_data body field.
 * DeviceUtils must already hold a context when prepareParams runs.
 */
package com.umeng.comm.core.nets.requests;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.AccessTokenResponse;
import com.umeng.comm.core.nets.uitls.EncryptException;
import com.umeng.comm.core.nets.uitls.EncryptUtils;
import com.umeng.comm.core.utils.DeviceUtils;
import com.umeng.comm.core.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取accesstoken的request
 * 
 */
public class AccessTokenRequest extends Request {

    public AccessTokenRequest(Listeners.SimpleFetchListener<AccessTokenResponse> listener) {
        super(Request.HttpType.POST, "v2/user/token", listener);
    }

    @Override
    protected void prepareParams() {
        super.prepareParams();
        try {
            JSONObject jsonObject = new JSONObject();
            SharedPreferences preferences = DeviceUtils.getContext().getSharedPreferences(
                    "umeng_comm_user_info", Context.MODE_PRIVATE);
            String id = preferences.getString("id", "");
            // uid is added only when an id is stored. A user with no saved id sends a JSON object
            // holding just ak.
            if (!TextUtils.isEmpty(id)) {
                jsonObject.put("uid", id);
            }
            Log.e("xxxxxx", "jsonObject.toString()=" + jsonObject.toString());
            jsonObject.put("ak", Constants.UMENG_APPKEY);
            mParams.addBodyParam("encrypted_data", EncryptUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            Log.e("um error", e.toString());
        } catch (EncryptException e) {
            Log.e("um error", e.toString());
        }
    }

}
