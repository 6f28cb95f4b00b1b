/*
 * Uploads each stored learn-time record to the server, opening a new socket connection for every
 * record and reading the whole reply until the server closes the stream. When fullSync is set and
 * the reply is exactly "OK", the record's row is deleted. Any exception ends the loop without
 * logging. Afterwards, a non-null handler always receives message 10001.
 */
package com.tellenix.util.tools;

import android.os.Handler;
import android.util.Log;

import com.tellenix.database.DbAdapter;
import com.tellenix.database.LearnTimeRecord;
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
import java.util.List;

class LearnTimeUploadTask implements Runnable
{
  /**
   * Only when true are acknowledged rows deleted. It comes from the isComplete argument of
   * uploadLearnTimesDeprecated.
   */
  final boolean fullSync;
  final Handler handler;
  final ExamDataSync owner;

  LearnTimeUploadTask(ExamDataSync owner, boolean fullSync, Handler handler)
  {
    this.owner = owner;
    this.fullSync = fullSync;
    this.handler = handler;
  }

  public void run()
  {
    try
    {
      List learnTimes = DbAdapter.getAllLearnTimes(this.owner.context);
      for (int i = 0; i < learnTimes.size(); i++)
      {
        this.owner.socket = new Socket();
        // Each connection attempt times out after 3000 ms; a timeout throws and ends all remaining
        // uploads.
        this.owner.socket.connect(new InetSocketAddress(ExamConfig.SERVER_HOST, 10021), 3000);
        if (this.owner.socket.isConnected())
        {
          PrintWriter writer = new PrintWriter(this.owner.socket.getOutputStream());
          InputStream inputStream = this.owner.socket.getInputStream();
          UserInfo userInfo = EverStarApplication.userInfo;
          // After the command prefix come username, password, device id, product type, chapter id,
          // learn time, test time, start time and end time, each followed by "#".
          writer.write("#E@V#E@R#S@T#A@RLEARNTIME#" + userInfo.username + "#" + userInfo.password + "#" + userInfo.getTmDevice() + "#" + ((LearnTimeRecord)learnTimes.get(i)).getProductType() + "#" + ((LearnTimeRecord)learnTimes.get(i)).getChapterId() + "#" + ((LearnTimeRecord)learnTimes.get(i)).getLearnTime() + "#" + ((LearnTimeRecord)learnTimes.get(i)).getTestTime() + "#" + ((LearnTimeRecord)learnTimes.get(i)).getStartTime() + "#" + ((LearnTimeRecord)learnTimes.get(i)).getEndTime() + "#");
          writer.flush();
          BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
          StringBuffer buffer = new StringBuffer();
          String line;
          // readLine returns null only at end of stream, so this waits for the server to close the
          // connection. Lines are joined without separators.
          while ((line = reader.readLine()) != null)
          {
            buffer.append(line);
          }
          String result = buffer.toString();
          LogUtils.info("uploadLearnTimeThread", "#E@V#E@R#S@T#A@RLEARNTIME#Socket 结果:" + result);
          inputStream.close();
          this.owner.socket.close();
          // compareTo equal to 0 means the reply is exactly "OK"; any other reply keeps the row
          // for a later attempt.
          if ((result.compareTo("OK") == 0) && (this.fullSync))
          {
            // 两项时长均为 0 时停止后续上传
            if ((((LearnTimeRecord)learnTimes.get(i)).getLearnTime() == 0L) && (((LearnTimeRecord)learnTimes.get(i)).getTestTime() == 0L))
              break;
            // Reached only for acknowledged records with a non-zero time, and deletes by the
            // record's own id.
            DbAdapter.deleteLearnTimeById(this.owner.context, ((LearnTimeRecord)learnTimes.get(i)).getId());
            Log.i("DeleteLearnTimeByID", "删除数据库成功");
          }
        }
      }
    }
    catch (Exception e)
    {
    }
    if (this.handler != null)
      this.handler.sendEmptyMessage(10001);
  }
}
