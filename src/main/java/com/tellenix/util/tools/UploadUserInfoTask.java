/*
 * A deprecated AsyncTask that does the same single upload as the runnable variant. It takes the
 * payload in json[0] and the action code in json[1], and notifies an optional handler.
 * uploadUserInfo stores its socket on the manager, writes the header and credentials followed by
 * the payload, and reads the reply until the server closes the stream. On an exact "OK" it deletes
 * the upload record that matches the action. Message 10001 is sent after a completed exchange and
 * after an IOException.
 */
package com.tellenix.util.tools;

import android.os.AsyncTask;
import android.os.Handler;

import com.tellenix.database.DbAdapter;
import com.tellenix.exam.ExamConfig;
import com.tellenix.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

@Deprecated
class UploadUserInfoTask extends AsyncTask<String, Integer, Void> {
    Handler handler; //同步结束后通知
    /**
     * Its socket field is replaced by every run, and its context is passed to DbAdapter.
     */
    final ExamDataSync manager;
    public UploadUserInfoTask(ExamDataSync manager, Handler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    // type == 1 我的收藏：
    // type == 2 同上，操作为删除
    // type == 3 我的错题集
    // type == 4 同上，操作为删除
    // type == 5 记忆集合
    // json[0]为上传内容，json[1]为type
    protected Void uploadUserInfo(String... json) {
        try {
            // Replaces the manager's previous socket reference, which other users of the same
            // manager share.
            manager.socket = new Socket();
            manager.socket.connect(new InetSocketAddress(ExamConfig.SERVER_HOST, 10021), 3000);
            LogUtils.info("UPloadUserInfoToServer", "上传用户信息");
            if (manager.socket.isConnected()) {
                PrintWriter out = new PrintWriter(manager.socket.getOutputStream());
                InputStream inputStream = manager.socket.getInputStream();

                //json[1]为传入的action编码
                String head = "";
                // Any value outside "1" to "5" leaves head empty and later deletes nothing.
                if (json[1].compareTo("1") == 0)
                    head = "#E@V#E@R#S@T#A@RPUTNEWFAVORITE#";
                else if (json[1].compareTo("2") == 0)
                    head = "#E@V#E@R#S@T#A@RDELNEWFAVORITE#";
                else if (json[1].compareTo("3") == 0)
                    head = "#E@V#E@R#S@T#A@RPUTNEWWRONGSET#";
                else if (json[1].compareTo("4") == 0)
                    head = "#E@V#E@R#S@T#A@RDELNEWWRONGSET#";
                else if (json[1].compareTo("5") == 0)
                    head = "#E@V#E@R#S@T#A@RPUTNEWRIGHTSET#";

                LogUtils.info("UploadUserInfoToServer", head + ":" + json[0]);

                // Request example: a header, then username, password, device id and json[0], each
                // separated by '#'.
                out.write(head + manager.userInfo.username + "#"
                        + manager.userInfo.password + "#" + manager.userInfo.getTmDevice()
                        + "#" + json[0]);
                out.flush();
                LogUtils.info("UploadUserInfoToServer", "username:"
                        + manager.userInfo.username + ",tmDeivice:"
                        + manager.userInfo.getTmDevice());
                BufferedReader br = new BufferedReader(new InputStreamReader(
                        inputStream));

                StringBuffer tmpBuffer = new StringBuffer();

                String lineString;
                while ((lineString = br.readLine()) != null) {
                    tmpBuffer.append(lineString);
                }

                String retString = tmpBuffer.toString();

                inputStream.close();
                manager.socket.close();
                // The comparison is exact, so only "OK" clears a record. Any other reply keeps it
                // for a later upload.
                if (retString.compareTo("OK") == 0) {
                    //json[1]为传入的action编码
                    if (json[1].compareTo("1") == 0) {
                        // The same mapping as the runnable variant: action 1 to 5 gives the pairs
                        // (1,1), (1,2), (3,1), (3,2) and (4,1).
                        DbAdapter.deleteUploadRecord(manager.context, 1, 1);
                    } else if (json[1].compareTo("2") == 0) {
                        DbAdapter.deleteUploadRecord(manager.context, 1, 2);
                    } else if (json[1].compareTo("3") == 0) {
                        DbAdapter.deleteUploadRecord(manager.context, 3, 1);
                    } else if (json[1].compareTo("4") == 0) {
                        DbAdapter.deleteUploadRecord(manager.context, 3, 2);
                    } else if (json[1].compareTo("5") == 0) {
                        DbAdapter.deleteUploadRecord(manager.context, 4, 1);
                    }
                }
            }

            // Also reached when isConnected was false. In that case nothing was sent, but 10001 is
            // still posted.
            if (handler != null) {
                handler.sendEmptyMessage(10001);
            }

        } catch (IOException e) {
            // The failure path posts the same 10001 before printing, so the receiver cannot tell
            // the outcomes apart.
            if (handler != null) {
                handler.sendEmptyMessage(10001);
            }
            e.printStackTrace();
        }

        return null;

    }

    @Override
    protected Void doInBackground(String... json) {
        return uploadUserInfo(json);
    }
}
