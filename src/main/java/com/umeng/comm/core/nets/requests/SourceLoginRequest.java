/*
 * Logs in a user from an external account source by sending one encrypted_data body field.
 * prepareParams builds a JSON object with the source uid and source, an optional wxunionid,
 * optional username rules, and nested user_info and score_info objects. It then adds the app key
 * and the current time and encrypts the JSON's string form with EncryptUtils. The two public rule
 * fields must be set before preparation to take effect.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.CommUser.Gender;
import com.umeng.comm.core.beans.CommUser.USERNAME_LEN_RULE;
import com.umeng.comm.core.beans.CommUser.USERNAME_RULE;
import com.umeng.comm.core.beans.Source;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.nets.uitls.EncryptException;
import com.umeng.comm.core.nets.uitls.EncryptUtils;
import com.umeng.comm.core.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将用户信息加密后提交到服务器登录
 * 
 */
public class SourceLoginRequest extends Request<LoginResponse> {

    /**
     * May be null; in that case only ak and time_stamp are encrypted.
     */
    private CommUser user = null;
    /**
     * When these are null or DEFAULT, no name_p or name_l field is sent. Any other value is sent
     * in its toString form.
     */
    public USERNAME_RULE usernameRule;
    public USERNAME_LEN_RULE usernameLenRule;

    public SourceLoginRequest(CommUser u, Request.HttpType type, String path,
            Listeners.FetchListener<LoginResponse> listener) {
        super(type, path, listener);
        user = u;
    }

    @Override
    protected void prepareParams() {
        super.prepareParams();
        try {
            JSONObject jsonObject = new JSONObject();
            if (user != null) {
                jsonObject.put("source_uid", user.id);
                jsonObject.put("source", user.source);
                // wxunionid is added only for Source.WEIXIN users, and only when Constants.WX_UID
                // is non-empty.
                if (user.source == Source.WEIXIN && !TextUtils.isEmpty(Constants.WX_UID)) {
                    jsonObject.put("wxunionid", Constants.WX_UID);
                }
                if (usernameRule != null && usernameRule != USERNAME_RULE.DEFAULT) {
                    jsonObject.put("name_p", usernameRule.toString());
                }
                if (usernameLenRule != null && usernameLenRule != USERNAME_LEN_RULE.DEFAULT) {
                    jsonObject.put("name_l", usernameLenRule.toString());
                }
                JSONObject userJson = new JSONObject();
                if (!TextUtils.isEmpty(user.name)) {
                    userJson.put("name", user.name);
                }
                if (!TextUtils.isEmpty(user.iconUrl)) {
                    userJson.put("icon_url", user.iconUrl);
                }

                if (!TextUtils.isEmpty(user.customField)) {
                    userJson.put("custom", user.customField);
                }
                // Gender is encoded as 1 for MALE and 0 for any other value, including null.
                userJson.put("gender", user.gender == Gender.MALE ? 1 : 0);
                userJson.put("age", user.age);
                jsonObject.put("user_info", userJson);
                // score_info
                JSONObject scoreJson = new JSONObject();
                scoreJson.put("score", user.score);
                scoreJson.put("level", user.level);
                scoreJson.put("level_title", user.levelTitle);
                jsonObject.put("score_info", scoreJson);
            }
            jsonObject.put("ak", Constants.UMENG_APPKEY);
            // time_stamp is in milliseconds since the epoch and is taken when parameters are
            // prepared, not when the request object was built.
            jsonObject.put("time_stamp", System.currentTimeMillis());
            // 加密
            Log.e("xxxxxx", "jsonObject.toString()=" + jsonObject.toString());
            mParams.addBodyParam("encrypted_data", EncryptUtils.encrypt(jsonObject.toString()));
        } catch (EncryptException e) {
            Log.e("UMERROR", "##data is null\n" + e.getMessage());
        } catch (JSONException e) {
            Log.e("UMERROR", e.toString());
        }

    }
}
