/*
 * Stores the shown version text as the version to ignore, then closes the dialog. The text is
 * trimmed and line breaks are removed, so " v2\n.0 " is saved as "v2.0".
 */
package com.tellenix.ui.widget;

import android.content.DialogInterface;

import com.tellenix.util.PreferenceUtil;

final class IgnoreVersionClickListener implements DialogInterface.OnClickListener {
    final CharSequence versionText;

    IgnoreVersionClickListener(CharSequence versionText) {
        this.versionText = versionText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceUtil.putString("ignore_version", versionText.toString().trim().replace("\n", ""));
        dialog.dismiss();
    }
}
