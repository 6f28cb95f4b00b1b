/*
 * Application subclass that holds process-wide statics: context, main-thread handler, user info,
 * product path and a stack of live activities. onCreate sets appContext first, because getApp and
 * UserInfo.getInstance cast and read it. It then installs the crash handler, image options, HTTP
 * client and optional LeakCanary, loads user info and starts a background thread that fills
 * productPath. exitApp broadcasts AppExit, finishes every tracked activity and kills the process.
 */
package com.tellenix.global;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.multidex.MultiDexApplication;

import okhttp3.OkHttpClient;

import com.squareup.leakcanary.LeakCanary;
import com.tellenix.bean.AppProduct;
import com.tellenix.testapp.DebugConfig;
import com.tellenix.util.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Stack;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class EverStarApplication extends MultiDexApplication{

	private static EverStarApplication instance;
	public static Context appContext;
	public static Handler mainHandler;

	String tag = EverStarApplication.class.getSimpleName();

	public  static UserInfo userInfo;
	/**
	 * Written by ProductPathTask on its own thread, so code running before that finishes may read
	 * null.
	 */
	public static String productPath;
	/**
	 * Maintained by addActivity and removeActivity callers; exitApp finishes and clears everything
	 * in it.
	 */
	public static Stack<Activity> activityStack = new Stack<Activity>();

	public static EverStarApplication getApp() {
		return ((EverStarApplication) appContext);
	}

	private void setupLeakCanary() {

		// LeakCanary is installed only when DebugConfig.enableCache is true.
		if(DebugConfig.enableCache){
			LeakCanary.install(this);
		}
	}

	private void initHttpClient() {
		OkHttpUtils.initClient(new OkHttpClient.Builder().connectTimeout(20L, TimeUnit.SECONDS).build());
	}
	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	private AppProduct product;

	public void startProductPathTask() {
		new Thread(new ProductPathTask(this)).start();
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void exitApp() {
		EventBus.getDefault().post(AppEvent.AppExit);
		// Gives EventBus subscribers 200 ms to react to AppExit before their activities are
		// finished.
		SystemClock.sleep(200);
		for (Activity activity : activityStack) {
			if (activity != null) {
				activity.finish();
			}
		}
		activityStack.clear();
		LogUtils.info(EverStarApplication.class, "Myapp exit");
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try{
			appContext = this;
			LogUtils.info(getClass(), "onCreate,start"+System.currentTimeMillis());
			// Created inside onCreate on the main thread, so it posts to the main looper.
			mainHandler = new Handler();
			CrashHandler.getInstance().init(this);
			GlobalImageOptions.init(this);
			initHttpClient();
			setupLeakCanary();
			userInfo = UserInfo.getInstance();
			startProductPathTask();
			LogUtils.info(getClass(), "onCreate,finish" + System.currentTimeMillis());
		} catch(Exception e) {
			LogUtils.logException(getClass(), e);
		}
	}

}
