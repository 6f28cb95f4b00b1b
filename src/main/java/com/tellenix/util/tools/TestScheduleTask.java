/*
 * Runnable that fetches a chapter's answer records over HTTP, parses the JSON array into
 * AnswerBean objects through AnswerListTypeToken, and passes them to the owner's saveTestSchedule.
 * A non-null handler receives 10000 before the request and 10001 afterwards, whether the fetch
 * succeeded or failed.
 */
package com.tellenix.util.tools;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.LogUtils;

import java.util.ArrayList;

class TestScheduleTask implements Runnable
{
  final int chapterId;
  final ExamDataSync owner;
  final Handler handler;

  TestScheduleTask(ExamDataSync owner, Handler handler, int chapterId)
  {
    this.owner = owner;
    this.handler = handler;
    this.chapterId = chapterId;
  }

  public void run()
  {
    try
    {
      LogUtils.info("GetTestScheduleTask", "start");
      if (this.handler != null)
        this.handler.sendEmptyMessage(10000);
      // The query carries the username and chapterId, with fixed productType and kstype values.
      String url = "http://www.examsite.example/webq/targetans.jspx?username=" + this.owner.userInfo.username + "&charpterId=" + this.chapterId + "&productType=KUAIJICONGYE&kstype=2";
      String result = CachedHttpClient.getInstance(this.owner.context).loadString(CachePolicy.NetFirst, url);
      Log.i("GetTestScheduleTask", "获取到的数据：" + result);
      // Gson returns null for an empty or null result string; malformed JSON throws and is caught
      // below.
      ArrayList answerList = (ArrayList)new Gson().fromJson(result, new AnswerListTypeToken(this).getType());
      // A null or empty list leaves the database unchanged but still leads to message 10001.
      if ((answerList != null) && (answerList.size() > 0))
      {
        this.owner.saveTestSchedule(answerList, this.chapterId);
        Log.i("GetTestScheduleTask", "写入数据库完成");
      }
      if (this.handler != null)
        this.handler.sendEmptyMessage(10001);
      LogUtils.info("GetTestScheduleTask", result.toString());
    }
    catch (Exception e)
    {
      // The error path also sends 10001, so a handler waiting after 10000 always gets a second
      // message.
      LogUtils.error("GetTestScheduleTask", e.getMessage());
      if (this.handler != null)
        this.handler.sendEmptyMessage(10001);
    }
  }
}
