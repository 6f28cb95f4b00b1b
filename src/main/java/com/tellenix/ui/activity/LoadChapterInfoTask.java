/*
 * Fetches chapter statistics for the topic mode screen off the UI thread and shows them.
 * doInBackground builds the chapter-info URL from the doorBell's chapter id, loads it
 * network-first through CachedHttpClient and parses it into ChaperInfoSimple. onPostExecute passes
 * the result to showChapterInfo, which fills the favorites and done counters and stops the refresh
 * spinner 800 ms later.
 */
package com.tellenix.ui.activity;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.tellenix.bean.ChaperInfoSimple;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;
import com.tellenix.util.api.ApiUrls;

public class LoadChapterInfoTask extends AsyncTask<String, Void, ChaperInfoSimple> {

    final TopicModeActivity activity;

    public LoadChapterInfoTask(TopicModeActivity activity){
        this.activity=activity;
    }
    @Override protected ChaperInfoSimple doInBackground(String... params) {
        String url= ApiUrls.getChapterInfoUrl("KUAIJICONGYE",""+activity.doorBell.getChapterId());
        String json=CachedHttpClient.getInstance(activity.getApplicationContext())
                .loadString(CachePolicy.NetFirst,url);
        try {
            // An empty response or a parse exception leaves a null result, which showChapterInfo
            // treats as nothing to display.
            if(!TextUtils.isEmpty(json)){
                return ChaperInfoSimple.objectFromData(json);
            }
        } catch (Exception ex) {
            LogUtils.logException(TopicModeActivity.class, ex);
        }
        return null;
    }

    @Override protected void onPostExecute(final ChaperInfoSimple info) {
        showChapterInfo(info);
    }

    protected void showChapterInfo(ChaperInfoSimple info) {
        if(info!=null){
            activity.mTvCollectCount.setText(activity.buildHighlight(info.getFavorites() + "", ""));
            activity.mTvDoneCount.setText(activity.buildHighlight(info.getDos() + "", ""));
        }
        // The spinner is stopped even when info is null, so a failed load still ends the refresh.
        new Handler().postDelayed(new StopRefreshRunnable(LoadChapterInfoTask.this), 800);
    }
}
