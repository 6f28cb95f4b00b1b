/*
 * Runnable that DownloadService posts with a delay; it removes the notification identified by tag
 * plus id through the service's notification manager after a download finishes.
 */
package com.tellenix.service;

class DelayedNotificationCancel implements Runnable {
    final DownloadService downloadService;
    final String tag;
    final int notificationId;

    DelayedNotificationCancel(DownloadService downloadService, String tag, int notificationId) {
        this.downloadService = downloadService;

        this.tag = tag;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        downloadService.notificationManager.cancel(tag, notificationId);
    }
}
