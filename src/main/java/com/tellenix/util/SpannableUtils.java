/*
 * Passes straight through to StringUtils.colorText, so a null text gives an empty coloured string.
 */
package com.tellenix.util;

import android.text.SpannableString;

/**
 * Coloured text for titles; the work is StringUtils.colorText.
 */
public class SpannableUtils {

    public static SpannableString colorText(CharSequence text, int color) {
        return StringUtils.colorText(text, color);
    }
}
