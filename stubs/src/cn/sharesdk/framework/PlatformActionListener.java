/*
 * Small stand-in for ShareSDK (cn.sharesdk), written for this project (not the vendor's code).
 * It holds only the members this project uses.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Outcome of a platform action (a share).
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
