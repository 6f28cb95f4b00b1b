/*
 * Unbinds the activity's account off the UI thread: it shows the activity's progress dialog,
 * requests an unbind URL built from the account and encoded password with no cache, parses a
 * result code, and reports the outcome by sending a message number to the activity's handler. The
 * progress dialog is dismissed once the request finishes.
 */
package com.tellenix.ui.activity;

import android.net.Uri;
import android.os.AsyncTask;

import com.tellenix.bean.Code;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;
import com.tellenix.util.tools.ShareUrlEncoder;

class UnbindTelephoneTask extends AsyncTask<Void,Void,Integer> {
    final com.tellenix.ui.activity.UnbindTelephoneActivity activity;

    UnbindTelephoneTask(UnbindTelephoneActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog.setMessage("正在解绑");
        activity.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Integer i) {
        super.onPostExecute(i);
        // Runs on the UI thread after doInBackground, including after its null return, so the
        // dialog is closed in every outcome unless the task is cancelled.
        activity.progressDialog.dismiss();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        ShareUrlEncoder encoder = new ShareUrlEncoder();
        String encoderPsw = encoder.encode(activity.password);
        // Uri.encode percent-escapes the account so a slash in it cannot add a path segment; the
        // password goes in as the encoder returns it.
        String url = "http://www.server.example/user/" + Uri.encode(activity.account) + "/" + encoderPsw + "/unbind.do";
        CachedHttpClient cachedClient = CachedHttpClient.getInstance(activity.getApplicationContext());
        String jsonStr = cachedClient.loadString(CachePolicy.NetOnly, url);
        // No response is reported with message 8, the same as a generic failure, and null is
        // returned instead of a code.
        if (jsonStr == null) {
            activity.handler.sendEmptyMessage(8);
            return null;
        }
        // If parsing throws, code stays 0, which is not 1 and matches no case, so message 8 is
        // sent.
        Integer code = 0;
        try {
            Code c = new Code();
            c = Code.jsonToObject(jsonStr);
            code = c.getCode();
        } catch (Exception e) {
            LogUtils.logException(UnbindTelephoneTask.class, e);
        }


        // Server codes map to handler messages: 1→1, 2→2, 10→5, 11→6, 12→7, anything else→8.
        if (code != 1) {
            if(code == 2){//网络超时
                activity.handler.sendEmptyMessage(2);
            }else if(code == 10){//该用户名不存在
                activity.handler.sendEmptyMessage(5);
            }else if(code == 11){//密码错误
                activity.handler.sendEmptyMessage(6);
            }else if(code == 12){//手机解绑定次数已用完
                activity.handler.sendEmptyMessage(7);
            }else{//手机解绑定失败
                activity.handler.sendEmptyMessage(8);
            }
        } else {//解绑成功
            activity.handler.sendEmptyMessage(1);
        }
        return code;
    }
}
