/*
 * Runnable that shows the fixed install-in-progress text through the owning
 * DownloadProgressListener's progressHandler.
 */
package com.tellenix.mvp.presenter.activity;

/**
 * 正在安装资源包
 */
class InstallResourceTask implements Runnable {
    final DownloadProgressListener owner;

    InstallResourceTask(DownloadProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.progressHandler.showProgress("正在安装资源包");
    }
}
