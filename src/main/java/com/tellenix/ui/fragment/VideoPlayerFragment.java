/*
 * Fields are package-visible so the player's listener classes read and write them directly;
 * nothing here starts playback. The hide countdown is a single hideTask on handler:
 * setControlsVisibility cancels it and, with autoHide, resetHideTimer posts it again, and when it
 * fires VideoPlayerHideTask calls setControlsVisibility with GONE.
 */
package com.tellenix.ui.fragment;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * The player page's state: its media player, definitions, controls and lock button, and the
 * countdown that hides the controls a few seconds after they were last used. No screen shows it;
 * its listeners (DefinitionSwitchListener, DefinitionSelectListener, LockToggleListener,
 * SeekGestureListener) reach the members here.
 */
public class VideoPlayerFragment extends Fragment {

    /**
     * Milliseconds, as postDelayed takes them, so five seconds.
     */
    static final long HIDE_DELAY = 5000L;

    /**
     * Definitions the player offers: key, the player's definition flag and the label shown.
     */
    String[] definitionKeys = {"normal", "high"};
    String[] definitionLabels = {"清晰", "高清"};
    /**
     * Filled in the instance initializer below, which runs for every new fragment before its
     * constructor body.
     */
    Map<String, Integer> definitionUrls = new HashMap<>();
    {
        // Definition flags of the player, by key.
        definitionUrls.put(definitionKeys[0], 10);
        definitionUrls.put(definitionKeys[1], 20);
    }
    int currentDefinition;
    /**
     * Keep the play position (and play state) when the definition changes.
     */
    boolean keepPosition = true;
    int savedPosition;
    boolean resumeAfterSwitch = true;

    DWMediaPlayer videoPlayer;

    View videoContainer;
    View loadingView;
    View controlsView;
    View lockButton;
    TextView positionText;
    SeekBar seekBar;
    /**
     * 0 shows the lock button, 1 hides it.
     */
    int lockMode;
    boolean controlsVisible;

    float scrollDistance;
    int scrollStartPosition;

    /**
     * Handler() binds to the looper of the thread that builds the fragment, so hideTask runs on
     * that thread.
     */
    final Handler handler = new Handler();
    final Runnable hideTask = new VideoPlayerHideTask(this);

    /**
     * The video frame for a definition, centred in the player: the normal definition fills three
     * quarters of the width, the others the whole width, at 16:9.
     */
    RelativeLayout.LayoutParams getLayoutParams(int index) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Example with widthPixels 1080: index 0 gives 1080*3/4 = 810 wide and 810*9/16 = 455
        // high, integer division dropping the .625; index 1 gives 1080 by 607.
        int width = index == 0 ? metrics.widthPixels * 3 / 4 : metrics.widthPixels;
        return new RelativeLayout.LayoutParams(width, width * 9 / 16);
    }

    /**
     * Shows or hides the controls (and the lock button, when lock mode 0 shows it). With autoHide
     * the controls hide again after HIDE_DELAY.
     */
    void setControlsVisibility(int visibility, boolean autoHide) {
        controlsView.setVisibility(visibility);
        // Any other lockMode leaves the lock button as it was.
        if (lockMode == 0) {
            lockButton.setVisibility(visibility);
        }
        controlsVisible = visibility == View.VISIBLE;
        // The pending hide is always cancelled, so a call without autoHide leaves the controls in
        // the given state until something else changes them.
        handler.removeCallbacks(hideTask);
        if (autoHide) {
            resetHideTimer();
        }
    }

    /**
     * Starts the hide countdown again.
     */
    void resetHideTimer() {
        // Removing first keeps at most one hide pending, so each call pushes the hide to
        // HIDE_DELAY from now.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, HIDE_DELAY);
    }
}
