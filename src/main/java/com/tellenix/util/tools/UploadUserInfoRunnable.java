/*
 * Pushes one change to the user's favorites, wrong set or right set to the exam server over a raw
 * socket. When the server answers "OK", it deletes the matching local upload record. The action
 * string "1" to "5" picks both the request header and the category and kind pair that
 * DbAdapter.deleteUploadRecord removes. The socket is a local variable and is not shared through
 * the manager. IO failures are only printed.
 */
package com.tellenix.util.tools;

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

class UploadUserInfoRunnable implements Runnable {


    /**
     * The payload, sent after the credentials as the last '#'-separated field.
     */
    private String content;
    /**
     * Expected to be "1" to "5". A null value throws NullPointerException at the first compareTo,
     * and the IOException catch does not handle it.
     */
    private String action;
    final ExamDataSync manager;
    public UploadUserInfoRunnable(ExamDataSync manager, String json, String action) {
        this.manager = manager;
        this.content = json;
        this.action = action;
    }

    @Override
    public void run() {
        try {
            // Kept local, unlike the fetch classes, so the manager's socket field is left
            // unchanged.
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(ExamConfig.SERVER_HOST, 10021), 3000);
            LogUtils.info("UPloadUserInfoToServer", "上传用户信息");
            if (socket.isConnected()) {
                PrintWriter out = new PrintWriter(socket.getOutputStream());
                InputStream inputStream = socket.getInputStream();

                //action为传入的操作编码
                String head = "";
                // Any value outside "1" to "5" leaves head empty, and no record is deleted
                // afterwards.
                if (action.compareTo("1") == 0)
                    head = "#E@V#E@R#S@T#A@RPUTNEWFAVORITE#";
                else if (action.compareTo("2") == 0)
                    head = "#E@V#E@R#S@T#A@RDELNEWFAVORITE#";
                else if (action.compareTo("3") == 0)
                    head = "#E@V#E@R#S@T#A@RPUTNEWWRONGSET#";
                else if (action.compareTo("4") == 0)
                    head = "#E@V#E@R#S@T#A@RDELNEWWRONGSET#";
                else if (action.compareTo("5") == 0)
                    head = "#E@V#E@R#S@T#A@RPUTNEWRIGHTSET#";

                LogUtils.info("UploadUserInfoToServer", head + ":" + content);

                // The request is header, username, password, device id and content joined by '#'.
                // It is flushed without a line terminator.
                out.write(head + manager.userInfo.username + "#"
                        + manager.userInfo.password + "#" + manager.userInfo.getTmDevice()
                        + "#" + content);
                out.flush();
                LogUtils.info("UploadUserInfoToServer", "username:"
                        + manager.userInfo.username + ",tmDeivice:"
                        + manager.userInfo.getTmDevice());
                BufferedReader br = new BufferedReader(new InputStreamReader(
                        inputStream));

                StringBuffer tmpBuffer = new StringBuffer();

                String lineString;
                // The loop ends only when the server closes its side. Line breaks are removed, so
                // "OK\n" becomes "OK".
                while ((lineString = br.readLine()) != null) {
                    tmpBuffer.append(lineString);
                }

                String retString = tmpBuffer.toString();

                inputStream.close();
                socket.close();
                // Only an exact "OK" counts as success. Any other reply keeps the upload record so
                // that it can be sent again.
                if (retString.compareTo("OK") == 0) {
                    //action为传入的操作编码
                    if (action.compareTo("1") == 0) {
                        // Maps each action to a category and kind: 1 gives (1,1), 2 gives (1,2), 3
                        // gives (3,1), 4 gives (3,2) and 5 gives (4,1).
                        DbAdapter.deleteUploadRecord(manager.context, 1, 1);
                    } else if (action.compareTo("2") == 0) {
                        DbAdapter.deleteUploadRecord(manager.context, 1, 2);
                    } else if (action.compareTo("3") == 0) {
                        DbAdapter.deleteUploadRecord(manager.context, 3, 1);
                    } else if (action.compareTo("4") == 0) {
                        DbAdapter.deleteUploadRecord(manager.context, 3, 2);
                    } else if (action.compareTo("5") == 0) {
                        DbAdapter.deleteUploadRecord(manager.context, 4, 1);
                    }
                }
            }


        } catch (IOException e) {
            e.printStackTrace();
        }

        
    }


}
