package com.tellenix.enumerate;

/**
 * 下载管理发给下载服务（DownloadService）的消息
 */
public enum Message_DownloadVideoManager_2_DownloadVideoService {
    /**
     * 取消全部下载通知并停止服务
     */
    CancelNotification
}
