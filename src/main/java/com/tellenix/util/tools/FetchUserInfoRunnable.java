/*
 * Downloads the current user's favorites (action 1) or wrong-answer set (action 2) from the exam
 * server over a raw socket and rewrites the matching local table with the reply. run opens a
 * socket and stores it in the manager's shared socket field. It then writes one '#'-separated
 * request made of a header and credentials, and reads the reply until the server closes the
 * stream. Finally it clears the table and refills it through DbAdapter. Nothing is reported to the
 * caller, and IO failures are only printed.
 */
package com.tellenix.util.tools;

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

class FetchUserInfoRunnable implements Runnable {


    /**
     * Provides the shared socket field and the context that every DbAdapter call needs.
     */
    final ExamDataSync manager;
    /**
     * Chosen by the caller; it picks both the request header and which local table is rewritten.
     */
    private int action;
    public FetchUserInfoRunnable(ExamDataSync manager, int action) {
        this.manager = manager;
        this.action = action;
    }

    // action == 1 获得用户收藏，action == 2 获得错题集
    @Override
    public void run() {
        try {
            manager.socket = new Socket();
            // A connect that takes longer than 3000 ms throws an IOException, which the catch
            // below only prints.
            manager.socket.connect(new InetSocketAddress(ExamConfig.SERVER_HOST, 10021), 3000);
            if (manager.socket.isConnected()) {
                PrintWriter out = new PrintWriter(manager.socket.getOutputStream());
                InputStream inputStream = manager.socket.getInputStream();

                String head = "";
                // Any action other than 1 or 2 leaves head empty, so the request then begins
                // directly with the username.
                if(action == 1)
                    head = "#E@V#E@R#S@T#A@RGETMYFAVORITE#";
                else if(action == 2)
                    head = "#E@V#E@R#S@T#A@RGETMYWRONGSET#";

                UserInfo info = EverStarApplication.userInfo;
                // The request is header, username, password and getTmDevice joined by '#'. No line
                // terminator is added, so flush is what pushes the bytes out.
                out.write(head + info.username + "#" + info.password + "#"
                        + info.getTmDevice());
                out.flush();

                BufferedReader br = new BufferedReader(new InputStreamReader(
                        inputStream));

                StringBuffer tmpBuffer = new StringBuffer();

                String lineString;
                // readLine drops line breaks, so a multi-line reply is joined into one string. The
                // loop ends only when the server closes its side.
                while ((lineString = br.readLine()) != null) {
                    tmpBuffer.append(lineString);
                }

                String retString = tmpBuffer.toString();
                LogUtils.info("GetUserInfoFromServer", head + ":" + retString);

                inputStream.close();
                manager.socket.close();

                // An empty reply leaves the local table as it was. A reply such as "12#34#56"
                // splits into three ids, which replace the table's whole contents.
                if(!TextUtils.isEmpty(retString)) {
                    String ret[] = retString.split("#");
                    if (action == 1) {
                        DbAdapter.clearFavorites(manager.context);
                        DbAdapter.saveFavorites(manager.context, ret);
                    } else {
                        DbAdapter.clearWrongSet(manager.context);
                        DbAdapter.insertWrongSetIds(manager.context, ret);
                    }
                }

            }


        } catch (IOException e) {
            e.printStackTrace();
        }

    }


}
