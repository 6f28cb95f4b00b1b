/*
 * Provides one-decimal rounding and conversions that fall back to a default value.
 */
package com.tellenix.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {

	public static double roundToOneDecimal(Double number) {
		// Locale.US fixes the decimal point as '.', so parseDouble can read the text back; for
		// example, 2.36 becomes "2.4" and then 2.4.
		DecimalFormat df1 = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.US));
		double result = Double.parseDouble(df1.format(number));
		return result;
	}

	public static int integerOrDefault(Integer number, int defaultValue) {
		return number != null ? number : defaultValue;
	}

	public static int parseIntOrDefault(String str, int defaultValue) {
		if (StringUtils.isEmpty(str)) {
			return defaultValue;
		}

		// Only plain digit strings are parsed, so "-5" returns the default, and digits beyond the
		// int range make Integer.valueOf throw NumberFormatException.
		if (TextUtils.isDigitsOnly(str)) {
			return Integer.valueOf(str);
		}

		return defaultValue;
	}
}
