/*
 * Asks the update server for the available version on a background thread and compares it with the
 * installed version name. It sends the version command with the user's credentials and reads the
 * whole reply as text. On a difference it sets the shared up-to-date flag to false and stores the
 * server version. Either way it posts message 3 so NoticeHandler can tell the user.
 */
package com.tellenix.update;

import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.util.AppVersionUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

class VersionCheckThread extends Thread {

	final ApkUpdater updater;

	VersionCheckThread(ApkUpdater updater) {
		this.updater = updater;
	}

	public void run() {

		try {
			updater.socket = new Socket();
			// 3-second connect timeout. No read timeout is set, so reading waits until the server
			// closes the connection.
			updater.socket.connect(new InetSocketAddress(
					ExamConfig.SERVER_HOST, 10021), 3000);
			if (updater.socket.isConnected() == true) {
				PrintWriter os = new PrintWriter(updater.socket
						.getOutputStream());
				InputStream inputStream = updater.socket.getInputStream();

				UserInfo userInfo = EverStarApplication.userInfo;
				// 发送CheckVersion命令
				String tempStr = "#E@V#E@R#S@T#A@RVERSION#"
						+ userInfo.username + "#" + userInfo.password
						+ "#" + userInfo.getTmDevice()+"#";
				os.write(tempStr);
				os.flush();

				BufferedReader bufferedReader = new BufferedReader(
						new InputStreamReader(inputStream));
				StringBuffer sb = new StringBuffer();
				String s = null;
				// Reads until the server closes the stream and joins the lines without newlines.
				while ((s = bufferedReader.readLine()) != null) {
					sb.append(s);
				}
				String availableVersion = sb.toString();
				// An empty reply closes the socket and returns without posting a message, so the
				// user sees nothing.
				if (availableVersion.compareTo("") == 0) {
					inputStream.close();
					updater.socket.close();
					return;
				}
				// Removes the "@@" terminator, leaving only the version text.
				availableVersion = availableVersion.replace("@@", "");
				inputStream.close();
				updater.socket.close();

				updater.localVersion = AppVersionUtils
						.getVersionName(updater.context);
				// Compares only when both versions are non-empty. Otherwise no message is posted.
				if (updater.localVersion != null && availableVersion != null
						&& updater.localVersion.compareTo("") != 0
						&& availableVersion.compareTo("") != 0) {
					System.out.println("ReadFileVersion  end  "
							+ updater.localVersion);
					// Only exact string equality counts as current. For example, local "1.2"
					// against server "1.3" is treated as an available update, regardless of which
					// is newer.
					if (updater.localVersion.compareTo(availableVersion) == 0) {
						updater.upToDate = true;
						System.out.println("Version is 11123423aaa333");
						updater.noticeHandler
								.sendEmptyMessage(3);
					} else {
						updater.upToDate = false;
						// Overwrites the shared local version with the server's version once an
						// update is found.
						updater.localVersion = availableVersion;

						System.out.println("Version is4444433"
								+ availableVersion);
						updater.noticeHandler
								.sendEmptyMessage(3);
					}

				}
			}
		} catch (IOException e1) {
			// On network failure only the stack trace is printed, and no message is posted.
			e1.printStackTrace();
		}

	}
}
