/*
 * Submits a user profile with a POST to v2/user/. Unlike SourceLoginRequest, it sends plain body
 * fields rather than one encrypted field: the source uid and source, optional username rules, and
 * user_info and score_info as JSON strings. prepareParams is final and does not call the base
 * preparation.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.CommUser.Gender;
import com.umeng.comm.core.beans.CommUser.USERNAME_LEN_RULE;
import com.umeng.comm.core.beans.CommUser.USERNAME_RULE;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.LoginResponse;

import org.json.JSONObject;

/**
 * 提交用户资料
 * 
 */
public class UserProfileRequest extends Request<LoginResponse> {

    /**
     * Must be non-null, because prepareParams reads user.id without a check.
     */
    CommUser user;
    /**
     * Public and read only in prepareParams, so it must be set before preparation. A null or
     * DEFAULT value sends no name_p.
     */
    public USERNAME_RULE usernameRule;
    public USERNAME_LEN_RULE usernameLenRule;

    public UserProfileRequest(CommUser user, Listeners.FetchListener<LoginResponse> listener) {
        super(Request.HttpType.POST, "v2/user/", listener);
        this.user = user;
    }

    @Override
    protected final void prepareParams() {
        mParams.addBodyParam("source_uid", user.id);
        mParams.addBodyParam("source", user.source);

        if (usernameRule != null && usernameRule != USERNAME_RULE.DEFAULT) {
            mParams.addBodyParam("name_p", usernameRule.toString());
        }
        if (usernameLenRule != null && usernameLenRule != USERNAME_LEN_RULE.DEFAULT) {
            mParams.addBodyParam("name_l", usernameLenRule.toString());
        }
        // 用户信息
        JSONObject userJson = new JSONObject();
        // Any exception here is caught and ignored, which drops whatever fields were not yet
        // added. A failure while building user_info loses both JSON fields, while one in
        // score_info keeps user_info.
        try {
            if (!TextUtils.isEmpty(user.name)) {
                userJson.put("name", user.name);
            }
            if (!TextUtils.isEmpty(user.iconUrl)) {
                userJson.put("icon_url", user.iconUrl);
            }

            if (!TextUtils.isEmpty(user.customField)) {
                userJson.put("custom", user.customField);
            }
            // Gender becomes 1 for MALE and 0 otherwise, null included.
            userJson.put("gender", user.gender == Gender.MALE ? 1 : 0);
            userJson.put("age", user.age);
            mParams.addBodyParam("user_info", userJson.toString());

            // score_info
            JSONObject scoreJson = new JSONObject();
            scoreJson.put("score", user.score);
            scoreJson.put("level", user.level);
            scoreJson.put("level_title", user.levelTitle);
            mParams.addBodyParam("score_info", scoreJson.toString());
        } catch (Exception e) {
        }
    }

}
