/*
 * Shows a local or remote page in a WebView with a title bar and back button. onCreate appends
 * .html to the url extra. For each of five fixed titles, it loads that page from a subfolder of
 * the storage resource directory if the file exists there and resolves inside that folder, falling
 * back to the same path under the app's assets. Three other titles instead enable JavaScript,
 * attach the custom chrome, web and download handlers, and load the url extra unchanged. The
 * activity registers itself with the application on create, unregisters on destroy, and forwards
 * pause, resume and back-key navigation to the WebView.
 */
package com.tellenix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tellenix.exam.ExamConfig;
import com.tellenix.R;
import com.tellenix.global.EverStarApplication;

import java.io.File;
import java.io.IOException;

@SuppressWarnings("deprecation")
@Deprecated
public class BrowserActivity extends Activity {
    private  ImageButton backButton;
    private  TextView titleView;
    private  WebView webView;
    /**
     * Pending single-file upload callback; onActivityResult delivers the chooser's result to it
     * once and then clears it.
     */
    ValueCallback<Uri> uploadMessage;
    private static final int REQUEST_CODE_FILE_CHOOSER = 1;
    private ValueCallback<Uri[]> uploadMessageLollipop;

    @Override
    public void finish() {
        ((ViewGroup)getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_FILE_CHOOSER && uploadMessage != null) {
            // A cancelled or empty chooser result is passed on as null, so the waiting page still
            // gets an answer.
            Uri result = data == null || resultCode != RESULT_OK? null: data.getData();

            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_browser);
        // Paired with removeActivity in onDestroy.
        EverStarApplication.getApp().addActivity(this);

        this.titleView = (TextView) this.findViewById(R.id.titlebar_title);
        String title = getIntent().getStringExtra("Title");
        String item = getIntent().getStringExtra("Item");
        // The title bar text comes from the Item extra; Title only selects which branch below
        // loads the page.
        this.titleView.setText(item);
        this.backButton = (ImageButton) this.findViewById(R.id.titlebar_button_back);
        this.backButton.setOnClickListener(new BrowserBackClickListener(BrowserActivity.this));

        webView = (WebView) this.findViewById(R.id.broswer_webview);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setBuiltInZoomControls(true);

        String url = getIntent().getStringExtra("url");

        // The local branches below use this suffixed name, e.g. url "ch1" becomes "ch1.html"; the
        // JavaScript branch reads the original extra again.
        url += ".html";

        // 优先加载存储目录中的页面，不存在时加载 assets 中的页面
        if (title.compareTo("考试大纲") ==0 && isPageInFolder("kaoshidagang/", url)) {
            String htmlPath1 =  ExamConfig.storageRootPath + "Resource/assets/kaoshidagang/"+url;
            File file = new File(htmlPath1);
            if (!file.exists()) {
                htmlPath1 = "file:///android_asset/kaoshidagang/"+url;
            } else {
                htmlPath1 = "file://" + htmlPath1;
            }
            webView.loadUrl(htmlPath1);
        }
        if (title.compareTo("考试经验") ==0 && isPageInFolder("kaoshijingyan/", url)) {
            String htmlPath2 =  ExamConfig.storageRootPath + "Resource/assets/kaoshijingyan/"+url;
            File file = new File(htmlPath2);
            if (!file.exists()) {
                htmlPath2 = "file:///android_asset/kaoshijingyan/"+url;
            } else {
                htmlPath2 = "file://" + htmlPath2;
            }
            webView.loadUrl(htmlPath2);
        }
        if (title.compareTo("考点速记") ==0 && isPageInFolder("kaodiansuji/", url)) {
            String htmlPath4 =  ExamConfig.storageRootPath + "Resource/assets/kaodiansuji/"+url;
            File file = new File(htmlPath4);
            if (!file.exists()) {
                htmlPath4 = "file:///android_asset/kaodiansuji/"+url;
            } else {
                htmlPath4 = "file://" + htmlPath4;
            }
            webView.loadUrl(htmlPath4);
        }
        if (title.compareTo("考前必读") ==0 && isPageInFolder("kaoqianbidu/", url)) {
            String htmlPath3 =  ExamConfig.storageRootPath + "Resource/assets/kaoqianbidu/"+url;
            File file = new File(htmlPath3);
            if (!file.exists()) {
                htmlPath3 = "file:///android_asset/kaoqianbidu/"+url;
            } else {
                htmlPath3 = "file://" + htmlPath3;
            }
            webView.loadUrl(htmlPath3);
        }
        if (title.compareTo("注册") ==0 && isPageInFolder("", url)) {
            String htmlPath3 =  ExamConfig.storageRootPath + "Resource/assets/"+url;
            File file = new File(htmlPath3);
            if (!file.exists()) {
                htmlPath3 = "file:///android_asset/"+url;
            } else {
                htmlPath3 = "file://" + htmlPath3;
            }
            webView.loadUrl(htmlPath3);
        }
        if (title.compareTo("系列产品")==0) {
        }
        // The titles tested in this method are all distinct, so at most one branch loads a page; a
        // title that matches none leaves the WebView blank.
        if (title.compareTo("软件解绑定")==0 || title.compareTo("系列产品")==0 || title.compareTo("个人中心")==0){
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setVisibility(View.VISIBLE);
            webView.setWebChromeClient(new BrowserChromeClient(BrowserActivity.this));
            webView.setWebViewClient(new BrowserWebViewClient(BrowserActivity.this));
            webView.setDownloadListener(new BrowserDownloadListener(BrowserActivity.this));
            String url1 = getIntent().getStringExtra("url");
            webView.loadUrl(url1);
        }

    }

    /**
     * Resolves the folder under the storage resource directory and accepts the page only if its
     * canonical path starts with that folder's canonical path plus a separator. "a.html" passes,
     * while "../b.html" resolves one level up and fails. The trailing separator keeps a sibling
     * folder such as "kaoshidagang2" from matching. An IOException during canonicalisation counts
     * as outside.
     */
    private static boolean isPageInFolder(String folder, String page) {
        File base = new File(ExamConfig.storageRootPath + "Resource/assets/" + folder);
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return new File(base, page).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The WebView is hidden and destroyed after the activity's own teardown and must not be
        // used once destroy has run.
        webView.setVisibility(View.GONE);
        webView.destroy();

        EverStarApplication.getApp().removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only when there is no history does it finish
        // with RESULT_OK.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        // Back is reported as handled; every other key goes to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the WebView's pause and resume state in step with the activity.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
