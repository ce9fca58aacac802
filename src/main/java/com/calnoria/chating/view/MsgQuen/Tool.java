/*
 * Computes an HMAC-SHA1 of text keyed by key, both encoded as UTF-8, and returns the digest as
 * Base64.
 */
package com.calnoria.chating.view.MsgQuen;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Tool {

    public static String macSignature(final String text, final String key)
            throws InvalidKeyException, NoSuchAlgorithmException {
        Charset charset = Charset.forName("UTF-8");
        Mac mac = Mac.getInstance("HmacSHA1");
        SecretKeySpec secret = new SecretKeySpec(key.getBytes(charset), "HmacSHA1");
        mac.init(secret);
        byte[] digest = mac.doFinal(text.getBytes(charset));
        // The 20-byte digest encodes to 28 Base64 characters, and NO_WRAP keeps them on one line
        // with no trailing newline.
        return new String(Base64.encode(digest, Base64.NO_WRAP), charset);
    }
}
