package com.tellenix.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.tellenix.util.TimeFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays one online video (argument "videoId") with its own media player: play / pause, a seek bar
 * and horizontal drag to seek, a choice of definition, and a lock button. The controls hide
 * themselves a few seconds after they were last used.
 */
public class VideoPlayerFragment extends Fragment {

    static final long HIDE_DELAY = 5000L;
    static final long PROGRESS_INTERVAL = 1000L;

    /**
     * Definitions the player offers: key, the player's definition flag and the label shown.
     */
    String[] definitionKeys = {"normal", "high"};
    String[] definitionLabels = {"清晰", "高清"};
    Map<String, Integer> definitionUrls = new HashMap<>();
    int currentDefinition;
    /**
     * Keep the play position (and play state) when the definition changes.
     */
    boolean keepPosition = true;
    int savedPosition;
    boolean resumeAfterSwitch = true;

    DWMediaPlayer videoPlayer;
    String videoId;

    View videoContainer;
    View loadingView;
    View controlsView;
    View lockButton;
    TextView playButton;
    TextView positionText;
    TextView durationText;
    SeekBar seekBar;
    /**
     * 0 shows the lock button, 1 hides it.
     */
    int lockMode;
    boolean locked;
    boolean controlsVisible;

    float scrollDistance;
    int scrollStartPosition;

    GestureDetector gestureDetector;
    final Handler handler = new Handler();
    final Runnable hideTask = new VideoPlayerHideTask(this);
    final Runnable progressTask = new VideoPlayerProgressTask(this);

    public static VideoPlayerFragment newInstance(String videoId) {
        Bundle args = new Bundle();
        args.putString("videoId", videoId);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The video frame for a definition, centred in the player: the normal definition fills three
     * quarters of the width, the others the whole width, at 16:9.
     */
    RelativeLayout.LayoutParams getLayoutParams(int index) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = index == 0 ? metrics.widthPixels * 3 / 4 : metrics.widthPixels;
        return new RelativeLayout.LayoutParams(width, width * 9 / 16);
    }

    /**
     * Shows or hides the controls (and the lock button, when lock mode 0 shows it). With autoHide
     * the controls hide again after HIDE_DELAY.
     */
    void setControlsVisibility(int visibility, boolean autoHide) {
        if (locked && visibility == View.VISIBLE) {
            // Locked: only the lock button comes back.
            controlsView.setVisibility(View.GONE);
        } else {
            controlsView.setVisibility(visibility);
        }
        if (lockMode == 0) {
            lockButton.setVisibility(visibility);
        }
        controlsVisible = visibility == View.VISIBLE;
        handler.removeCallbacks(hideTask);
        if (autoHide) {
            resetHideTimer();
        }
    }

    /**
     * Starts the hide countdown again.
     */
    void resetHideTimer() {
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, HIDE_DELAY);
    }

    void showChoice(String title, String[] labels, VideoPlayerChoiceListener listener) {
        new AlertDialog.Builder(getActivity()).setTitle(title).setItems(labels, listener).show();
    }

    /**
     * Shows the position and length, and goes on doing so while the fragment lives.
     */
    void updateProgress() {
        int position = videoPlayer.getCurrentPosition();
        int duration = videoPlayer.getDuration();
        positionText.setText(TimeFormatter.format(position));
        durationText.setText(TimeFormatter.format(duration));
        if (duration > 0) {
            seekBar.setProgress((int) ((long) seekBar.getMax() * position / duration));
        }
        playButton.setText(videoPlayer.isPlaying() ? "暂停" : "播放");
    }

    private TextView addControl(LinearLayout bar, String text) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        bar.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    private View createControls() {
        LinearLayout bar = new LinearLayout(getActivity());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0x99000000);
        VideoPlayerClickListener clickListener = new VideoPlayerClickListener(this);
        playButton = addControl(bar, "播放");
        playButton.setOnClickListener(clickListener);
        positionText = addControl(bar, TimeFormatter.format(0));
        seekBar = new SeekBar(getActivity());
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new VideoPlayerSeekListener(this));
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        durationText = addControl(bar, TimeFormatter.format(0));
        TextView definitionButton = addControl(bar, definitionLabels[currentDefinition]);
        definitionButton.setTag(VideoPlayerClickListener.DEFINITION);
        definitionButton.setOnClickListener(clickListener);
        TextView lockModeButton = addControl(bar, "设置");
        lockModeButton.setTag(VideoPlayerClickListener.LOCK_MODE);
        lockModeButton.setOnClickListener(clickListener);
        return bar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        videoId = getArguments() != null ? getArguments().getString("videoId") : null;
        // Definition flags of the player, by key.
        definitionUrls.put(definitionKeys[0], 10);
        definitionUrls.put(definitionKeys[1], 20);

        RelativeLayout root = new RelativeLayout(getActivity());
        root.setBackgroundColor(Color.BLACK);

        videoContainer = new View(getActivity());
        videoContainer.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams videoParams = getLayoutParams(currentDefinition);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(videoContainer, videoParams);

        loadingView = new ProgressBar(getActivity());
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(loadingView, loadingParams);

        TextView lock = new TextView(getActivity());
        lock.setText("锁定");
        lock.setTextColor(Color.WHITE);
        lock.setTag(VideoPlayerClickListener.LOCK);
        lock.setOnClickListener(new VideoPlayerClickListener(this));
        lockButton = lock;
        RelativeLayout.LayoutParams lockParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lockParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lockParams.addRule(RelativeLayout.CENTER_VERTICAL);
        root.addView(lockButton, lockParams);

        controlsView = createControls();
        RelativeLayout.LayoutParams controlsParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density));
        controlsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(controlsView, controlsParams);

        gestureDetector = new GestureDetector(getActivity(), new SeekGestureListener(this));
        root.setOnTouchListener(new VideoPlayerTouchListener(this));

        videoPlayer = new DWMediaPlayer();
        videoPlayer.setOnPreparedListener(new VideoPlayerPreparedListener(this));
        setControlsVisibility(View.GONE, false);
        if (videoId != null) {
            videoPlayer.setVideoPlayInfo(videoId, null, null, getActivity().getApplicationContext());
            videoPlayer.prepareAsync();
        }
        handler.post(progressTask);
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(hideTask);
        handler.removeCallbacks(progressTask);
        if (videoPlayer != null) {
            videoPlayer.stop();
            videoPlayer.reset();
        }
    }
}
