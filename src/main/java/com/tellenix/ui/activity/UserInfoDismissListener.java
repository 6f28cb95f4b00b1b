/*
 * Dialog button handler that only dismisses the dialog it was clicked in; it never reads the
 * activity reference it holds.
 */
package com.tellenix.ui.activity;

import android.content.DialogInterface;

class UserInfoDismissListener implements DialogInterface.OnClickListener {
    final com.tellenix.ui.activity.UserInfoActivity activity;

    UserInfoDismissListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
