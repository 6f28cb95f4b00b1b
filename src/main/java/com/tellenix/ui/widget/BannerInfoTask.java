/*
 * AsyncTask that fetches a news article's detail JSON on a background thread and builds a
 * NewsDetailDoorBell from its basepath and content object. onPostExecute, on the UI thread, either
 * opens the detail screen or shows a failure toast, so every background failure path returns null.
 */
package com.tellenix.ui.widget;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tellenix.bean.Code;
import com.tellenix.bean.NewsFgtBean;
import com.tellenix.bean.doorbell.NewsDetailDoorBell;
import com.tellenix.enumerate.BannerType;
import com.tellenix.ui.activity.NewsDetailActivity;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.api.ApiUrls;

import org.json.JSONObject;

/**
 * A banner linking to a news article ("INFO:id"): fetches the article's details
 * ({code, basepath, content}) and opens it in the news detail screen.
 */
class BannerInfoTask extends AsyncTask<Void, Void, NewsDetailDoorBell> {
    final BannerItemView itemView;
    final String newsId;
    final BannerType type;

    BannerInfoTask(BannerItemView itemView, String newsId, BannerType type) {
        this.itemView = itemView;
        this.newsId = newsId;
        this.type = type;
    }

    @Override
    protected NewsDetailDoorBell doInBackground(Void... params) {
        String json = CachedHttpClient.getInstance(itemView.context.getApplicationContext())
                .loadString(CachePolicy.NetFirst, ApiUrls.newsDetailUrl("KUAIJICONGYE", newsId));
        // An empty body or an unsuccessful code both end as null, which the UI step turns into the
        // failure toast.
        if (TextUtils.isEmpty(json) || !Code.isSuccess(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            JSONObject content = object.optJSONObject("content");
            // A successful response without a content object also counts as a failure.
            if (content == null) {
                return null;
            }
            NewsFgtBean.NewsItemBean item = new Gson().fromJson(content.toString(), NewsFgtBean.NewsItemBean.class);
            // A missing basepath becomes an empty string rather than null.
            return new NewsDetailDoorBell(object.optString("basepath", ""), item);
        } catch (Exception e) {
            LogUtils.logException(BannerInfoTask.class, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(NewsDetailDoorBell doorBell) {
        if (doorBell == null || doorBell.getNewsItem() == null) {
            ToastUtil.show("资讯加载失败", Toast.LENGTH_SHORT);
            return;
        }
        // The banner's context is cast to Activity, so the banner must be hosted in one.
        NewsDetailActivity.start((Activity) itemView.context, doorBell);
    }
}
