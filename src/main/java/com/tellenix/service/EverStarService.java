/*
 * Runs one-off background jobs on an IntentService worker thread, chosen by the ServiceAction
 * extra: AppStart runs the startup chain and Install does nothing. The chain runs in fixed order
 * only when the network is up: resolve the server host, upload usage logs, crash logs and device
 * info, fetch the wrong-set and favourites data, then sync pending exam data. Each step makes
 * blocking network calls, which is why they run in onHandleIntent off the main thread. Shared
 * state lives in the static ExamConfig.SERVER_HOST and in PreferenceUtil keys.
 */
package com.tellenix.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import okhttp3.Response;

import com.tellenix.bean.Code;
import com.tellenix.everstar.db.ChapterDbHelper;
import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.testapp.DebugConfig;
import com.tellenix.util.AppVersionUtils;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.api.ApiUrls;
import com.tellenix.util.constant.PrefKeys;
import com.tellenix.util.tools.ExamDataSync;
import com.tellenix.util.tools.FtpUploader;
import com.tellenix.video.util.NetworkChecker;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class EverStarService extends IntentService {

    public EverStarService() {
        super("EverStarService");
    }

    /**
     * The action is sent as a Serializable extra keyed by ServiceAction's simple name, which
     * onHandleIntent reads back.
     */
    public static void startService(Context context, ServiceAction action) {
        context.startService(new Intent(context, EverStarService.class)
                .putExtra(ServiceAction.class.getSimpleName(), action));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // A missing extra yields null and the intent is ignored.
            ServiceAction action = (ServiceAction) intent.getSerializableExtra(ServiceAction.class.getSimpleName());
            if (action != null) {
                switch (action) {
                    case AppStart:
                        runStartupTasks();
                        break;
                    case Install:
                        break;
                }
            }
        }
    }

    private void runStartupTasks() {
        // Offline, no startup step runs at all.
        if (!NetworkChecker.isNetworkAvailable(getApplicationContext())) {
            return;
        }
        // Steps run one after another; an unchecked exception from one skips the rest, while the
        // IOException and JSONException handlers inside each step let the chain go on.
        try {
            fetchServerIp();
            uploadUsageLog();
            uploadCrashLogs();
            uploadDeviceInfo();
            runStatsTasks();
            initPush();
        } catch (Exception ex) {
            LogUtils.logException(getClass(), ex);
        }
    }

    private void initPush() {
        new ExamDataSync(this.getApplicationContext()).syncAllPending((Handler) null);
    }

    private void runStatsTasks() {
        // Both fetches run one after the other on this worker thread through a single
        // ExamDataSync.
        ExamDataSync examDataSync = new ExamDataSync(this.getApplicationContext());
        examDataSync.fetchWrongSetSync();
        examDataSync.fetchFavoritesSync();
    }

    private void uploadDeviceInfo() {
        boolean hasLogin = EverStarApplication.userInfo.hasLogin();
        if (!hasLogin) return;
        // 0：已上传；1：无推送渠道时上传失败；2：有推送渠道时上传失败，不再上传
        int uploadState = PreferenceUtil.getInt(PrefKeys.DEVICE_INFO_STATE, 0);
        if(uploadState == 2)return;
        final String pushChannelId = PreferenceUtil.getString("PushChannelId", "");
        if(uploadState == 1 && TextUtils.isEmpty(pushChannelId)) return;
        String url = ApiUrls.getDeviceInfoUrl(EverStarApplication.userInfo.getPhoneNum());
        try {
            Response response = OkHttpUtils.post()
                    .url(url)
                    .addParams("username", EverStarApplication.userInfo.getPhoneNum())
                    .addParams("productType", "KUAIJICONGYE")
                    .addParams("brand", android.os.Build.BRAND)
                    .addParams("model", android.os.Build.MODEL)
                    .addParams("os", "Android")
                    .addParams("osVersion", android.os.Build.VERSION.RELEASE)
                    .addParams("productVersion", AppVersionUtils.getVersionName())
                    .addParams("channel", pushChannelId)
                    .build()
                    .execute();
            // A non-2xx response or an empty body leaves the stored state unchanged, so the next
            // start tries again under the same rule.
            if (response.isSuccessful()) {
                String resultStr = response.body().string();
                if(TextUtils.isEmpty(resultStr))return;
                boolean success = Code.isSuccess(resultStr);
                // Success stores 0; failure without a channel id stores 1 so a later start retries
                // once an id exists; failure with a non-empty id stores 2 and stops uploads for
                // good.
                int state = 2;
                if(success){
                    state = 0;
                }else if(TextUtils.isEmpty(pushChannelId)){
                    state = 1;
                }
                PreferenceUtil.putInt(PrefKeys.DEVICE_INFO_STATE,state);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }


    }

    /**
     * 上传日志数据
     */
    private void uploadUsageLog() {
        if (!EverStarApplication.userInfo.hasLogin()) {
            return;
        }
        // All not-yet-uploaded log rows as one JSON string; empty means there is nothing to send.
        String logBeanArray = ChapterDbHelper.getNotUploadedLogsJson(getApplicationContext());
        if (TextUtils.isEmpty(logBeanArray)) {
            return;
        }
        try {
            String esUrl = ApiUrls.UPLOAD_LOG_URL;
            Response response = OkHttpUtils.post()
                    .url(esUrl)
                    .addParams("productType", "KUAIJICONGYE")
                    .addParams("username", EverStarApplication.userInfo.getPhoneNum())
                    .addParams("logBeans", logBeanArray)
                    .build()
                    .execute();
            LogUtils.debug("uploadEsLog", logBeanArray);

            if (!response.isSuccessful()) {
                return;
            }
            String resultStr = response.body().string();
            if (TextUtils.isEmpty(resultStr)) {
                return;
            }
            Code code = Code.jsonToObject(resultStr);
            // Only code 1 counts as accepted; the local rows are then cleaned with deleteUploaded
            // and markAllUploaded, and any other code keeps them for the next start.
            if (code.getCode() == 1) {
                ChapterDbHelper.deleteUploaded(getApplicationContext());
                ChapterDbHelper.markAllUploaded(getApplicationContext());
                LogUtils.info(EverStarService.class, "upload UsageLog sucess");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询并保存服务器的IP地址
     */
    private void fetchServerIp() {
        if (!NetworkChecker.isNetworkAvailable(getApplicationContext())) {
            // Falls back to the last saved host, or keeps the current value when none was saved.
            ExamConfig.SERVER_HOST = PreferenceUtil.getString("ServerIp", ExamConfig.SERVER_HOST);
            return;
        }
        CachedHttpClient httpClient = CachedHttpClient.getInstance(getBaseContext());
        // A null result leaves both SERVER_HOST and the saved host unchanged.
        String result = httpClient.loadString(CachePolicy.NetFirst, "http://www.app-host.example/showp.htm");
        if (null == result) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // Expects a JSON object whose "p" field holds the host; it is saved before being
            // applied so the fallback paths can reuse it later.
            String serverHost = json.getString("p");
            LogUtils.info(getClass(), "IP:" + serverHost);
            PreferenceUtil.putString("ServerIp", serverHost);
            ExamConfig.SERVER_HOST = serverHost;
        } catch (JSONException e) {
            LogUtils.logException(getClass(), e);
            // Malformed JSON or a missing "p" field falls back to the saved host.
            ExamConfig.SERVER_HOST = PreferenceUtil.getString("ServerIp", ExamConfig.SERVER_HOST);
        }

    }

    /**
     * 上传崩溃日志
     */
    private void uploadCrashLogs() {
        try {

            // Crash-log directory under the product path; when it does not exist there is nothing
            // to upload.
            File file = new File(EverStarApplication.productPath + ExamConfig.CRASH_LOG_DIR_NAME);
            if (!file.exists()) {
                return;
            }
            File[] files = file.listFiles();
            int length = files.length;
            if (length > 0) {
                for (File f : files) {
                    // Files shorter than 10 bytes are deleted first so near-empty logs are not
                    // uploaded.
                    if (f.length() < 10) {
                        f.delete();
                    }
                }
            }
            // The whole directory is uploaded only when DebugConfig.enablePush is false;
            // CrashLogUploadListener deletes it once the upload reports success.
            if (!DebugConfig.enablePush) {
                LogUtils.info("uploadCrashLog", "uploading");
                FtpUploader uploader = new FtpUploader();
                uploader.upload(file.getAbsolutePath(), ExamConfig.REMOTE_DATA_DIR, new CrashLogUploadListener(this, file));
            }
        } catch (Exception ex) {
            LogUtils.logException(getClass(), ex);
        }
    }


}
