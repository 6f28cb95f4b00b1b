/*
 * Data-repair screen. The reset button disables itself and starts a PreloadTask reset on
 * SafetyWarningResetThread. A ResetResourceListener posts dialog updates back through
 * runOnUiThread. rootView must be set in onCreate before any reset can run, because the failure
 * Snackbar is attached to it.
 */
package com.tellenix.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.tellenix.R;
import com.tellenix.data.update.PreloadTask;
import com.tellenix.ui.activity.base.BaseActivity;

/**
 * 安全警告 / 数据修复
 * Opened from the settings after a warning: installs the question-bank resource pack again
 * when the local data is broken. ResetResourceListener reports the progress on this screen
 * (rootView).
 */
public class SafetyWarningActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The screen's root view, where the reset result is shown.
     */
    View rootView;

    private Toolbar toolbar;
    private Button resetButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_warning);

        rootView = findViewById(R.id.root_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        resetButton = (Button) findViewById(R.id.btn_reset_resource);

        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("数据修复");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.selector_toolbar_back_btn);
        // The same listener serves the navigation button; onClick sends every id other than the
        // reset button to finish.
        toolbar.setNavigationOnClickListener(this);

        resetButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reset_resource) {
            // Disabled before starting, so a second tap cannot start a second reset thread.
            resetButton.setEnabled(false);
            resetResource();
        } else {
            // the toolbar's navigation button
            finish();
        }
    }

    /**
     * Resets the resource pack on a worker thread.
     */
    private void resetResource() {
        // PreloadTask gets the application context, while the listener holds the activity itself,
        // because its dialog and Snackbar need the activity's window.
        PreloadTask task = new PreloadTask(getApplicationContext(), new ResetResourceListener(this));
        new SafetyWarningResetThread(this, task).start();
    }
}
