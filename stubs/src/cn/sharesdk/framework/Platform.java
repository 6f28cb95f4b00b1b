/*
 * Small stand-in for ShareSDK (cn.sharesdk), written for this project (not the vendor's code).
 * It holds only the members this project uses.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.HashMap;

/**
 * A share platform (QQ, QZone, WeChat, WeChat Moments). No platform client or open API is
 * reachable from this build and nothing leaves the device: share() logs what it was given (tag
 * "ShareSDK", one line per share) and reports the share as done to the action listener
 * (onComplete, with the share's values), as a platform does once the user has shared.
 */
public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;

    private static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    public abstract int getSortId();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        // Nothing is sent to any platform here, whereas ShareSDK's share hands the values to the
        // platform's app or open API.
        Log.i("ShareSDK", getName() + " share " + params.params);
        if (listener != null) {
            // onComplete runs inside share() on the caller's thread, while ShareSDK calls its
            // listener later from a background thread.
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>(params.params));
        }
    }

    /**
     * What to share, kept as named values.
     */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<String, Object>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setComment(String comment) {
            params.put("comment", comment);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }
    }
}
