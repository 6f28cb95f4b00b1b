/*
 * Dialog button handler whose only action is a short toast saying the download is starting.
 */
package com.tellenix.ui.widget;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tellenix.util.ToastUtil;

final class StartDownloadClickListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToastUtil.showWithDuration("开始下载...", Toast.LENGTH_SHORT);
    }
}
