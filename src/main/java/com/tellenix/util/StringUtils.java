/*
 * Static text helpers: emptiness checks that treat null as empty, a prefix test for http and https
 * addresses, and colorText, which several aliases forward to.
 */
package com.tellenix.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Text checks and coloured text.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        // A string made only of spaces counts as not empty.
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * True for an absolute http or https address.
     */
    public static boolean isUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String lower = text.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public static boolean isWebUrl(String text) {
        return isUrl(text);
    }

    /**
     * The whole text in the given colour.
     */
    public static SpannableString colorText(CharSequence text, int color) {
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        // The span is exclusive at both ends, so text later inserted at its start or end is not
        // coloured. An empty text gives a span of length zero.
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString getColoredText(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString getColorSpannable(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString toColoredText(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString highlight(CharSequence text, int color) {
        return colorText(text, color);
    }

    /**
     * The caller keeps the result as a String, which carries no colour span: this returns the
     * text itself.
     */
    public static String styleText(String text, int color) {
        return colorText(text, color).toString();
    }
}
