/*
 * Fragment that shows one page in a WebView, taking the URL from a door bell passed as an
 * argument. onCreateView inflates the layout, binds mWebView through ButterKnife, reads the
 * argument and configures the WebView before loading the URL, so settings and client are in place
 * for the first request. The other lifecycle callbacks forward pause, resume and destroy to the
 * WebView and release the binding with the view.
 */
package com.tellenix.ui.fragment;

import com.tellenix.R;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellenix.bean.doorbell.BrowserSimpleFgtDoorBell;
import com.tellenix.ui.fragment.base.BaseFragment;
import com.tellenix.util.CacheDirProvider;
import com.tellenix.video.util.NetworkChecker;

public class BrowserSimpleFragment extends BaseFragment {

    @Bind(R.id.simple_fgt_webview)
    WebView mWebView;

    BrowserSimpleFgtDoorBell doorBell;

    public static BrowserSimpleFragment newInstance(BrowserSimpleFgtDoorBell doorBell) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BrowserSimpleFgtDoorBell.class.getSimpleName(), doorBell);
        BrowserSimpleFragment fragment = new BrowserSimpleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads back the entry newInstance stored under the door bell's class simple name; without an
     * argument bundle doorBell is left null.
     */
    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            doorBell = (BrowserSimpleFgtDoorBell) bundle.getSerializable(BrowserSimpleFgtDoorBell.class.getSimpleName());
        }
    }

    /**
     * Picks the cache mode from current connectivity: offline, the view serves cached resources
     * even when stale and goes to the network only when nothing is cached.
     */
    private void configureCache(WebSettings settings) {
        // 根据网络情况设置缓存模式
        if (NetworkChecker.isNetworkAvailable(getContext())) {
            // 有网络，使用默认缓存模式
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 无网络，使用缓存
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The path is set before the app cache is enabled, since the WebView's app cache needs a
        // path to take effect.
        webSettings.setAppCachePath(CacheDirProvider.getInstance().getCachePath(getContext()));
        webSettings.setAppCacheEnabled(true);
        configureCache(webSettings);
        // Page navigation and long presses go to helper listeners that are handed this fragment.
        mWebView.setWebViewClient(new BrowserWebViewClient(this));
        mWebView.setOnLongClickListener(new WebViewLongClickListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_browser_simple, null);
        ButterKnife.bind(this, contentView);
        parseArguments();
        initWebView();
        mWebView.loadUrl(doorBell.getUrl());
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mWebView through the view binder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * Forwarded so the WebView pauses and resumes along with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }
    
}
