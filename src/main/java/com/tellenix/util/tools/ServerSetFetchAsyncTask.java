/*
 * Fetches the favorites list (type 1, from fetchFavoritesAsync) or wrong-set list (type 2, from
 * fetchWrongSetAsync) from the socket server on an AsyncTask. It reformats the reply and stores it
 * with DbAdapter.saveTestNetRank under the same type. Nothing is reported back to the caller.
 */
package com.tellenix.util.tools;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.tellenix.database.DbAdapter;
import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

@Deprecated
class ServerSetFetchAsyncTask extends AsyncTask<Integer, Void, Void>
{

	final ExamDataSync owner;

	ServerSetFetchAsyncTask(ExamDataSync owner)
	{
		this.owner = owner;
	}
	
	@Override
	protected Void doInBackground(Integer... params) {
		try {
			owner.socket = new Socket();
			// Replaces the owner's socket field; connecting times out after 3000 ms and throws
			// IOException.
			owner.socket.connect(new InetSocketAddress(ExamConfig.SERVER_HOST, 10021), 3000);
			boolean isConnected = owner.socket.isConnected();
			
			if (isConnected) {
				
				PrintWriter out = new PrintWriter(owner.socket.getOutputStream());
				InputStream in = owner.socket.getInputStream();
				String commandStr = "";
				// Any type other than 1 or 2 leaves the command empty, so only the credentials are
				// sent.
				if (params[0] == 1) {
					
					commandStr = "#E@V#E@R#S@T#A@RGETNEWFAVORITE#";
				} else if (params[0] == 2) {
					
					commandStr = "#E@V#E@R#S@T#A@RGETNEWWRONGSET#";
				}
				
				UserInfo userInfo = EverStarApplication.userInfo;
				// The request is the command followed by username, "#", password, "#" and device
				// id, with no trailing "#".
				out.write(commandStr + userInfo.username + "#" + userInfo.password
						+ "#" + userInfo.getTmDevice());
				out.flush();
				
				BufferedReader reader = new BufferedReader(new InputStreamReader(in));
				StringBuffer strBuf = new StringBuffer();
				String line = null;
				// Blocks until the server closes the stream; lines are concatenated without
				// separators.
				while ((line = reader.readLine()) != null) {
					strBuf.append(line);
				}
				String result = strBuf.toString();
				
				LogUtils.info("GetUserInfoFromServer", commandStr + ":" + result);
				
				// 释放资源
				in.close();
				owner.socket.close();
				
				if (!TextUtils.isEmpty(result)) {
					// Example: the reply "#@@12#15#" becomes "12#15#" after the first replace and
					// "12,15," after the second. An empty reply stores nothing.
					result = result.replace("#@@", "").replace("#", ",");
					DbAdapter.saveTestNetRank(owner.context, params[0], result);
				}
			}
		} catch (IOException e) {
			// Only IOException is caught; other exceptions propagate out of doInBackground.
			e.printStackTrace();
		}
		return null;
	}

}
