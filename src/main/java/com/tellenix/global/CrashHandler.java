/*
 * Replaces the process-wide uncaught-exception handler with a crash reporter. It builds a report
 * from device and app version details, every Build field and the stack trace, and writes it to a
 * timestamped file under the product path. It then shows a toast from a worker thread and, after
 * two seconds, schedules a restart of SplashActivity unless the previous crash was under 20
 * seconds ago. Finally it exits the app. init must run first, because getAppInfo and saveCrashLog
 * read the static application it stores.
 */
package com.tellenix.global;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.tellenix.exam.ExamConfig;
import com.tellenix.ui.activity.SplashActivity;
import com.tellenix.util.LogUtils;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.ThreadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "CrashHanlder"; // 错误信息的tag标记

	/**
	 * Handler that was the default before init replaced it; uncaughtException delegates to it only
	 * when handleException returns false.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;

	private static CrashHandler instance;

	/**
	 * Static, so every CrashHandler object sees the application set by init.
	 */
	private static EverStarApplication application;

	/**
	 * Filled only by collectDeviceInfo, with version name and code plus every Build field.
	 */
	private Map<String, String> deviceInfo = new HashMap<String, String>();
	// 为保存手机信息和异常信息创建的格式化时间
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	// 保存crash信息到文件
	StringBuffer crashInfo = new StringBuffer();

	private CrashHandler() {

	}

	/**
	 * 获取CrashHandler实例
	 */
	public synchronized static CrashHandler getInstance() {
		// Lazily creates the singleton; the synchronized method keeps two threads from creating
		// two.
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * Returns false only for a null throwable. Otherwise it appends the device and app summary,
	 * the Build field list and the stack trace, in that order. It writes the file synchronously
	 * before returning and hands the toast to a worker thread.
	 */
	private boolean handleException(Throwable throwable) {

		if (throwable == null)
			return false;

		// 导致程序崩溃的原因
		String appInfo = getAppInfo();
		String deviceType = getBuildInfo();
		String errLog = getStackTrace(throwable);

		final String errorSummary = getDeviceInfo();
		crashInfo.append(errorSummary);
		crashInfo.append("\n");

		crashInfo.append("手机型号" + deviceType);
		crashInfo.append("\n");
		// 得到最重要的异常报告信息完成
		crashInfo.append(errLog);

		// 将该信息同步保存到本地SD路径下
		saveCrashLog();

		ThreadUtil.execute(new CrashToastTask(this, throwable));
		return true;

	}

	// 保存收集到的错误信息到本地SD卡路径下
	private String saveCrashLog() {
		String fileName = null;
		try {
			long curTimeMillis = System.currentTimeMillis();
			// Combining the second-resolution timestamp with epoch millis keeps names distinct for
			// two crashes in the same second.
			fileName = "crash-" + dateFormat.format(new Date()) + "-" + curTimeMillis + ".log";
			// 存储目录不存在时重新获取存储路径
			if (!(new File(EverStarApplication.productPath).exists())) {
				ExamConfig.getStoragePath(application);
			}
			String pathString = EverStarApplication.productPath + ExamConfig.CRASH_LOG_DIR_NAME;
			File saveFile = new File(pathString);
			if (!saveFile.getParentFile().exists())
				saveFile.getParentFile().mkdirs();
			if (!saveFile.exists())
				saveFile.mkdirs();

			// 写入文件到SD卡

			FileOutputStream fos = new FileOutputStream(pathString + "/" + fileName);
			// 保存信息包括log信息
			fos.write(crashInfo.toString().getBytes());
			fos.close();
			LogUtils.error(TAG, "error : " + crashInfo.toString());
		} catch (Exception e) {
			e.printStackTrace();
			fileName = null;
		}

		return fileName;
	}

	// 获取Exception的StackTrace信息
	private String getStackTrace(Throwable throwable) {
		// Renders the full trace, including causes, into a string through a PrintWriter over a
		// StringWriter.
		StringWriter info = new StringWriter();
		PrintWriter printWriter = new PrintWriter(info);
		throwable.printStackTrace(printWriter);
		printWriter.close();
		return info.toString();
	}

	// 得到手机和版本信息
	private String getBuildInfo() {
		// The try wraps the whole loop, so one unreadable field ends the list there;
		// collectDeviceInfo instead catches per field and keeps going.
		StringBuffer sb = new StringBuffer();
		try {
			// 利用反射取得Build的所有共有静态域

			Field[] fields = Build.class.getDeclaredFields();
			for (Field field : fields) {
				field.setAccessible(true);
				// 取得域名和域值，Android称之为Build参数
				sb.append(field.getName() + "=" + field.get(null).toString());
				sb.append("\n");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * 获取手机以及APP信息
	 */
	private String getDeviceInfo() {
		// Produces one comma-separated line of model, SDK level and release, followed by the
		// multi-line output of getAppInfo.
		StringBuffer sb = new StringBuffer();
		sb.append("手机型号:" + Build.MODEL);
		sb.append("," + "SDK版本:" + Build.VERSION.SDK_INT);
		sb.append("," + "系统版本:" + Build.VERSION.RELEASE);
		sb.append("," + getAppInfo());
		return sb.toString();
	}

	/**
	 * 获取手机应用信息
	 */
	private String getAppInfo() {
		// Returned when the package lookup throws or yields null; getPhoneNum on userInfo is read,
		// so EverStarApplication must have set it.
		String version = "版本号未知";
		try {
			StringBuffer sb = new StringBuffer();

			PackageManager manager = application.getPackageManager();
			// 获取用户包管理信息
			PackageInfo info = manager.getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
			// 如果获取包管理信息不为空则获取版本名称和版本号
			if (info != null) {

				String versionName = info.versionName == null ? "null" : info.versionName;
				String versionCode = info.versionCode + "";
				sb.append("软件包名: " + application.getPackageName()).append("\n")
						.append("userName: " + EverStarApplication.userInfo.getPhoneNum()).append("\n")
						.append("versionName: " + versionName).append("\n").append("versionCode: " + versionCode)
						.append("\n");

				return sb.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 收集设备参数信息
	 * @param context
	 */
	public void collectDeviceInfo(Context context) {
		// Version lookup failure is only printed; Build fields are still collected afterwards.
		try {
			// 获取用户包管理信息
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			// 如果获取包管理信息不为空则获取版本名称和版本号
			if (info != null) {
				String versionName = info.versionName == null ? "null" : info.versionName;
				String versionCode = info.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// 通过反射获取系统的定义的所有信息
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null).toString());
				Log.d(TAG, field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				// 获取原因
				Log.e(TAG, "an error occured when collect crash info", e);
			}
		}
	}

	/**
	 * 初始化
	 * @param app
	 */
	public void init(EverStarApplication app) {
		// Captures the previous default before replacing it. The object installed is a new
		// CrashHandler rather than the singleton, and the two share only the static application
		// field.
		application = app;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		/**
		 * 将应用程序中的默认UncaughtExceptionHandler
		 * 设置为该CrashHandler，也就是让CrashHandler取代系统默认的处理过程
		 */
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		// handleException returns false only for a null throwable, so delegation happens only then
		// and only when a previous handler was captured.
		if (!handleException(throwable) && defaultHandler != null) {
			// 如果用户没有处理则让系统默认的异常处理器来处理
			defaultHandler.uncaughtException(thread, throwable);
		} else {
			// 重新启动（两次闪退间隔在20秒内时不重启）

			SystemClock.sleep(2000);
			long curTimeMillis = System.currentTimeMillis();
			// With nothing stored the default equals now, so the difference is 0 and the equality
			// check lets the first crash restart.
			String lastCrashTimeString = PreferenceUtil.getString(EverStarApplication.appContext, "last_carsh_time",
					curTimeMillis + "");
			long lastCrashTimeMillis = Long.parseLong(lastCrashTimeString);
			// Example: last crash at 100000 ms, now 110000 ms gives 10000 ≤ 20000 and unequal, so
			// no restart; now 130000 ms gives 30000 and restarts.
			if (curTimeMillis - lastCrashTimeMillis <= 20 * 1000 && curTimeMillis != lastCrashTimeMillis) {

			} else {

				Intent intent = new Intent();

				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.setClass(EverStarApplication.appContext, SplashActivity.class);
				PendingIntent pendingIntent = PendingIntent.getActivity(EverStarApplication.appContext, 0, intent,
						1);
				// 1s后执行
				AlarmManager alarmManager = (AlarmManager) EverStarApplication.appContext
						.getSystemService(Context.ALARM_SERVICE);
				// Uses wall-clock time one second ahead, so the launch fires after exitApp has
				// killed this process.
				alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
			}
			// Recorded on every crash, restart or not, so the next crash compares against this
			// one.
			PreferenceUtil.putString(EverStarApplication.getApp(), "last_carsh_time", System.currentTimeMillis() + "");
			EverStarApplication.getApp().exitApp();
		}
	}
}
