/*
 * Coordinates app self-update. checkVersion asks the server for the available version on a
 * background thread, and the notice handler then shows a toast or a confirm dialog. Confirming
 * starts a download thread that streams the package to external storage. It posts progress and
 * completion to the download handler, which updates the dialog and launches the installer. The
 * helper classes share state through this object's fields.
 */
package com.tellenix.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.tellenix.exam.ExamConfig;
import com.tellenix.R;
import com.tellenix.util.tools.ConfirmDialog;
import com.tellenix.util.tools.ProgressDialog2;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;

public class ApkUpdater {

	/**
	 * These codes match the literal case values in DownloadHandler and NoticeHandler, so changing
	 * one requires changing the other.
	 */
	private static final int MSG_PROGRESS = 1; // 进度
	private static final int MSG_FINISHED = 2; // 完成
	private static final int MSG_SHOW_DIALOG = 3;

	/**
	 * Written by the download thread and read by DownloadHandler when a progress message arrives.
	 * It is a percentage from 0 to 100.
	 */
	int progress; // 进度
	int totalSize = 0; // 总大小

	/**
	 * Static, so the result of the last version check or download header is shared across all
	 * updater instances.
	 */
	static String serverInfo;
	static String localVersion = "";
	/**
	 * Starts true, so the notice shows the no-update toast unless a check finds a different
	 * version.
	 */
	static boolean upToDate = true;

	Context context;
	String apkPath; // 保存APK路径
	OutputStream outputStream = null;
	ProgressDialog2 progressDialog;
	Handler downloadHandler;
	Handler noticeHandler;
	File apkFile;// 文件
	Socket socket;

	private String pendingMessage;

	HashMap<String, String> params;

	/**
	 * The handlers are created with no Looper argument, so they bind to the constructing thread's
	 * Looper. Construct this object on a thread that has one, such as the main thread.
	 */
	public ApkUpdater(Context context) {
		this.context = context;
		noticeHandler = new NoticeHandler(this);
		downloadHandler = new DownloadHandler(this);
	}

	/**
	 * 下载提示框。
	 * */
	final void startDownload() {
		progressDialog = new ProgressDialog2(context);
		// Clears the flag that the download loop treats as a stop signal, so an earlier cancel
		// does not end this download at once.
		ExamConfig.isDownloading = false;
		progressDialog.show("正在下载安装文件,请耐心等待...", "取消下载", new DownloadCancelListener(this));
		progressDialog.setMax(100);
		// Not cancelable by back or outside taps, so the dialog's cancel button is the only way to
		// stop.
		progressDialog.setCancelable(false);
		downloadApk();
	}

	// 下载apk
	private void downloadApk() {
		System.out.println("downloadApkThread()");
		new DownloadThread(this).start();
	}

	/**
	 * 安装
	 * */
	final void installApk() {
		File file = new File(apkPath);
		if (file.exists()) {
			try {
				String command = "chmod 644 " + apkPath;
				Runtime.getRuntime().exec(command);
			} catch (IOException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("file://" + file.toString()),
					"application/vnd.android.package-archive");
			// Needed because context may not be an Activity when the installer is started.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Returns immediately. The outcome arrives later as message 3 on noticeHandler.
	 */
	public void checkVersion() {
		new VersionCheckThread(this).start();
	}

	/**
	 * Always returns true, and its result is not used by the download thread.
	 */
	boolean verifyPath(String path) {
		return true;
	}

	public void showUpdateDialog() {
		new ConfirmDialog(context).show(context.getString(R.string.suggestion),
				context.getString(R.string.has_newversion),
				context.getString(R.string.suggestion_update),
				new UpdateDialogListener(this));
	}

}
