/*
 * Lazily created shared instance; creation is synchronized, so every caller gets the same
 * interceptor and cache directory logic.
 */
package com.tellenix.util;

/**
 * The HTTP client's cache settings, as one shared instance.
 */
public class HttpConfig extends CacheClientFactory {

    private static HttpConfig instance;

    private HttpConfig() {
    }

    public static synchronized HttpConfig getInstance() {
        if (instance == null) {
            instance = new HttpConfig();
        }
        return instance;
    }
}
