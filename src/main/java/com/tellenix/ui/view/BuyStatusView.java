/*
 * A FrameLayout that stacks the content view underneath a centred ProgressBar and an error text,
 * with at most one of them visible at a time. refresh() shows the progress view and queues
 * BuyStatusViewLoadTask, which runs loadData on a worker thread and judges the result with
 * isSuccess. BuyStatusViewResultTask then calls onLoadResult on the main thread. The loading and
 * reloadPending flags, touched only on the main thread, keep one load running and fold category
 * changes made during a load into one more load.
 */
package com.tellenix.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellenix.util.ThreadUtil;

import java.util.List;
import java.util.Map;

/**
 * A loading page: once attached to a window it loads its data on a worker thread, showing a
 * progress view meanwhile, then shows the content view (success) or an error text (tap to load
 * again).
 * <p>
 * A subclass overrides the hooks: createContentView (main thread; a content view that already has a
 * parent stays where it is and only has its visibility switched, one without a parent is added to
 * this view), loadData (worker thread; null, an empty List or an empty Map means failure),
 * onLoadSuccess (main thread) and getErrorMessage.
 */
public class BuyStatusView extends FrameLayout {

    private final ProgressBar progressView;
    private final TextView errorView;
    private View contentView;
    /**
     * Guards onAttachedToWindow, so detaching and reattaching neither rebuilds the content nor
     * starts another load.
     */
    private boolean started;
    /**
     * Several updateCategory calls during one load still give only one more load.
     */
    private boolean reloadPending;
    /**
     * True while a load runs.
     */
    boolean loading;

    public BuyStatusView(Context context) {
        super(context);
        progressView = new ProgressBar(context);
        progressView.setVisibility(View.GONE);
        addView(progressView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new BuyStatusViewRetryListener(this));
        addView(errorView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * The content is built and the first load starts when the view is first attached, after the
     * subclass's constructor has set its own fields.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!started) {
            started = true;
            contentView = createContentView();
            if (contentView != null && contentView.getParent() == null) {
                // Index 0 puts the content under the progress and error views added in the
                // constructor.
                addView(contentView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            refresh();
        }
    }

    /**
     * Loads the data again, showing the progress view meanwhile. Does nothing while a load runs.
     */
    public void refresh() {
        // Unlike updateCategory, a call during a load is simply dropped. A refresh() before attach
        // runs loadData before createContentView, and the attach-time refresh is then dropped if
        // that load is still running.
        if (loading) {
            return;
        }
        loading = true;
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        ThreadUtil.execute(new BuyStatusViewLoadTask(this));
    }

    /**
     * True when no load is running, so refresh() would start one.
     */
    public boolean needsRefresh() {
        return !loading;
    }

    /**
     * Loads again after the subclass switched to another category.
     */
    public void updateCategory() {
        if (loading) {
            reloadPending = true;
            return;
        }
        refresh();
    }

    /**
     * Null, an empty List or an empty Map is a failure.
     */
    static boolean isSuccess(Object result) {
        // Anything else counts as success, for example a non-empty List, a String, an empty array
        // or Boolean.FALSE.
        if (result == null) {
            return false;
        }
        if (result instanceof List && ((List) result).isEmpty()) {
            return false;
        }
        return !(result instanceof Map && ((Map) result).isEmpty());
    }

    /**
     * Shows the outcome of a load; called on the main thread.
     */
    void onLoadResult(boolean success) {
        loading = false;
        // The finished load belonged to the old category, so its result is dropped: no
        // onLoadSuccess and no error text. The progress view stays up while the new load runs.
        if (reloadPending) {
            reloadPending = false;
            refresh();
            return;
        }
        progressView.setVisibility(View.GONE);
        if (success) {
            errorView.setVisibility(View.GONE);
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
            onLoadSuccess();
        } else {
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
            CharSequence message = getErrorMessage();
            errorView.setText(TextUtils.isEmpty(message) ? "加载失败，点击重试" : message);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    // ---------------------------------------------------------------- hooks

    public View createContentView() {
        // With null there is no content view, and a success only hides the progress and error
        // views.
        return null;
    }

    public Object loadData() {
        // The default null makes every load a failure, so without an override only the error text
        // is ever shown.
        return null;
    }

    public void onLoadSuccess() {
    }

    public CharSequence getErrorMessage() {
        return null;
    }
}
