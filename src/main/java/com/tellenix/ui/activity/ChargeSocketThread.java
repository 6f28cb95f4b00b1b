/*
 * Sends a charge request over a socket and turns the reply into a message for the charge
 * activity's handler. It runs off the UI thread and builds the request from the global user info
 * and the code text cached on the activity. It also stores the open socket on the activity. Each
 * recognised reply maps to a fixed what value, and any IOException maps to 4.
 */
package com.tellenix.ui.activity;

import android.os.Message;

import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

class ChargeSocketThread extends Thread {
    final ChargeActivity activity;

    ChargeSocketThread(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        try {
            activity.socket = new Socket();
            // A connect that times out after 3000 ms or is refused throws IOException, which ends
            // in the what = 4 branch.
            activity.socket.connect(new InetSocketAddress(ExamConfig.SERVER_HOST, 10021), 3000);
            if (activity.socket.isConnected()) {
                byte[] data = new byte[1100];
                PrintWriter out = new PrintWriter(activity.socket.getOutputStream());
                InputStream in = activity.socket.getInputStream();

                //定义准备发送的数据包
                UserInfo userInfo = EverStarApplication.userInfo;
                String sendPackage = "#E@V#E@R#S@T#A@RCHARGEFORVIP#" + userInfo.username + "#" + userInfo.password + "#" + userInfo.getTmDevice() + "#" + activity.cachedText;
                out.write(sendPackage);
                out.flush();
                in.read(data);
                activity.socket.close();
                //获取返回的数据包
                String recvPackage = new String(data);
                // the reply ends at the first "@@"
                int index = 0;
                // Finds the first "@@": for "RIGHTRESULT@@" the loop stops at index 11, giving
                // "RIGHTRESULT". If there is no pair it stops at 1099, so data[index + 1] never
                // reads past index 1099.
                while (true) {
                    if (data[index] == '@' && data[index + 1] == '@')
                        break;
                    ++index;
                    if (index >= 1099)
                        break;
                }
                recvPackage = recvPackage.substring(0, index);

                in.close();
                // Replies map to what 0, 1, 2, 3, 6 and 7 in the order tested here; a reply that
                // matches none of them sends no message.
                if (recvPackage.compareTo("RIGHTRESULT") == 0) {
                    message.what = 0;
                    activity.handler.sendMessage(message);
                } else if (recvPackage.compareTo("INVALIDUSER") == 0) {
                    message.what = 1;
                    activity.handler.sendMessage(message);
                } else if (recvPackage.compareTo("BEENVIPUSER") == 0) {
                    message.what = 2;
                    activity.handler.sendMessage(message);
                } else if (recvPackage.compareTo("INVALIDCHARGEID") == 0) {
                    message.what = 3;
                    activity.handler.sendMessage(message);
                } else if (recvPackage.compareTo("THIRTYCARD") == 0) {
                    message.what = 6;
                    activity.handler.sendMessage(message);
                } else if (recvPackage.compareTo("BEENTHIRTYCARD") == 0) {
                    message.what = 7;
                    activity.handler.sendMessage(message);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            message.what = 4;
            activity.handler.sendMessage(message);
        }
    }
}
