/*
 * Turns an order string and a Base64 PKCS#8 RSA private key into a Base64 signature in one static
 * call. Every failure is logged and swallowed, so callers always get a string back.
 */
package com.tellenix.alipay;

import android.util.Base64;

import com.tellenix.util.LogUtils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs an Alipay order string: SHA1 with RSA over the UTF-8 bytes, with the merchant's private
 * key (PKCS#8, Base64), giving the Base64 signature the order's sign field carries.
 */
public class AlipaySigner {

    private static final String ALGORITHM = "RSA";
    private static final String SIGN_ALGORITHM = "SHA1WithRSA";

    /**
     * @return the signature, or an empty string when the key cannot sign (for example no key)
     */
    public static String sign(String content, String privateKey) {
        try {
            // The key text is decoded with Base64.DEFAULT. Malformed Base64, or a key that is not
            // PKCS#8 RSA, throws here and ends in the catch below.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance(ALGORITHM).generatePrivate(keySpec);
            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP keeps the signature on one line, so it can be URL-encoded and placed in a
            // single order field.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.logException(AlipaySigner.class, e);
            return "";
        }
    }
}
