/*
 * Runs downloads for the whole app as a started, unbound service. Callers use startCommand or
 * startDownload to send an Intent whose MIME type tells handleIntent which extras to read, and
 * download, pause or delete requests are forwarded to the shared DownloadCache. Progress comes
 * back as DownloadInfo events on EventBus, and onDownloadInfo keeps one notification builder per
 * video id so repeated updates reuse the same notification. Network loss, app exit and an explicit
 * cancel message pause or stop all tasks and clear every notification. Registering with EventBus
 * in onCreate is paired with unregistering in onDestroy.
 */
package com.tellenix.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.tellenix.bean.VideoDetailBean;
import com.tellenix.common.store.DownloadAction;
import com.tellenix.common.store.DownloadCache;
import com.tellenix.common.store.DownloadCommand;
import com.tellenix.enumerate.Message_DownloadVideoManager_2_DownloadVideoService;
import com.tellenix.global.AppEvent;
import com.tellenix.net.NetworkState;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ToastUtil;
import com.tellenix.video.download.DownloadListActivity;
import com.tellenix.video.model.DownloadInfo;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @discription 下载服务，全局的下载管理
 */

public class DownloadService extends Service {
    /**
     * Used as Intent type values for routing; handleIntent compares getType() against these two
     * names to decide which extras the Intent carries.
     */
    public static final String commandKey = DownloadCommand.class.getSimpleName();
    public static final String operationKey = DownloadAction.class.getSimpleName();
    NotificationManager notificationManager;
    /**
     * Static, so one DownloadCache is shared by every instance of the service in the process; it
     * is filled lazily in onStartCommand.
     */
    private static DownloadCache downloadManager;
    /**
     * Keyed by video id; a builder is created on the first in-progress event and removed on
     * completion, so each download keeps one notification whose progress is updated in place.
     */
    private ConcurrentHashMap<String, NotificationCompat.Builder> notificationBuilders = new ConcurrentHashMap<>();

