/*
 * Back-key handler for the update dialog: a first back press dismisses the dialog and, for a
 * forced update, exits the app through the application object.
 */
package com.tellenix.ui.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.tellenix.bean.AppVersion;
import com.tellenix.global.EverStarApplication;

final class ForceUpdateKeyListener implements DialogInterface.OnKeyListener {
	final AppVersion version;

	ForceUpdateKeyListener(AppVersion version) {
		this.version = version;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// A repeat count of 0 reacts once per press and ignores auto-repeats of a held key.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			dialog.dismiss();
			if (version.isForceUpdate()) {
				EverStarApplication.getApp().exitApp();
			}
		}
		// Returning false leaves the key event unconsumed.
		return false;
	}
}
