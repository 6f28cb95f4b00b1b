/*
 * Polls the server's VIP check until it reports vip true or 12 attempts have been made.
 * onPreExecute shows a progress dialog; onPostExecute dismisses it and hands the result to the
 * subclass's onVipStatus.
 */
package com.tellenix.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.LogUtils;
import com.tellenix.util.StringUtils;
import com.tellenix.util.api.ApiUrls;
import com.tellenix.util.tools.AppHelper;

import org.json.JSONObject;

/**
 * vip校验。服务器可能会校验失败，所以可能需要再次发送校验请求，直到返回校验通过。
 */
public abstract class VipCheckTask extends AsyncTask<String, Void, Boolean> {

	private String productType;
	private Context context;
	/**
	 * Created in onPreExecute; onPostExecute dismisses it without a null check, so the task has to
	 * go through execute for it to exist.
	 */
	private AppHelper progressDialog;
	private String userName;

	public VipCheckTask(Context context,String userName, String productType) {
		this.productType = productType;
		this.context =context;
		this.userName= userName;
	}

	// 每隔10秒就发送一次vip校验，最多校验12次。
	@Override
	protected Boolean doInBackground(String... params) {
		boolean isVip = false;
		try {
			// Sleeps 10 s after every failed attempt, including the twelfth, so a user who never
			// verifies waits through 12 requests plus 120 s.
			for (int i = 0; i < 12 && !isVip; i++) {
				String url = ApiUrls.vipCheckUrl(productType, userName);
				CachedHttpClient httpClient = CachedHttpClient.getInstance(context.getApplicationContext());
				String result = httpClient.loadString(CachePolicy.NetOnly, url);
				if (!TextUtils.isEmpty(result)) {
					JSONObject jobj = new JSONObject(result);
					// getBoolean throws when "vip" is missing or not a boolean, which ends all
					// retries through the catch; an empty reply just leads to the sleep and the
					// next attempt.
					isVip = jobj.getBoolean("vip");
				}
				if (!isVip) {
					SystemClock.sleep(10000);
				}
			}
		} catch (Exception e) {
			LogUtils.logException(getClass(), e);
		}
		return isVip;
	}

	@Override
	protected void onPostExecute(Boolean isVip) {
		super.onPostExecute(isVip);
		progressDialog.dismiss();
		// A null result is treated as false.
		onVipStatus(isVip==null ? false : isVip);
	}

	protected abstract void onVipStatus(boolean isVip);

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (progressDialog == null) {
			progressDialog = new AppHelper(context);
		}
		String promptStr = "请稍候，正在确认订单...";
		progressDialog.show(StringUtils.toColoredText(promptStr, context.getResources().getColor(2131624218)));
	}

}
