/*
 * Handles a choice in the gender dialog. The clicked item index is stored as the activity's gender
 * and its label is shown. The dialog is then closed and the submit button visibility refreshed.
 */
package com.tellenix.ui.activity;

import android.content.DialogInterface;

import com.tellenix.global.Gender;

class UserInfoGenderDialogListener implements DialogInterface.OnClickListener {
    final com.tellenix.ui.activity.UserInfoActivity activity;

    UserInfoGenderDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (activity.gender != i) {
            activity.gender = i;
        }
        Gender g = Gender.fromValue(activity.gender);
        activity.mTvGender.setText(g.getLabel());
        dialogInterface.dismiss();
        activity.updateSubmitVisibility();
    }
}
