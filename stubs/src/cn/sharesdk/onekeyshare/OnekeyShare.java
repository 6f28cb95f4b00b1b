/*
 * Small stand-in for ShareSDK (cn.sharesdk), written for this project (not the vendor's code).
 * It holds only the members this project uses.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * The share sheet. show() hands the title and text to Android's own share chooser; which app
 * the user picks, and whether the share went through, is not reported back, so the callback is
 * never told of a completed share.
 */
public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private String url;

    /** This and the comment, site and site address setters have no use in a plain-text share. */
    public void disableSSOWhenAuthorize() {
    }

    /**
     * The listener is dropped here, while ShareSDK's OnekeyShare passes it the outcome of the
     * chosen platform's share.
     */
    public void setCallback(PlatformActionListener callback) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    /** The text, followed by the link when the text does not already hold it. */
    public void show(Context context) {
        String link = !TextUtils.isEmpty(url) ? url : titleUrl;
        String body = text == null ? "" : text;
        if (!TextUtils.isEmpty(link) && !body.contains(link)) {
            body = body.isEmpty() ? link : body + " " + link;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, body);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
