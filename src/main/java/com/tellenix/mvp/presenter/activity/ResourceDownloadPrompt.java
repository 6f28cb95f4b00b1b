/*
 * Shows a non-cancelable alert asking the user to download resource files. Back presses cannot
 * dismiss it, so its positive button is the way out. ConfirmDialogListener handles that button and
 * starts the cache service.
 */
package com.tellenix.mvp.presenter.activity;

import android.support.v7.app.AlertDialog;

class ResourceDownloadPrompt implements Runnable {
    final Main2Activity activity;

    ResourceDownloadPrompt(Main2Activity main2Activity) {
        activity = main2Activity;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity.context).setTitle("提示102")
                .setMessage("请下载资源文件")
                .setPositiveButton(
                        2131231572, new ConfirmDialogListener(this)).setCancelable(
                false).show();
    }
}
