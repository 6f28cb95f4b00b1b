/*
 * Gives every screen registration in the application's activity list from onCreate to onDestroy,
 * plus full-screen switching and keyboard hiding. Subclasses must call super in both, or the
 * screen is missing from the list or stays in it after it is gone.
 */
package com.tellenix.ui.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.tellenix.global.EverStarApplication;

/**
 * Base of the app's screens. It keeps the activity under the three names its subclasses and their
 * helper classes use (mContext, context, mActivity), keeps the screen in EverStarApplication's
 * activity stack while it lives, so exitApp() can finish it, and switches full-screen mode.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The three fields all hold this activity. They are public because listeners and tasks given
     * the activity read them.
     */
    public Activity mContext = this;
    public Activity context = this;
    public Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens on every creation, including when a configuration change recreates
        // the activity as a new instance.
        EverStarApplication.getApp().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Some subclasses also remove themselves in onDestroy; removing twice is harmless.
        EverStarApplication.getApp().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Hides the status bar when fullScreen is true and shows it again when false.
     */
    public void setFullScreen(boolean fullScreen) {
        // Only the status-bar flag changes; other window flags are left as they are.
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Hides the soft keyboard of the focused view, if any.
     */
    protected void hideSoftKeyboard() {
        // Nothing happens when no view has focus or the service is unavailable; the keyboard is
        // hidden through the focused view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
