/*
 * Dialog button listener that dismisses whichever dialog it belongs to, whichever button was
 * pressed.
 */
package com.tellenix.ui.widget;

import android.content.DialogInterface;

/****
 *  关闭窗体的通用监听器
 */

final class DismissClickListener implements DialogInterface.OnClickListener {


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
