/*
 * Looks up the feed id for the current news item and opens its feed detail screen. onPreExecute
 * shows a progress dialog, and doInBackground drops the cached entry and fetches the feed JSON for
 * the item's id. onPostExecute hides the dialog, then starts FeedDetailActivity with the id or
 * shows a Snackbar when no id came back. FeedOpenRunnable starts this task only when the news item
 * has no feed id yet.
 */
package com.tellenix.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;

import com.umeng.commm.ui.activities.FeedDetailActivity;
import com.tellenix.ui.fragment.TopicCellFragment;
import com.tellenix.util.api.ApiUrls;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;
import com.tellenix.util.tools.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedLookupTask extends
        AsyncTask {
    private AppHelper progressDialog;
    final NewsDetailActivity activity;

    public NewsFeedLookupTask(
            NewsDetailActivity activity) {
        this.activity = activity;
        // The progress helper is built here with the activity's context, so it is ready by the
        // time onPreExecute runs.
        progressDialog = new AppHelper(activity.context);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        String id = activity.doorBell.getNewsItem().getId() + "";
        String api = ApiUrls.newsFeedUrl(id);

        CachedHttpClient client = CachedHttpClient.getInstance(activity.getApplicationContext());

        // 清除网络缓存
        client.removeCache(CachePolicy.NetFirst, api);

        String json = client.loadString(CachePolicy.NetFirst, api);

        String feedId = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                // getString throws when feedId is missing, and the exception is caught and logged,
                // so the result stays null.
                feedId = object.getString("feedId");
            } catch (JSONException e) {
                LogUtils.logException(TopicCellFragment.class, e);
            }
        }
        return feedId;
    }

    @Override
    protected void onPostExecute(Object result) {
        String feedId = (String) result;
        // The dialog is dismissed before branching, so it closes whether or not an id was found.
        progressDialog.dismissProgress();
        if (!TextUtils.isEmpty(feedId)) {
            Intent intent = new Intent(activity.context,
                    FeedDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("feed_id", feedId);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            // A null or empty id, from no reply or a missing field, ends here with a short
            // Snackbar on the window's decor view.
            Snackbar.make(activity.context.getWindow().getDecorView(),"网络错误，请稍后试试",Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute() {
        progressDialog.showProgress("加载中...");
    }
}