    /**
     * The command travels as a Serializable extra under the DownloadCommand simple name, the same
     * key handleIntent reads back.
     */
    public static void startCommand(Context context, DownloadCommand command) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setType(commandKey);
        intent.putExtra(DownloadCommand.class.getSimpleName(), command);
        context.startService(intent);
    }

    /**
     * The item extra is keyed by the item's runtime class simple name, which matches the ListBean
     * key handleIntent reads only when item is exactly a ListBean.
     */
    public static void startDownload(Context context, VideoDetailBean.ListBean item, DownloadAction operation) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setType(operationKey);
        intent.putExtra(DownloadAction.class.getSimpleName(), operation);
        intent.putExtra(item.getClass().getSimpleName(), item);
        context.startService(intent);
    }

    private NotificationCompat.Builder buildNotification(String taskName) {
        Intent intent = new Intent(this, DownloadListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Request code 1 with FLAG_UPDATE_CURRENT means every download notification shares one
        // PendingIntent that opens the download list.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Starts at 0 of 100; onDownloadInfo later sets the real progress and text on the cached
        // builder.
        return new NotificationCompat.Builder(this)
                .setContentTitle(taskName + "，正在缓存")
                .setWhen(System.currentTimeMillis())
                .setTicker(taskName + "，正在缓存")
                .setOngoing(false)
                .setAutoCancel(false)
                .setContentIntent(pendingIntent)
                .setSmallIcon(2130838086)
                .setProgress(100, 0, false);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; clients reach it through startService
        // Intents and EventBus.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set up here rather than in onCreate, and with the application context instead of the
        // service.
        if (downloadManager == null) {
            downloadManager = DownloadCache.getInstance(getApplicationContext());
        }
        // A null Intent can arrive when the system restarts the service, so it is skipped.
        if (intent != null) {
            handleIntent(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void handleIntent(Intent intent) {
        String type = intent.getType();
        if (!TextUtils.isEmpty(type)) {
            if (type.equals(commandKey)) {
                DownloadCommand command = (DownloadCommand) intent.getSerializableExtra(DownloadCommand.class.getSimpleName());
                switch (command) {

                }
            } else if (type.equals(operationKey)) {
                VideoDetailBean.ListBean item = (VideoDetailBean.ListBean) intent.getSerializableExtra(VideoDetailBean.ListBean.class.getSimpleName());
                DownloadAction operation = (DownloadAction) intent.getSerializableExtra(DownloadAction.class.getSimpleName());
                // Cancel falls through to Pause, so cancelling only pauses the task; download and
                // any unlisted action start it and toast the status string the cache returns.
                switch (operation) {
                    case download:
                        ToastUtil.show(downloadManager.download(item).getStr());
                        break;
                    case Cancel:
                    case Pause:
                        downloadManager.pause(item);
                        break;
                    case Delete:
                        downloadManager.delete(item);
                        break;
                    default:
                        ToastUtil.show(downloadManager.download(item).getStr());
                        break;
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadServiceMessage(Message_DownloadVideoManager_2_DownloadVideoService message) {
        // Only CancelNotification is handled: it clears every notification and stops the service;
        // other messages are ignored.
        switch (message) {
            case CancelNotification:
                notificationManager.cancelAll();
                stopSelf();
                break;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        LogUtils.info(getClass(), "onDestroy");
        // Clears notifications when the app's task is removed, so progress notifications do not
        // outlive it.
        notificationManager.cancelAll();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        LogUtils.info(getClass(), "onDestroy");
        notificationManager.cancelAll();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkState(NetworkState state) {
        // Both handled states pause every task with pauseAll(true), clear notifications and show a
        // long toast; any other state leaves downloads as they are.
        switch (state) {
            case MobiNetAvailable:
                if (null != notificationManager) {
                    LogUtils.info(DownloadService.class, "wifi不可用，下载已暂停");
                    downloadManager.pauseAll(true);
                    notificationManager.cancelAll();
                    showToast("wifi不可用，下载已暂停");
                }
                break;
            case UnAvailable:
                if (null != notificationManager) {
                    LogUtils.info(DownloadService.class, "网络不可用，下载已经暂停");
                    downloadManager.pauseAll(true);
                    notificationManager.cancelAll();
                    showToast("网络不可用，下载已暂停");
                }
                break;
        }
    }

    /**
     * Delivered on an EventBus background thread rather than the main thread; on app exit all
     * tasks are stopped, not paused, and notifications are cleared.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAppEvent(AppEvent event) {
        if (event == AppEvent.AppExit) {
            LogUtils.info(DownloadService.class, "AppExit");
            if (null != notificationManager) {
                downloadManager.stopAll();
                notificationManager.cancelAll();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadInfo(DownloadInfo info) {
        String title = info.getTitle();
        String mediaId = info.getVideoId();
        int progress = info.getProgress();
        int notificationId = info.getId();

        // State codes map to notification changes: 200 in progress, 300 paused, 400 finished,
        // anything else ignored. The video id is the notification tag and info.getId() the id, so
        // the pair identifies one notification per task.
        switch (info.getState()) {
            case 200: { // 下载中
                NotificationCompat.Builder builder = notificationBuilders.get(mediaId);
                // The first progress event for a video creates and caches its builder; later
                // events reuse it.
                if (null == builder) {
                    builder = buildNotification(title);
                    notificationBuilders.put(mediaId, builder);
                }
                // For example, progress 42 draws the bar at 42 of 100 together with the progress
                // text from the event.
                notificationManager.notify(mediaId, notificationId, builder.setProgress(100, progress, false)
                        .setContentText(info.getProgressText()).build());
            }
            break;
            case 300: { // 已暂停
                NotificationCompat.Builder builder = notificationBuilders.get(mediaId);
                // Pause and finish need an existing builder, so a task that never reported
                // progress gets no notification here.
                if (null != builder) {
                    notificationManager.notify(mediaId, notificationId, builder.setTicker(title + ",已暂停").build());
                    // Shows the paused ticker, then DelayedNotificationClear removes the
                    // notification 200 ms later; the Handler is created on the main thread because
                    // this subscriber runs there.
                    new Handler().postDelayed(new DelayedNotificationClear(this, mediaId, notificationId), 200);
                }
            }
            break;
            case 400: { // 下载完成
                NotificationCompat.Builder builder = notificationBuilders.get(mediaId);
                if (null != builder) {
                    notificationManager.notify(mediaId, notificationId, builder.setTicker(title + ",下载完成").build());
                    new Handler().postDelayed(new DelayedNotificationCancel(this, mediaId, notificationId), 200);
                    // Dropping the builder means a later download of the same video builds a fresh
                    // notification.
                    notificationBuilders.remove(mediaId);
                }
            }
            break;
            default:
                break;
        }

    }

    public void showToast(String msg) {
        // Long-duration toast used for the network-loss messages.
        ToastUtil.showWithDuration(msg, Toast.LENGTH_LONG);
    }

}
