/*
 * Classifies a topic's access role and keeps per-chapter share-unlock counts in a private
 * SharedPreferences file named after this class, keyed "Share2Unlockcount" plus the chapter id.
 * The boolean overload of addShareCountInSp increments a count and may report the share to the
 * server. The int overload overwrites it. getTopicRoleHistoryFromRomete pulls the server counts
 * and writes them through the int overload, and clearTopicRoleHistory wipes every chapter's count
 * at once.
 */
package com.tellenix.enumerate;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tellenix.bean.TopicRoleInfo;
import com.tellenix.bean.TopicRoleInfo.ListBean;
import com.tellenix.global.EverStarApplication;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.api.ApiUrls;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import java.util.List;

public enum TopicRoleType {
	/**
	 * 默认
	 */
	Default(0, "默认"),
	/**
	 * 免费
	 */
	Free(1, "免费"),
	/**
	 * 解锁
	 */
	Share(2, "解锁"),
	/**
	 * 体验
	 */
	Taste(3, "体验"),
	/**
	 * 支付
	 */
	Pay(4, "购买"),
	/**
	 * 已经支付过的
	 */
	VIP(5, "已购买");
	private int value;

	public int getValue() {
		return value;
	}

	private String valueStr;

	public String getValueStr() {
		return valueStr;
	}

	private TopicRoleType(int value, String valueStr) {
		this.value = value;
		this.valueStr = valueStr;
	}

	/*
	 * 将所传入数据转换为练题权限类型； 1.免费 2.分享 3.体验 4.支付
	 */
	public static TopicRoleType convertTopicRole(int lx) {
		// Maps 1 to 4 onto Free, Share, Taste and Pay; any other number, including 5, yields
		// Default, so VIP is never produced here.
		return lx == 1 ? Free : lx == 2 ? Share : lx == 3 ? Taste : lx == 4 ? Pay : Default;
	}

	/**
	 * 通过题目id获取本地保存的分享解锁次数
	 * 
	 * @param context
	 * @param id
	 * @return
	 */
	public static int getShareCountInsp(Context context, int id) {
		SharedPreferences sp = context.getSharedPreferences(TopicRoleType.class.getSimpleName(), Context.MODE_PRIVATE);
		// A chapter with no stored key reads as 0.
		int shareCount = sp.getInt("Share2Unlockcount" + id, 0);
		return shareCount;
	}

	/**
	 * 存储分享解锁次数到本地，包括同步到服务器
	 * 
	 * @param context
	 * @param id
	 * @param isShared
	 */
	public static void addShareCountInSp(Context context, int id, boolean isShared) {
		SharedPreferences sp = context.getSharedPreferences(TopicRoleType.class.getSimpleName(), Context.MODE_PRIVATE);
		int shareCount = sp.getInt("Share2Unlockcount" + id, 0);
		// The local count is committed before any network call, so it rises even for a logged-out
		// user; e.g. a stored 2 becomes 3.
		shareCount++;
		sp.edit().putInt("Share2Unlockcount" + id, shareCount).commit();

		if (isShared && EverStarApplication.userInfo.hasLogin()) {// 需要同步到服务器端，且是已经登录的用户
			OkHttpUtils//
					.post()//
					.addParams("productType", "KUAIJICONGYE")//
					.addParams("chapterId", id + "")//
					.url(ApiUrls.getAddShareCountUrl(EverStarApplication.userInfo.getPhoneNum()))//
					.build()//
					.execute(new StringCallback() {
						// Both callbacks do nothing, so the request's outcome never changes the
						// local count.
						@Override
						public void onError(Call request, Exception e, int id) {
						}

						@Override
						public void onResponse(String response, int id) {
						}
					});
		}
	}

	public static void addShareCountInSp(Context context, int id, int count) {
		SharedPreferences sp = context.getSharedPreferences(TopicRoleType.class.getSimpleName(), Context.MODE_PRIVATE);
		// Replaces the stored count outright rather than adding to it, which is how server values
		// are mirrored locally.
		sp.edit().putInt("Share2Unlockcount" + id, count).commit();

	}

	public static void clearTopicRoleHistory(Context context) {
		SharedPreferences sp = context.getSharedPreferences(TopicRoleType.class.getSimpleName(), Context.MODE_PRIVATE);
		// Removes every key in this class's preferences file, so each chapter's count reads as 0
		// afterwards.
		sp.edit().clear().commit();

	}

	/**
	 * 从服务器获取用户的练题分享的历史记录，并保存到本地
	 * 
	 * @param context
	 */
	public static void getTopicRoleHistoryFromRomete(Context context) {
		String url = ApiUrls.getTopicRoleHistoryUrl(EverStarApplication.userInfo.getPhoneNum(), "KUAIJICONGYE");
		// Fetches the history for the logged-in phone number; a null or empty result leaves every
		// local count as it was.
		String encodedData = CachedHttpClient.getInstance(context).loadString(CachePolicy.NetFirst, url);

		if (!TextUtils.isEmpty(encodedData)) {
			TopicRoleInfo objectFromData = TopicRoleInfo.objectFromData(encodedData);
			List<ListBean> list = objectFromData.getList();
			if (list != null && !list.isEmpty()) {
				for (ListBean listBean : list) {
					String chapterId = listBean.getChapterId();
					int shareCount = listBean.getScount();
					// Each server entry overwrites its chapter's local count, and chapters missing
					// from the list keep their values; chapterId must be a decimal integer string
					// or parseInt throws NumberFormatException.
					addShareCountInSp(context, Integer.parseInt(chapterId), shareCount);
				}
			}
		}

	}

}
