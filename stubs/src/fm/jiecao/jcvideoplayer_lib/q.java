// Small stand-in for the JieCao video player view library (fm.jiecao.jcvideoplayer_lib, a changed build with
// single-letter names), written for this project (not the vendor's code).
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Player view base: a FrameLayout with a start button (t), a bottom bar (time, seek bar,
 * full-screen button) and the play state (d) of the video it shows (D). The video itself is
 * played by the shared media player of {@link d_2}. States: 0 normal, 1 preparing, 2 playing,
 * 3 buffering, 5 paused, 6 completed, 7 error.
 */
public abstract class q extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final long PROGRESS_INTERVAL = 300L;

    /** Play state. */
    public int d = CURRENT_STATE_NORMAL;
    /** The video shown. */
    public ad D;
    /** Start / pause button. */
    public ImageView t;
    /** The same button as t. */
    public ImageView playButton;

    protected SeekBar progressBar;
    protected TextView currentTimeView;
    protected TextView totalTimeView;
    protected ImageView fullscreenButton;
    protected LinearLayout bottomContainer;

    boolean fullScreen;
    private int stateBeforeBuffering = CURRENT_STATE_PLAYING;
    private ProgressTimerTask progressTask;

    public q(Context context) {
        this(context, null);
    }

    public q(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        buildViews(context);
    }

    /** Releases all players: the current view goes back to normal and the media player is reset. */
    public static void t() {
        d_2 manager = d_2.a();
        q player = manager.current;
        manager.current = null;
        if (player != null) {
            player.g();
        }
        manager.b.reset();
    }

    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void buildViews(Context context) {
        t = new ImageView(context);
        t.setImageResource(android.R.drawable.ic_media_play);
        t.setOnClickListener(this);
        playButton = t;
        addView(t, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        bottomContainer = new LinearLayout(context);
        bottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        bottomContainer.setBackgroundColor(0x99000000);
        int pad = dp(6);
        bottomContainer.setPadding(pad, 0, pad, 0);

        currentTimeView = new TextView(context);
        currentTimeView.setTextColor(Color.WHITE);
        currentTimeView.setText(formatTime(0));
        bottomContainer.addView(currentTimeView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        progressBar = new SeekBar(context);
        progressBar.setMax(100);
        progressBar.setOnSeekBarChangeListener(this);
        bottomContainer.addView(progressBar, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        totalTimeView = new TextView(context);
        totalTimeView.setTextColor(Color.WHITE);
        totalTimeView.setText(formatTime(0));
        bottomContainer.addView(totalTimeView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setOnClickListener(this);
        bottomContainer.addView(fullscreenButton, new LinearLayout.LayoutParams(dp(36), dp(36)));

        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));
    }

    /** Marks this view as the one inside the full-screen activity. */
    void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // In full screen the button quits it; the app's layouts name that view's id.
        int quitId = getResources().getIdentifier("layout_bottom_quitFullscreen", "id", getContext().getPackageName());
        if (fullScreen && quitId != 0) {
            fullscreenButton.setId(quitId);
        }
    }

    public boolean isIdle() {
        return d == CURRENT_STATE_NORMAL || d == CURRENT_STATE_AUTO_COMPLETE || d == CURRENT_STATE_ERROR;
    }

    /** Sets the video shown, without touching the play state. */
    public void setPlayInfo(ad info) {
        D = info;
    }

    /** Loads another video: it is shown in the normal state, ready for the start button. */
    public void playSource(ad info) {
        setPlayInfo(info);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Prepared: playback starts. */
    public void a() {
        if (d != CURRENT_STATE_PREPAREING) {
            return;
        }
        d_2.a().b.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** Buffering update, in percent. */
    public void a(int percent) {
        progressBar.setSecondaryProgress(percent);
    }

    /** Error from the media player. */
    public void a(int what, int extra) {
        if (what != 38 && what != -38) {
            setStateAndUi(CURRENT_STATE_ERROR);
        }
    }

    /** Progress: percent, buffered percent, position and duration in ms. */
    protected void a(int progress, int secProgress, int position, int duration) {
        progressBar.setProgress(progress);
        if (secProgress > 0) {
            progressBar.setSecondaryProgress(secProgress);
        }
        currentTimeView.setText(formatTime(position));
        totalTimeView.setText(formatTime(duration));
    }

    /** Starts playing D: the previous view is released and the media player prepares D. */
    protected void b() {
        if (D == null) {
            return;
        }
        d_2 manager = d_2.a();
        q previous = manager.current;
        if (previous != null && previous != this) {
            previous.g();
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(this, D);
    }

    /** Info from the media player: 701 buffering starts, 702 it ends. */
    public void b(int what, int extra) {
        if (what == 701) {
            if (d != CURRENT_STATE_PLAYING_BUFFERING_START) {
                stateBeforeBuffering = d;
            }
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == 702) {
            if (d == CURRENT_STATE_PLAYING_BUFFERING_START) {
                setStateAndUi(stateBeforeBuffering);
            }
        }
    }

    /** Played to the end. */
    public void c() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        progressBar.setProgress(100);
    }

    /** Opens the full-screen activity with this video and this player class. */
    protected void d() {
        Context context = getContext();
        Intent i = new Intent(context, JCFullScreenActivity.class);
        i.putExtra(ad.class.getSimpleName(), D);
        i.putExtra("VideoPlayerClass", getClass());
        i.putExtra("IsDirectScreen", false);
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    /** Released: back to the normal state. */
    public void g() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
        currentTimeView.setText(formatTime(0));
    }

    /** Back: leaves full screen. */
    protected void h() {
        if (fullScreen && getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == t) {
            switch (d) {
                case CURRENT_STATE_NORMAL:
                case CURRENT_STATE_AUTO_COMPLETE:
                case CURRENT_STATE_ERROR:
                    b();
                    break;
                case CURRENT_STATE_PLAYING:
                    d_2.a().b.pause();
                    setStateAndUi(CURRENT_STATE_PAUSE);
                    break;
                case CURRENT_STATE_PAUSE:
                    d_2.a().b.start();
                    setStateAndUi(CURRENT_STATE_PLAYING);
                    break;
                default:
                    break;
            }
        } else if (v == fullscreenButton) {
            if (fullScreen) {
                h();
            } else {
                d();
            }
        }
    }

    /** Sets the play state and the controls that show it. */
    protected void setStateAndUi(int state) {
        d = state;
        t.setImageResource(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        t.setVisibility(state == CURRENT_STATE_PREPAREING ? View.INVISIBLE : View.VISIBLE);
        if (state == CURRENT_STATE_PLAYING) {
            startProgressTimer();
        } else {
            cancelProgressTimer();
        }
    }

    private void startProgressTimer() {
        cancelProgressTimer();
        progressTask = new ProgressTimerTask(this);
        postDelayed(progressTask, PROGRESS_INTERVAL);
    }

    private void cancelProgressTimer() {
        if (progressTask != null) {
            removeCallbacks(progressTask);
            progressTask = null;
        }
    }

    /** One progress step while playing. */
    void onProgressTick(ProgressTimerTask task) {
        if (task != progressTask || d != CURRENT_STATE_PLAYING || d_2.a().current != this) {
            return;
        }
        int position = d_2.a().b.getCurrentPosition();
        int duration = d_2.a().b.getDuration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        a(progress, 0, position, duration);
        if (task == progressTask && d == CURRENT_STATE_PLAYING) {
            postDelayed(task, PROGRESS_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelProgressTimer();
        super.onDetachedFromWindow();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        cancelProgressTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (d == CURRENT_STATE_PLAYING || d == CURRENT_STATE_PAUSE) {
            int duration = d_2.a().b.getDuration();
            if (duration > 0) {
                d_2.a().b.seekTo((int) (seekBar.getProgress() * (long) duration / 100));
            }
        }
        if (d == CURRENT_STATE_PLAYING) {
            startProgressTimer();
        }
    }

    protected static String formatTime(int ms) {
        int totalSeconds = Math.max(0, ms) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
