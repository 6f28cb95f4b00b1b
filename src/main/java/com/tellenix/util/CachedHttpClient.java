/*
 * Wraps one shared OkHttpClient that has an 80 MiB disk cache, and loads URLs under a CachePolicy.
 * getInstance must run first: it builds the static client that every other method uses. loadString
 * picks cache controls through buildRequest and, when a request fails, falls back to the cache or
 * to a second request. loadWithCallback, loadJsonWithCallback and refresh turn its result into
 * ResponseCallback calls, and loadAsync runs it on a background thread through FetchTask. Cache
 * entries are read or deleted by reflection on OkHttp's Cache.
 */
package com.tellenix.util;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.tellenix.video.util.NetworkChecker;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * OkHttp请求封装
 */
public class CachedHttpClient {
	/**
	 * 80 * 1024 * 1024 = 83,886,080 bytes, the most the on-disk cache may hold.
	 */
	public static final int CACHE_SIZE = 1024 * 1024 * 80;
	public static final boolean DEBUG = false;
	private static final String CHARSET = "UTF-8";
	/**
	 * Built once in getInstance and shared by every request, so all calls share one cache, one set
	 * of timeouts and one interceptor.
	 */
	private static OkHttpClient httpClient;
	private static CachedHttpClient instance;
	private static OkHttpClient.Builder clientBuilder;
	private static File cacheDir;

	private static Context appContext;

	public final static boolean FORCE_CACHE = true;
	public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
	public static final MediaType MULTIPART_MEDIA_TYPE = MediaType.parse("multipart/form-data; charset=utf-8");

	private CachedHttpClient() {
	}

	/**
	 * Synchronized so that concurrent first calls create only one client; the context and cache
	 * directory come from the first call, and contexts passed later are ignored.
	 */
	public static synchronized CachedHttpClient getInstance(Context context) {
		if (instance == null) {
			appContext = context;
			instance = new CachedHttpClient();
			//存储的目录
			File sdcache = HttpConfig.getInstance().getCacheDir(context);
			cacheDir = new File(sdcache, "OkHttpCache");
			clientBuilder = new OkHttpClient.Builder();
				 // Connecting and writing give up after 10 s, reading after 30 s.
				 clientBuilder
					.connectTimeout(10L, TimeUnit.SECONDS)
					.writeTimeout(10L, TimeUnit.SECONDS)
					.readTimeout(30L, TimeUnit.SECONDS)
					.cache(new Cache(cacheDir, CACHE_SIZE));
			// As a network interceptor it runs only for requests that reach the network, not for
			// answers served from the cache.
			clientBuilder.addNetworkInterceptor(HttpConfig.getInstance().interceptor);

			httpClient = clientBuilder.build();
		}
		return instance;
	}

	private String getFileName(String url) {
		String fileName = url;
		int pos = url.lastIndexOf("/");
		if (pos >= 0) {
			fileName = url.substring(pos + 1, url.length());
		}
		return fileName;
	}

	public static String buildUrl(String baseUrl, String paramName, String param) {
		return baseUrl + "?" + paramName + "=" + param;
	}

	private Response refreshVideoState() {
		NetworkChecker.check(appContext);
		return null;
	}

	private Response getOfflineResponse(Request request) {
		if (!NetworkHelper.getInstance(appContext).isNetworkAvailable()) {
			return getFromCache(request);
		} else {
			return null;
		}
	}

	private Request buildRequest(CachePolicy policy, String fullUrl) {
		Request request = null;

		// A null policy makes this switch throw NullPointerException.
		switch (policy) {
			// Connectivity is checked when the request is built, not when it runs.
			case NetFirst: {
				//如果网络可用，会优先读取网络；如果网络不可用则读取缓存;
				request = new Request.Builder().url(fullUrl).cacheControl(NetworkHelper.getInstance(appContext)
						.isNetworkAvailable() ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE).build();
				break;
			}
			// With FORCE_CACHE OkHttp never touches the network and answers a cache miss with an
			// unsuccessful 504 response.
			case CacheFirst: {
				//如果存在缓存，则优先读取缓存；如果缓存不存在则读取网络;
				request = new Request.Builder().url(fullUrl).cacheControl(CacheControl.FORCE_CACHE).build();
				break;
			}
			case NetOnly: {
				request = new Request.Builder().url(fullUrl).cacheControl(CacheControl.FORCE_NETWORK).build();
				break;
			}
		}
		return request;
	}

