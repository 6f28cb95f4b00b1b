/*
 * Sends the new password for the activity's phone to the server off the UI thread and reports the
 * outcome through the activity's handler. The password is encoded with ShareUrlEncoder, and phone
 * and encoded password both go into the request path. The request skips the cache, and the reply's
 * code is turned into a handler message.
 */
package com.tellenix.ui.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.tellenix.bean.Code;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.tools.ShareUrlEncoder;

class ModifyPwdTask extends AsyncTask<Void, Integer, Integer> {
    final ModifyPwdActivity activity;

    ModifyPwdTask(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(Void... params) {// 重新设置密码
        Integer code = 0;

        ShareUrlEncoder u = new ShareUrlEncoder();
        String ud = activity.phone;
        String pd = u.encode(activity.password);
        String api = "http://www.exam-school.example/user/" + ud + "/" + pd
                + ".do";

        CachedHttpClient client = CachedHttpClient.getInstance(activity);
        String json = client.loadString(CachePolicy.NetOnly, api);

        // An empty reply sends no message and leaves code at 0 as the return value.
        if (!TextUtils.isEmpty(json)) {
            Code bean = Code.jsonToObject(json);
            code = bean.getCode();
            // Mapping: 1 sends 1, 2 sends 2, 10 sends 5, 11 sends 7, and any other code sends 6.
            // For example, a reply with code 11 produces message 7 and its toast in
            // ModifyPwdHandler.
            if (code != 1) {
                if (code == 2) {
                    activity.handler.sendEmptyMessage(2);
                } else if (code == 10) {
                    // 该用户名不存在
                    activity.handler.sendEmptyMessage(5);
                } else if (code == 11) {
                    activity.handler.sendEmptyMessage(7);
                } else {
                    // 其他错误
                    activity.handler.sendEmptyMessage(6);
                }
            } else {
                activity.handler.sendEmptyMessage(1);
            }
        }

        return code;
    }
}
