/*
 * Click handler that closes the user info screen by finishing the activity it was given.
 */
package com.tellenix.ui.activity;

class UserInfoCloseClickListener implements android.view.View.OnClickListener {
    final com.tellenix.ui.activity.UserInfoActivity activity;

    UserInfoCloseClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.finish();
    }
}
