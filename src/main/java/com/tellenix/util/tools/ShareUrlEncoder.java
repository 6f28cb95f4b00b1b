/*
 * Turns text into URL-safe Base64 with Android's Base64. A null input gives an empty string, and
 * so does the encoding exception, which UTF-8 never raises.
 */
package com.tellenix.util.tools;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Encodes a user name or password for use inside a URL (a query value or a path segment): the
 * UTF-8 bytes in URL-safe Base64, without padding or line breaks.
 */
public class ShareUrlEncoder {

    public String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            // Without padding, the output is 4 characters per 3 bytes, rounded up: a 2-byte text
            // gives 3 characters.
            return Base64.encodeToString(text.getBytes("UTF-8"),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
