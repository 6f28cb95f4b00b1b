/*
 * Thin wrappers over DialogHelper for callers that pass a view along with the screen.
 */
package com.tellenix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tellenix.ui.widget.DialogHelper;

/**
 * Features that need a signed-in user, for the screens that call with their view: the work is
 * DialogHelper's (runIfLoggedIn, and its "please log in" prompt whose button opens the login
 * screen).
 */
public class LoginDialogHelper {

    public static void showLogin(View view, Activity activity) {
        // Shows DialogHelper's message dialog with null as its second argument.
        DialogHelper.showMessageDialog(activity, null);
    }

    /**
     * Runs the runnable at once when a user is signed in; otherwise shows the login prompt and
     * does not run it. The context must be the calling Activity.
     */
    public static void runIfLogin(View view, Context context, Runnable runnable) {
        // Casts the context, so passing anything but an Activity throws ClassCastException.
        DialogHelper.runIfLoggedIn((Activity) context, runnable);
    }

    /**
     * Same check as runIfLogin, for callers that already hold an Activity.
     */
    public static void runAfterLogin(View view, Activity activity, Runnable runnable) {
        DialogHelper.runIfLoggedIn(activity, runnable);
    }
}
