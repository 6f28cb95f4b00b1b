/*
 * Receives the products file from CachedHttpClient into the given directory and name. A response
 * is forwarded to onFileDownloaded, which does nothing, and onError also does nothing.
 */
package com.tellenix.util.tools;

import com.zhy.http.okhttp.callback.FileCallBack;

import okhttp3.Call;

import java.io.File;

class FileDownloadCallback extends FileCallBack
{
  final ExamDataSync owner;

  FileDownloadCallback(ExamDataSync owner, String destFileDir, String destFileName)
  {
    super(destFileDir, destFileName);
    this.owner = owner;
  }

  public void onError(Call call, Exception e, int id)
  {
  }

  public void onFileDownloaded(File file, int id)
  {
  }

  public void onResponse(File file, int id)
  {
    onFileDownloaded(file, id);
  }
}
