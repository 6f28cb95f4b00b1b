/*
 * The fragment's activity is read once, in the constructor; a fragment not yet attached hands null
 * to the superclass.
 */
package com.tellenix.ui.fragment;

/**
 * The browser screen's link handling for the fragment's WebView, started from its activity.
 */
class BrowserWebViewClient extends com.tellenix.ui.activity.BrowserWebViewClient {

    BrowserWebViewClient(BrowserSimpleFragment fragment) {
        super(fragment.getActivity());
    }
}
