/*
 * Downloads the update package over a raw socket on a background thread. It sends an update
 * command carrying the user's credentials and reads a header of the form size#path ending in "@@".
 * It then replies READY and streams the body into a file on external storage. Progress and
 * completion go to the updater's download handler, and the progress dialog is dismissed when the
 * thread ends.
 */
package com.tellenix.update;

import android.os.Environment;

import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

class DownloadThread extends Thread {
	
	final ApkUpdater updater;
	
	DownloadThread(ApkUpdater updater){
		this.updater = updater;
	}

	@Override
	public void run() {
		String sdpath = Environment.getExternalStorageDirectory() + "/";
		// Fixed file name, so each download overwrites the previous one.
		updater.apkPath = sdpath + "MyPromgram.apk";// 保存软件APK的路径
		updater.apkFile = new File(updater.apkPath);// 文件

		System.out.println(updater.apkPath);
	
		int downLoadFileSize = 0;// 已读文件的大小

		// Creates the storage directory if it is missing, before the file stream opens.
		File parent = updater.apkFile.getParentFile();
		if (!parent.exists()) {
			parent.mkdirs();
		}
		try {
			updater.socket = new Socket();
			// 10-second connect timeout. The 10-second read timeout below makes a stalled server
			// raise an IOException.
			updater.socket.connect(new InetSocketAddress(
					ExamConfig.SERVER_HOST, 10021), 10000);
			updater.socket.setSoTimeout(10000);
			if (updater.socket.isConnected() != true) {
				return;
			}
			byte[] buffer = new byte[1024];
			PrintWriter os = new PrintWriter(updater.socket.getOutputStream());
			InputStream inputStream = updater.socket.getInputStream();

			UserInfo userInfo = EverStarApplication.userInfo;
			// 发送更新APK命令
			String checkmessage = "#E@V#E@R#S@T#A@RUPDATEAPKSOFT#"
					+ userInfo.username + "#" + userInfo.password
					+ "#" + userInfo.getTmDevice()+"#";
			os.write(checkmessage);
			os.flush();
			// A single read of up to 1024 bytes is taken as the whole header.
			inputStream.read(buffer);
			String temp = new String(buffer);
			int pos = 0;

			// 判断是否是"@@"
			while (buffer[pos] != (byte) '@' || buffer[pos + 1] != (byte) '@') {
				pos++;
				if( pos >= 1023) break;
			}

			ApkUpdater.serverInfo = temp.substring(0, pos);
			String[] temp_result = ApkUpdater.serverInfo.split("#");

			System.out.println("temp_result.length is " + temp_result.length);
			updater.totalSize = Integer.parseInt(temp_result[0]);
			String tempA = temp_result[1];
			// The returned value is not checked, so the path field does not affect the download.
			updater.verifyPath(tempA);

			System.out.println(updater.totalSize);

			// Tells the server to start sending the file body after the header.
			os.write("READY");
			os.flush();
			int tempLength;
			
			FileOutputStream os2 = new FileOutputStream(updater.apkFile);
			do {
				tempLength = inputStream.read(buffer);
				downLoadFileSize += tempLength;
				// Percentage of totalSize received so far. For example, 1024 of 2048 bytes gives
				// 50.
				updater.progress = (int) (((float) downLoadFileSize / updater.totalSize) * 100);
				// 更新进度
				updater.downloadHandler.sendEmptyMessage(1);
				// A read of zero or fewer bytes is taken as end of stream. It triggers
				// installation through message 2 and ends the loop.
				if (tempLength > 0)
					os2.write(buffer, 0, tempLength);
				else {
					updater.downloadHandler.sendEmptyMessage(2);
					break;
				}
			} while (ExamConfig.isDownloading != true);
			os2.close();
			inputStream.close();
			updater.socket.close();

		} catch (IOException e) {
			e.printStackTrace();
			// Dismisses the dialog on I/O failure too, so it never stays open after the thread
			// ends.
			updater.progressDialog.dismiss(); // 结束掉进度条对话框
			return;
		}
		updater.progressDialog.dismiss(); // 结束掉进度条对话框

	}
}
