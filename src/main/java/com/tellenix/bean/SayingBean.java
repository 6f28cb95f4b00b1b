/*
 * Fetches a saying from a remote HTTP API and reduces the reply to one display string. obtainData
 * posts through OkHttpUtils and parses the body with Gson into code, msg and a newslist of
 * SayingBean$NewslistBean. It then joins the content and mrname of the first entry. An HTTP error,
 * empty body, empty list, null entry or IOException all yield null.
 */
package com.tellenix.bean;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.Response;

import com.google.gson.Gson;
import com.tellenix.util.CollectionUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.List;

public class SayingBean extends God {

    private int code;
    private String msg;
    private List<SayingBean$NewslistBean> newslist;

    public static SayingBean objectFromData(String str) {

        return new Gson().fromJson(str, SayingBean.class);
    }
    public static String obtainData(Context context) {
        String host = "http://apis.baidu.com/txapi/dictum/dictum";
        String query = "?apikey=" + "";
        Response response = null;
        String reponseString;
        try {
            // execute() blocks until the reply arrives, so this must run off the Android main
            // thread, where network calls throw NetworkOnMainThreadException.
            response = OkHttpUtils.post().url(host).addHeader("apikey", "").build().execute();
            if (response.isSuccessful()) {
                // body().string() reads the whole body at once and can be consumed only once per
                // response.
                reponseString = response.body().string();
                if (!TextUtils.isEmpty(reponseString)) {
                    // Malformed JSON throws Gson's unchecked JsonSyntaxException, which the
                    // IOException catch below does not handle.
                    SayingBean sayingBean = objectFromData(reponseString);
					if (sayingBean == null) {
						return null;
					}
					List<SayingBean$NewslistBean> newslistBeanList = sayingBean.getNewslist();
					if (!CollectionUtils.isEmpty(newslistBeanList)) {
						SayingBean$NewslistBean newslistBean = newslistBeanList.get(0);
						if (newslistBean != null) {
							// Only the first list entry is used, and a null content or mrname is
							// concatenated as the text null.
							return newslistBean.getContent() + "" + newslistBean.getMrname();
						}
					}
					return null;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SayingBean$NewslistBean> getNewslist() {
        return newslist;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNewslist(List<SayingBean$NewslistBean> newslist) {
        this.newslist = newslist;
    }

}
