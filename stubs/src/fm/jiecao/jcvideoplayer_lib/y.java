// Small stand-in for the JieCao video player view library (fm.jiecao.jcvideoplayer_lib, a changed build with
// single-letter names), written for this project (not the vendor's code).
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Standard player view: adds a cover image shown while nothing plays, a title bar, and a
 * placeholder with a spinner covering the player until its owner hides it.
 */
public class y extends q {

    public ImageView coverImageView;
    public View placeholderView;
    protected TextView titleTextView;
    protected ProgressBar loadingProgressBar;

    public y(Context context) {
        this(context, null);
    }

    public y(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImageView = new ImageView(context);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingProgressBar = new ProgressBar(context);
        loadingProgressBar.setVisibility(View.GONE);
        addView(loadingProgressBar, new LayoutParams(dp(40), dp(40), Gravity.CENTER));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        titleTextView.setBackgroundColor(0x66000000);
        int pad = dp(8);
        titleTextView.setPadding(pad, pad / 2, pad, pad / 2);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        FrameLayout placeholder = new FrameLayout(context);
        placeholder.setBackgroundColor(Color.BLACK);
        placeholder.setClickable(true);
        placeholder.addView(new ProgressBar(context), new LayoutParams(dp(40), dp(40), Gravity.CENTER));
        placeholderView = placeholder;
        addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    void setFullScreen(boolean fullScreen) {
        super.setFullScreen(fullScreen);
        if (fullScreen) {
            // Nothing loads in full screen: the video is already known.
            placeholderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPlayInfo(ad info) {
        super.setPlayInfo(info);
        titleTextView.setText(info == null ? null : info.d());
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        boolean idle = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE
                || state == CURRENT_STATE_ERROR;
        coverImageView.setVisibility(idle ? View.VISIBLE : View.INVISIBLE);
        boolean loading = state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING_BUFFERING_START;
        loadingProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
