/*
 * Builds its layout in code, with no XML. A top row holds the title and state texts, and below it
 * sit a horizontal progress bar and the progress text. setDownloadInfo fills all of them from one
 * DownloadInfo and keeps the title, so getTitle can tell which download the row shows.
 */
package com.tellenix.video.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellenix.video.model.DownloadInfo;

/**
 * One row of the download list: the video title, its state, a progress bar and the downloaded
 * size.
 */
public class DownloadItemView extends LinearLayout {

    private TextView titleView;
    private TextView stateView;
    private ProgressBar progressBar;
    private TextView progressView;
    /**
     * Kept from the last setDownloadInfo; it is null until then.
     */
    private String title;

    public DownloadItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 12 dp on the left and right and half of that, in pixels, on the top and bottom.
        int padding = dp(12);
        setPadding(padding, padding / 2, padding, padding / 2);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 lets the title take whatever the state text leaves, and ellipsize
        // a long title at its end.
        top.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        stateView = new TextView(context);
        stateView.setTextColor(Color.GRAY);
        stateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        top.addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The horizontal style makes the bar determinate; with max 100, setProgress takes a
        // percent.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(6));
        barParams.topMargin = dp(6);
        addView(progressBar, barParams);

        progressView = new TextView(context);
        progressView.setTextColor(Color.GRAY);
        progressView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates: 12 dp at density 1.5 gives 18 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Shows one download. States: 100 waiting, 200 downloading, 300 paused, 400 done, 4 failed.
     */
    public void setDownloadInfo(DownloadInfo info) {
        title = info.getTitle();
        titleView.setText(title);
        // getProgress is taken as a percent for both the bar and, while downloading, the state
        // text.
        progressBar.setProgress(info.getProgress());
        progressView.setText(info.getProgressText());
        switch (info.getState()) {
            case 100:
                stateView.setText("等待中");
                break;
            case 200:
                // While downloading, the state shows the percent, for example 42 gives "42%".
                stateView.setText(info.getProgress() + "%");
                break;
            case 300:
                stateView.setText("已暂停");
                break;
            case 400:
                stateView.setText("已完成");
                break;
            case 4:
                stateView.setText("下载出错");
                break;
            // An unlisted state clears the text, so a state set earlier does not stay when the row
            // is filled again.
            default:
                stateView.setText("");
                break;
        }
    }

    /**
     * @return the title of the video this row shows
     */
    public String getTitle() {
        return title;
    }
}