	// 通过反射调用缓存的 get 方法读取已缓存的响应
	private Response getFromCache(Request request) {
		// getDeclaredMethod finds Cache's get(Request) whatever its access, and setAccessible
		// allows the call; a missing method or any failure inside it is logged and gives null, as
		// does a cache miss.
		Cache cache = httpClient.cache();

		Response cacheResponse = null;
		try {
			Request readOnlyRequest = request;
			Method getMethod = cache.getClass().getDeclaredMethod("get", Request.class);
			getMethod.setAccessible(true);
			cacheResponse = (Response) getMethod.invoke(cache, readOnlyRequest);
		} catch (Exception e) {
			LogUtils.logException(CachedHttpClient.class, e);
		}
		return cacheResponse;
	}

	/**
	 * 获取OkHttpClient对象
	 */
	public OkHttpClient getClient() {
		return httpClient;
	}

	/**
	 * Blocks until a response arrives or an IOException is thrown, so network calls through here
	 * must not run on Android's main thread.
	 */
	public Response execute2(Request request) throws IOException {
		return httpClient.newCall(request).execute();
	}

	public String fetchString(CachePolicy policy, String fullUrl, RequestBody formBody) {
		String body = null;

		Request request = null;
		switch (policy) {

			case NetFirst: {
				request = new Request.Builder().url(fullUrl).post(formBody).cacheControl(CacheControl.FORCE_NETWORK).build();
				break;
			}
			case CacheFirst: {
				request = new Request.Builder().post(formBody).url(fullUrl).cacheControl(CacheControl.FORCE_CACHE).build();
				break;
			}
			// No cache control is set, so OkHttp's default caching rules decide.
			case NetOnly: {
				request = new Request.Builder().post(formBody).url(fullUrl).build();
				break;
			}
		}

		// Returns the body text for a 2xx response and null otherwise; an unsuccessful response is
		// closed, and I/O errors are logged.
		try {
			Response response = httpClient.newCall(request).execute();
			if (response.isSuccessful()) {
				body = response.body().string();
			} else {
				response.close();
			}
		} catch (IOException e) {
			LogUtils.logException(CachedHttpClient.class, e);
		}

		return body;
	}

	/**
	 * OkHttp runs the call on its own dispatcher thread and reports to the callback there, not on
	 * the UI thread.
	 */
	public void enqueue(Request request, Callback callback) {

		httpClient.newCall(request).enqueue(callback);
	}

	// 通过反射调用缓存的 remove 方法清除对应请求的缓存
	public void removeCache(CachePolicy policy, String fullUrl) {
		// OkHttp keys cache entries by URL, so the policy only shapes the built request, not which
		// entry is removed.
		Request request = buildRequest(policy, fullUrl);
		Cache cache = httpClient.cache();

		try {
			Request readOnlyRequest = request;
			Method removeMethod = cache.getClass().getDeclaredMethod("remove", Request.class);
			removeMethod.setAccessible(true);
			// Failures, including a missing remove method, are logged and the cache is left as it
			// is.
			removeMethod.invoke(cache, readOnlyRequest);
		} catch (Exception e) {
			LogUtils.logException(CachedHttpClient.class, e);
		}
	}


