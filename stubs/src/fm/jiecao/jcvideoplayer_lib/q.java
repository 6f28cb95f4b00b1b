// Small stand-in for the JieCao video player view library (fm.jiecao.jcvideoplayer_lib, a changed build with
// single-letter names), written for this project (not the vendor's code).
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Player view base: a FrameLayout with a start button (t), a full-screen button and the play state
 * (d) of the video it shows (D). The video itself is played by the shared media player of
 * {@link d_2}. States: 0 normal, 1 preparing, 2 playing, 5 paused, 6 completed, 7 error.
 */
public abstract class q extends FrameLayout implements View.OnClickListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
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

    private ImageView fullscreenButton;
    private ProgressTimerTask progressTask;

    public q(Context context) {
        this(context, null);
    }

    public q(Context context, AttributeSet attrs) {
        super(context, attrs);
        t = new ImageView(context);
        t.setImageResource(android.R.drawable.ic_media_play);
        t.setOnClickListener(this);
        playButton = t;
        addView(t, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setOnClickListener(this);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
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
        d_2.a().b.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** Buffering update, in percent. */
    public void a(int percent) {
    }

    /** Error from the media player. */
    public void a(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    /** Progress: percent, buffered percent, position and duration in ms. */
    protected void a(int progress, int secProgress, int position, int duration) {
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

    /** Info from the media player. */
    public void b(int what, int extra) {
    }

    /** Played to the end. */
    public void c() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    /** The full-screen button outside full screen; the app's player opens its own full-screen page. */
    protected void d() {
    }

    /** Released: back to the normal state. */
    public void g() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Back in full screen: leaves it. */
    protected void h() {
        ((Activity) getContext()).finish();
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
        } else if (getContext() instanceof JCFullScreenActivity) {
            h();
        } else {
            d();
        }
    }

    /** Sets the play state and the start button that shows it; progress is reported while playing. */
    protected void setStateAndUi(int state) {
        d = state;
        t.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (progressTask != null) {
            removeCallbacks(progressTask);
            progressTask = null;
        }
        if (state == CURRENT_STATE_PLAYING) {
            progressTask = new ProgressTimerTask(this);
            postDelayed(progressTask, PROGRESS_INTERVAL);
        }
    }

    /** One progress step while playing. */
    void onProgressTick(ProgressTimerTask task) {
        if (task != progressTask || d_2.a().current != this) {
            return;
        }
        int position = d_2.a().b.getCurrentPosition();
        int duration = d_2.a().b.getDuration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        a(progress, 0, position, duration);
        postDelayed(task, PROGRESS_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(progressTask);
        super.onDetachedFromWindow();
    }
}
