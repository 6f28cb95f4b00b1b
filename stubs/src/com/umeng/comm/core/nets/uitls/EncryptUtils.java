/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.nets.uitls;

import android.util.Base64;

import com.umeng.comm.core.constants.Constants;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request payloads: AES (ECB, PKCS5 padding) under the MD5 of the app key, Base64 text.
 */
public class EncryptUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encrypt(String data) throws EncryptException {
        if (data == null) {
            throw new EncryptException("data is null");
        }
        try {
            String appKey = Constants.UMENG_APPKEY == null ? "" : Constants.UMENG_APPKEY;
            byte[] key = MessageDigest.getInstance("MD5").digest(appKey.getBytes(UTF8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] encrypted = cipher.doFinal(data.getBytes(UTF8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new EncryptException("encrypt failed: " + e.getMessage(), e);
        }
    }
}
