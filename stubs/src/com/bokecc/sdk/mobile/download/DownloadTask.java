// Small stand-in for the CC video SDK (com.bokecc.sdk.mobile), written for this project (not the vendor's code).
package com.bokecc.sdk.mobile.download;

/**
 * Worker-thread body of one {@link Downloader#start()} run.
 */
class DownloadTask implements Runnable {
    private final Downloader downloader;
    private final int run;

    DownloadTask(Downloader downloader, int run) {
        this.downloader = downloader;
        this.run = run;
    }

    @Override
    public void run() {
        downloader.download(run);
    }
}