	/**
	 * <p>Description:  根据缓存策略加载Url带回调</p>
	 */
	public void loadWithCallback(CachePolicy policy, String fullUrl, ResponseCallback callback) {
		// Runs loadString on the calling thread; null or empty text is reported as 404, and
		// exceptions thrown by the callback are printed, not rethrown.
		final String data = loadString(policy, fullUrl);
		try {
			if (!TextUtils.isEmpty(data)) {
				if (callback != null) {
					callback.onSuccess(data);
				}
			} else {
				if (callback != null) {
					callback.onErrorCode(HttpURLConnection.HTTP_NOT_FOUND);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 异步根据缓存策略加载url数据
	 */
	public void loadAsync(CachePolicy policy, String fullUrl, DataCallback callback) {
		// Returns at once; FetchTask loads in the background and posts the outcome to the UI
		// thread.
		ThreadUtil.runInBackground(new FetchTask(this, policy, fullUrl, callback));
	}

	public void downloadFile(String imgUrl, FileCallBack fileCallBack) {
		OkHttpUtils
				.get()
				.url(imgUrl)
				.build()
				.execute(fileCallBack);

	}


	/**
	 * <p>Description:  加载URL  同步操作</p>
	 */
	public String loadString(CachePolicy policy, String fullUrl) {
		// Gives the body text or null, and never throws for I/O failures, which are logged.
		Request request = buildRequest(policy, fullUrl);
		String data = null;
		Response response = null;

		// Example: when offline the request carries FORCE_CACHE, so a hit returns the cached body
		// and a miss gives a 504, leaving data null.
		if (policy == CachePolicy.NetFirst) {
			//优先走网络
			try {
				response = execute2(request);
				if (response.isSuccessful()) {
					data = response.body().string();
				}
			} catch (IOException e) {
				LogUtils.logException(CachedHttpClient.class, e);
			} finally {

				// The cache is read only when execute2 threw, so a non-2xx answer from the network
				// returns null without a cache lookup.
				if (response == null) {
					//网络请求失败，则读取缓存
					Response cacheResponse = getFromCache(request);
					if (cacheResponse != null) {
						try {
							data = cacheResponse.body().string();
						} catch (Exception e) {
							LogUtils.logException(this.getClass().getSimpleName(), e);
						}
					}
				}

			}
		} else if (policy == CachePolicy.CacheFirst) {
			//优先走缓存
			try {
				// The request is cache-only, so a miss comes back as an unsuccessful 504 instead
				// of throwing, and that triggers the retry below.
				response = execute2(request);
				if (response.isSuccessful()) {
					data = response.body().string();
				}
			} catch (IOException e) {
				LogUtils.logException(CachedHttpClient.class, e);
			} finally {
				// The retry happens when execute2 threw or the cache gave no usable response. Its
				// own IOException is logged, leaving data null.
				if (response == null || !response.isSuccessful()) {
					//请求失败，则改用网络优先的方式重新获取
					Request request2 = buildRequest(CachePolicy.NetFirst, fullUrl);
					try {
						response = execute2(request2);

						if (response.isSuccessful()) {
							data = response.body().string();
						}
					} catch (IOException e) {
						LogUtils.logException(CachedHttpClient.class, e);
					}
				}

			}
		} else {
			//只加载网络
			try {
				// No fallback here: any failure or non-2xx response returns null.
				response = execute2(request);

				if (response.isSuccessful()) {
					data = response.body().string();
				}
			} catch (IOException e) {
				LogUtils.logException(CachedHttpClient.class, e);
			}
		}

		return data;
	}

	/**
	 * Deletes the cached entry first so that a CacheFirst load cannot be answered from it, then
	 * loads synchronously on the calling thread.
	 */
	public void refresh(CachePolicy policy, String url,
						ResponseCallback callback) {
		// 清除缓存
		removeCache(policy, url);

		// 重新请求
		loadWithCallback(policy, url, callback);
	}

	/**
	 * Only a JSON object whose integer "code" is 1 counts as success. Example: {"code":0} gives
	 * onErrorCode(500), text that is not JSON or lacks "code" gives -1, and null or empty text
	 * gives 404.
	 */
	public void loadJsonWithCallback(CachePolicy policy, String url,
									 ResponseCallback callback) {

		String result = loadString(policy, url);
		if (!TextUtils.isEmpty(result)) {
			try {
				// 加载json成功
				JSONObject jsonObject = new JSONObject(result);
				int code = jsonObject.getInt("code");
				if (code == 1) {
					// 获取接口调用成功的{“code”:1}
					if (callback != null) {
						callback.onSuccess(result);
					}
				} else {
					if (callback != null) {
						// 返回code不是期望值
						callback.onErrorCode(HttpURLConnection.HTTP_INTERNAL_ERROR);
					}
				}
			} catch (Exception e) {
				LogUtils.logException(CachedHttpClient.class, e);
				if (callback != null) {
					// 数据解析异常
					callback.onErrorCode(-1);
				}
			}
		} else {
			// 加载json失败
			if (callback != null) {
				callback.onErrorCode(HttpURLConnection.HTTP_NOT_FOUND);
			}
		}
	}
}
