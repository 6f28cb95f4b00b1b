/*
 * Fills PapersRankActivity's two ranking lists off the UI thread and then refreshes both adapters.
 * A progress dialog is shown before the work starts and dismissed only after the adapters are
 * notified.
 */
package com.tellenix.ui.activity;

import android.os.AsyncTask;

class PapersRankLoadTask extends AsyncTask {
    final PapersRankActivity activity;

    PapersRankLoadTask(PapersRankActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Items from buildItems(0) and buildItems(1) are appended to whatever list1 and list2
        // already hold.
        activity.list1.addAll((java.util.List) activity.buildItems(0));
        activity.list2.addAll((java.util.List) activity.buildItems(1));
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        activity.adapter1.notifyDataSetChanged();
        activity.adapter2.notifyDataSetChanged();
        activity.appHelper.dismissProgress();
    }

    @Override
    protected void onPreExecute() {
        activity.appHelper.showProgress("加载中...");
    }
}
