/*
 * Logout task. runTask clears the user tables, resets the in-memory user info and returns the base
 * result, null, and onPostExecute then posts UserEvent.Logout on the default EventBus.
 * uploadUserInfo sends one batch of pending changes over a socket and, on an "OK" reply, deletes
 * the matching upload records. collectPendingData groups pending UploadRecord item ids by type and
 * action into #-terminated strings, using the same type and action pairs that uploadUserInfo
 * deletes.
 */
package com.tellenix.task;

import android.content.Context;
import android.text.TextUtils;

import com.tellenix.event.UserEvent;
import com.tellenix.loader.BaseContextTask;
import com.tellenix.database.DbAdapter;
import com.tellenix.database.UploadRecord;
import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.util.LogUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoUploadTask extends BaseContextTask {

    public UserInfoUploadTask(Context context) {
        super(context);
    }

    /**
     * params[0]:发送内容 params[1]:操作类型
     */
    private void uploadUserInfo(Context context, String... params) {
        // Any connect, I/O or lookup exception abandons the upload; since records are deleted only
        // after an "OK" reply, they stay in the database.
        try {
            Socket socket = new Socket();
            String ip = ExamConfig.SERVER_HOST;
            int port = 10021;

            SocketAddress ad = new InetSocketAddress(ip, port);
            // Waits at most 3000 ms for the connection; a timeout throws into the catch.
            socket.connect(ad, 3000);

            LogUtils.info("UPloadUserInfoToServer", "上传用户信息");
            if (socket.isConnected()) {
                PrintWriter pw = new PrintWriter(socket.getOutputStream());
                InputStream is = socket.getInputStream();
                // An operation type other than "1" to "5" leaves the header empty, so only the
                // user fields and payload are sent, and no records are deleted afterwards.
                String printStr = "";
                if (params[1].compareTo("1") == 0) {// type: 1=收藏
                    printStr = "#E@V#E@R#S@T#A@RPUTNEWFAVORITE#";
                } else if (params[1].compareTo("2") == 0) {// 2=取消收藏
                    printStr = "#E@V#E@R#S@T#A@RDELNEWFAVORITE#";
                } else if (params[1].compareTo("3") == 0) {// 3= 添加错题
                    printStr = "#E@V#E@R#S@T#A@RPUTNEWWRONGSET#";
                } else if (params[1].compareTo("4") == 0) {// 4 =删除错题
                    printStr = "#E@V#E@R#S@T#A@RDELNEWWRONGSET#";
                } else if (params[1].compareTo("5") == 0) {// 5 =重置错题
                    printStr = "#E@V#E@R#S@T#A@RPUTNEWRIGHTSET#";
                }
                LogUtils.info("UploadUserInfoToServer", printStr + ":" + params[0]);
                UserInfo info = EverStarApplication.userInfo;
                // The frame is the header, then phone number, password, device id and params[0],
                // joined by #. For example, type "3" with payload "12#15#" sends the wrong-set
                // header followed by phone#password#device#12#15#.
                printStr += info.getPhoneNum() + "#" + info.getPassword() + "#" + info.getTmDevice() + "#" + params[0];

                pw.write(printStr);
                // PrintWriter buffers its output, so without this flush nothing would reach the
                // server before the blocking read below.
                pw.flush();

                BufferedReader br = new BufferedReader(new InputStreamReader(is));

                String c = null;
                StringBuffer sb = new StringBuffer();
                // Reads until the server closes the stream and drops line breaks, so a reply of
                // "OK\n" becomes "OK".
                while ((c = br.readLine()) != null) {
                    sb.append(c);
                }
                String result = sb.toString();

                is.close();
                socket.close();

                // Only an exact "OK" clears records. Type 1 deletes records with type 1 and action
                // 1, 2 deletes type 1 action 2, 3 deletes type 3 action 1, 4 deletes type 3 action
                // 2, and 5 deletes type 4 action 1.
                if (result.compareTo("OK") == 0) {
                    // 判断是哪个表然后删除它
                    if (params[1].compareTo("1") == 0) {// 删除所有的收藏记录
                        DbAdapter.deleteUploadRecord(context, 1, 1);
                    } else if (params[1].compareTo("2") == 0) {// 删除所有的取消收藏记录
                        DbAdapter.deleteUploadRecord(context, 1, 2);
                    } else if (params[1].compareTo("3") == 0) {// 删除所有的添加错题记录
                        DbAdapter.deleteUploadRecord(context, 3, 1);
                    } else if (params[1].compareTo("4") == 0) {// 删除所有的删除错题记录
                        DbAdapter.deleteUploadRecord(context, 3, 2);
                    } else if (params[1].compareTo("5") == 0) {// 删除所有的重置答案记录
                        DbAdapter.deleteUploadRecord(context, 4, 1);
                    }
                }
            }

        } catch (Exception e) {
        }

    }

    @Override
    protected String runTask(String... params) {
        // Clears the local user tables before resetting the in-memory UserInfo; the base runTask
        // then returns null, which is what onPostExecute receives.
        DbAdapter.resetUserTables(context);
        EverStarApplication.userInfo.resetUserInfo(context);
        return super.runTask(params);
    }

    /**
     * 收集本地未同步数据，用#间隔开
     *
     */
    public void collectPendingData(Context context, String[] params) {
        // Collects only when the DataBaseTest table has the MainTestItem column and a user is
        // logged in; otherwise nothing happens.
        boolean isExists = DbAdapter.tableHasColumn(context, "DataBaseTest", "MainTestItem");
        if (isExists) {
            if (EverStarApplication.userInfo.hasLogin()) {
                List<UploadRecord> lstUploadRecords =
                        DbAdapter.getUploadRecords(context);
                ArrayList<UploadRecord> delInfo = new ArrayList<UploadRecord>();

                String addCollectDatas = "";// 添加到收藏的itemid
                String delCollectDatas = "";// 从收藏中删除
                String addWrongSet = "";// 添加错题
                String delWrongSet = "";// 清除错题
                String rightwrongSet = "";// 重做错题

                // Each item id gets a trailing #, so ids 7 and 9 with type 1 and action 1 give
                // "7#9#". Any action other than 1 counts as a removal, type 2 records are kept
                // whole in delInfo, and other types are skipped.
                for (int i = 0; i < lstUploadRecords.size(); i++) {
                    if (lstUploadRecords.get(i).getType() == 1) {// 收藏
                        if (lstUploadRecords.get(i).getAction() == 1) {
                            addCollectDatas += lstUploadRecords.get(i).getItemId();
                            addCollectDatas += "#";
                        } else {
                            delCollectDatas += lstUploadRecords.get(i).getItemId();
                            delCollectDatas += "#";

                        }
                    } else if (lstUploadRecords.get(i).getType() == 3) {// 错题
                        if (lstUploadRecords.get(i).getAction() == 1) {

                            addWrongSet += lstUploadRecords.get(i).getItemId();
                            addWrongSet += "#";

                        } else {

                            delWrongSet += lstUploadRecords.get(i).getItemId();
                            delWrongSet += "#";

                        }
                    } else if (lstUploadRecords.get(i).getType() == 2) {// 答案记录
                        delInfo.add(lstUploadRecords.get(i));
                    } else if (lstUploadRecords.get(i).getType() == 4) {// 错题重做记录
                        rightwrongSet += lstUploadRecords.get(i).getItemId();
                        rightwrongSet += "#";
                    }
                }

                // 收藏
                if (!TextUtils.isEmpty(addCollectDatas)) {
                }

                if (!TextUtils.isEmpty(delCollectDatas)) {
                }

                // 题目数据
                if (!TextUtils.isEmpty(addWrongSet)) {
                }

                if (!TextUtils.isEmpty(delWrongSet)) {
                }

                // 重做错题
                if (!TextUtils.isEmpty(rightwrongSet)) {
                }

                if (delInfo.size() > 0) {
                }

            }
        }
    }

    /**
     * Ignores its argument and always posts UserEvent.Logout.
     */
    protected void postLogout(String args) {
        EventBus.getDefault().post(UserEvent.Logout);
    }

    @Override
    protected Object doInBackground(Object[] os) {
        // The raw argument array is cast rather than copied, so execute must receive an actual
        // String[]; loose arguments arrive as an Object[], which does not cast.
        return runTask((String[]) os);
    }

    @Override
    protected void onPostExecute(Object o) {
        // A null result casts to String without error, so the logout event is posted after every
        // completed reset.
        postLogout((String) o);
    }
}
