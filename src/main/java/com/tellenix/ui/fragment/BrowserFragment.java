/*
 * Builds a WebView and an optional bottom bar in code, with no layout file. onCreateView reads the
 * arguments, lays the bar over the bottom of the page, prepares the slide animations and web
 * settings, then loads the URL; the listener classes given this fragment work on its
 * package-private fields. The WebView is paused and resumed with the fragment and destroyed with
 * its view.
 */
package com.tellenix.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellenix.ui.fragment.base.BaseFragment;

/**
 * Shows one web page. With the navigation bar (newInstance(url, true)) a bar with back, forward
 * and reload sits at the bottom; a double tap on the page hides it and the next one shows it
 * again.
 */
public class BrowserFragment extends BaseFragment {

    private static final String ARG_URL = "url";
    private static final String ARG_NAVIGATION = "navigation";
    /**
     * Length of each slide animation, in milliseconds.
     */
    private static final long ANIMATION_DURATION = 300L;

    WebView webView;
    View mLayoutBottom;
    Animation showAnimation;
    Animation hideAnimation;
    /**
     * Double taps seen so far: an even count shows the bar, an odd one hides it. The bar starts
     * shown, so counting starts at 1.
     */
    int clickCount = 1;
    /**
     * Created in initWebView around a BrowserGestureListener for this fragment.
     */
    GestureDetector gestureDetector;

    /**
     * @param url            the page to load
     * @param showNavigation whether the page gets the bottom navigation bar
     */
    public static BrowserFragment newInstance(String url, boolean showNavigation) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_NAVIGATION, showNavigation);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each button takes an equal share of the bar's width (width 0, weight 1); the tags set in
     * createBottomBar mark which action it is.
     */
    private TextView addButton(LinearLayout bar, String text) {
        TextView button = new TextView(getActivity());
        button.setText(text);
        button.setTextColor(Color.DKGRAY);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new BrowserNavigationClickListener(this));
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        return button;
    }

    private View createBottomBar() {
        LinearLayout bar = new LinearLayout(getActivity());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        // ARGB with alpha F0 of FF, so the light grey bar is slightly see-through.
        bar.setBackgroundColor(0xF0F5F5F5);
        addButton(bar, "后退").setTag(BrowserNavigationClickListener.BACK);
        addButton(bar, "前进").setTag(BrowserNavigationClickListener.FORWARD);
        addButton(bar, "刷新").setTag(BrowserNavigationClickListener.RELOAD);
        return bar;
    }

    private void initAnimations() {
        // Show slides the bar up from one bar height below its place to its place; hide does the
        // reverse.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(ANIMATION_DURATION);
        // Fill-after keeps the bar where the animation ended; without it the bar would jump back
        // once the animation finishes.
        showAnimation.setFillAfter(true);
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        hideAnimation.setDuration(ANIMATION_DURATION);
        hideAnimation.setFillAfter(true);
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled; wide viewport with overview mode zooms the page
        // out to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Links open inside this page.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new BrowserDownloadListener(this));
        gestureDetector = new GestureDetector(getActivity(), new BrowserGestureListener(this));
        webView.setOnTouchListener(new BrowserTouchListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments there is no URL to load and no bar.
        String url = args != null ? args.getString(ARG_URL) : null;
        boolean showNavigation = args != null && args.getBoolean(ARG_NAVIGATION);

        FrameLayout root = new FrameLayout(getActivity());
        webView = new WebView(getActivity());
        root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mLayoutBottom = createBottomBar();
        // 44 dp in pixels; at density 3 the bar is 132 px tall.
        int barHeight = (int) (44 * getResources().getDisplayMetrics().density);
        root.addView(mLayoutBottom, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, barHeight,
                Gravity.BOTTOM));
        // The bar is always built; without navigation it is only hidden with GONE.
        mLayoutBottom.setVisibility(showNavigation ? View.VISIBLE : View.GONE);

        // Animations and web settings are set up before loading, so the first page already uses
        // these settings.
        initAnimations();
        initWebView();
        if (url != null) {
            webView.loadUrl(url);
        }
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Keeps the WebView's pause state in step with the fragment's.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // Cleared after destroying, so onPause and onResume skip it once the view is gone.
            webView.destroy();
            webView = null;
        }
    }
}
