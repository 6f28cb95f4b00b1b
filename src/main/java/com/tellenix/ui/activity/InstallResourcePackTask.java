/*
 * Runnable that replaces the text of the owner ResetResourceListener's loading dialog with a fixed
 * resource-pack installing message.
 */
package com.tellenix.ui.activity;

class InstallResourcePackTask implements Runnable {

    final ResetResourceListener owner;

    InstallResourcePackTask(ResetResourceListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadingDialog.setMessage("正在安装资源包");
    }
}
