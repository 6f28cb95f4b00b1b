/*
 * Runs the favorites / wrong-set download as an AsyncTask so that a caller can be told when it has
 * finished. doInBackground passes its arguments to fetchUserInfo, which uses only the first one as
 * the action. fetchUserInfo sends the same socket request as the runnable variant and rewrites the
 * local table from a non-empty reply. Whether the exchange completes or an IOException is thrown,
 * it posts message 10001 to the optional handler.
 */
package com.tellenix.util.tools;

import android.os.AsyncTask;
import android.os.Handler;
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

/**
 * 从服务器获取当前用户的收藏或错题集
 */
class FetchUserInfoTask extends AsyncTask<Integer, Integer, Void> {
    Handler handler; //同步结束后通知
    /**
     * Its socket field is overwritten on every run, and its context is passed to each DbAdapter
     * call.
     */
    final ExamDataSync manager;
    public FetchUserInfoTask(ExamDataSync manager, Handler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    // action == 1 获得用户收藏，action == 2 获得错题集
    protected Void fetchUserInfo(Integer... action) {
        try {
            manager.socket = new Socket();
            // The new socket replaces whatever the manager held before, so any other user of
            // manager.socket sees this connection from now on.
            manager.socket.connect(new InetSocketAddress(ExamConfig.SERVER_HOST, 10021), 3000);
            if (manager.socket.isConnected()) {
                PrintWriter out = new PrintWriter(manager.socket.getOutputStream());
                InputStream inputStream = manager.socket.getInputStream();

                String head = "";
                if(action[0] == 1)
                    head = "#E@V#E@R#S@T#A@RGETMYFAVORITE#";
                else if(action[0] == 2)
                    head = "#E@V#E@R#S@T#A@RGETMYWRONGSET#";

                UserInfo info = EverStarApplication.userInfo;
                out.write(head + info.username + "#" + info.password + "#"
                        + info.getTmDevice());
                out.flush();

                BufferedReader br = new BufferedReader(new InputStreamReader(
                        inputStream));

                StringBuffer tmpBuffer = new StringBuffer();

                String lineString;
                // The reply is read until the server closes the stream, and line breaks are
                // discarded along the way.
                while ((lineString = br.readLine()) != null) {
                    tmpBuffer.append(lineString);
                }

                String retString = tmpBuffer.toString();
                LogUtils.info("GetUserInfoFromServer", head + ":" + retString);

                inputStream.close();
                manager.socket.close();

                // An empty reply skips both the clear and the save, so the local data stays
                // intact.
                if(!TextUtils.isEmpty(retString)) {
                    String ret[] = retString.split("#");
                    if (action[0] == 1) {
                        DbAdapter.clearFavorites(manager.context);
                        DbAdapter.saveFavorites(manager.context, ret);
                    } else {
                        DbAdapter.clearWrongSet(manager.context);
                        DbAdapter.insertWrongSetIds(manager.context, ret);
                    }
                }
            }

            // A null handler means the caller did not ask to be notified. 10001 is sent whether or
            // not the server returned data.
            if (handler != null) {
                handler.sendEmptyMessage(10001);
            }

        } catch (IOException e) {
            // The error path sends the same 10001, so the receiver cannot tell success from
            // failure by the message alone.
            if (handler != null) {
                handler.sendEmptyMessage(10001);
            }
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected Void doInBackground(Integer... action) {
        return fetchUserInfo(action);
    }

}
