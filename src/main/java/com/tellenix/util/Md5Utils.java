/*
 * Turns a string into the hex form of the MD5 digest of its bytes in the default charset, as 32
 * lowercase characters.
 */
package com.tellenix.util;

import java.security.MessageDigest;

public class Md5Utils {
	public static String md5(String s) {
		StringBuilder sb = new StringBuilder();
		try {
			byte[] bs = MessageDigest.getInstance("MD5").digest(s.getBytes());
			for (byte b : bs) {
				String t = Integer.toHexString(b & 0xFF);
				// Pads single-digit bytes so each byte gives two characters; for example, 0x0A
				// becomes "0a".
				if (t.length() < 2) {
					sb.append("0");
				}
				sb.append(t);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
