/*
 * AsyncTask that fetches a feed id for the fragment's current question and then opens the prepared
 * Intent with it. onPreExecute shows the loading dialog on the UI thread, and doInBackground
 * requests the URL built from the question id after removing its cache entry. onPostExecute closes
 * the dialog, then either starts the activity with feed_id added to args or shows a network-error
 * toast.
 */
package com.tellenix.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.api.ApiUrls;
import com.tellenix.util.tools.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

class LoadFeedIdTask extends AsyncTask<Void, Void, String> {
        final Bundle args;
        final Intent intent;
        final AppHelper loadingDialog;
        final TopicCellFragment fragment;

        LoadFeedIdTask(TopicCellFragment fragment,AppHelper loadingDialog,Bundle args,Intent intent){
            this.fragment = fragment;
            this.loadingDialog = loadingDialog;
            this.args = args;
            this.intent = intent;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog.showLoading("加载中...");
        }

        @Override
        protected String doInBackground(Void... parms) {
            String url = ApiUrls.buildUrl("" + fragment.topicEntity.getQuestionId(), 10021);
            CachedHttpClient.getInstance(fragment.getContext().getApplicationContext()).removeCache(
                    CachePolicy.NetFirst, url);
            String response = CachedHttpClient.getInstance(fragment.getContext().getApplicationContext()).loadString(
                    CachePolicy.NetFirst, url);
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when feedId is absent; that case and
                    // malformed JSON are logged and fall through to the null return, as an empty
                    // response does.
                    return jsonObject.getString("feedId");
                } catch (JSONException e) {
                    LogUtils.logException(TopicCellFragment.class, e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String validKey) {
            // Dismissed before the branch, so the dialog closes on both success and failure.
            loadingDialog.dismissLoading();
            if (!TextUtils.isEmpty(validKey)) {
                args.putString(
                        "feed_id", validKey);
                // args is merged into the intent only after feed_id is set, so the started
                // activity receives it.
                intent.putExtras(args);
                fragment.startActivity(intent);
            } else {
                ToastUtil.show("网络错误，请稍后试试", Toast.LENGTH_SHORT);
            }
        }
    }
