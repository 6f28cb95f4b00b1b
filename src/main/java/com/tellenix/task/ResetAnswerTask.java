/*
 * Resets one chapter's stored answers for the given TopicMode in the background. In exam mode it
 * first posts a reset request to the server and then always resets locally, passing true as the
 * last DbAdapter argument whenever the server did not confirm. Other modes reset locally with
 * false. The params are ignored and the result is always null.
 */
package com.tellenix.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import okhttp3.FormBody;

import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.TopicMode;
import com.tellenix.global.EverStarApplication;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.LogUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 重置答案
 */
public class ResetAnswerTask extends AsyncTask<Integer, Void, Map> {

	private final TopicMode topicMode;

	private int chapterId;

	public ResetAnswerTask(TopicMode topicMode, int chapterId) {
		this.topicMode = topicMode;
		this.chapterId = chapterId;
	}

	/**
	 * 重置某一章的答案
	 */
	@Override
	protected Map doInBackground(Integer... params) {
		Context context = EverStarApplication.getApp();
		if (topicMode.isExamMode()) {//考试模式，联网重置答案
			String url = "http://www.exam-server.example/webq/resetans.do";
			try {
				// Reads the phone number from EverStarApplication.userInfo; if that is not set,
				// the exception lands in the catch below and the local reset still runs with true.
				FormBody formBody = new FormBody.Builder().add("username", EverStarApplication.userInfo.getPhoneNum())
						.add("productType", "KUAIJICONGYE").add("charpterId", String.valueOf(chapterId))
						.add("type", String.valueOf(2)).build();
				CachedHttpClient httpClient = CachedHttpClient.getInstance(context);
				String ret = httpClient.fetchString(CachePolicy.NetOnly, url, formBody);
				if (!TextUtils.isEmpty(ret)) {
					JSONObject jobj = new JSONObject(ret);
					// getString throws when "ret" is absent, and the catch treats that like an
					// unconfirmed reset.
					String isSuccess = jobj.getString("ret");
					// Only "true", in any letter case such as "TRUE", counts as confirmed and
					// passes false; any other value passes true.
					if ((!TextUtils.isEmpty(isSuccess)) && isSuccess.equalsIgnoreCase("true")) {
						DbAdapter.resetTopicAnswers(context, chapterId, topicMode, false);
					} else {
						DbAdapter.resetTopicAnswers(context, chapterId, topicMode, true);
					}
				} else {
					DbAdapter.resetTopicAnswers(context, chapterId, topicMode, true);
				}
			} catch (Exception e) {
				LogUtils.logException(ResetAnswerTask.class, e);
				// Network, JSON and lookup failures all fall through to a local reset flagged
				// true, so the chapter is cleared on the device in every case.
				DbAdapter.resetTopicAnswers(context, chapterId, topicMode, true);
			}

		} else {//非考试模式，本地重置答案
			DbAdapter.resetTopicAnswers(context, chapterId, topicMode, false);
		}
		return null;
	}

}
