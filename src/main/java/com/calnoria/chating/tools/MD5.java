/*
 * Static helper that hashes a string with MD5 and returns it as hex.
 */
package com.calnoria.chating.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text, as 32 lower-case hex digits.
 */
public class MD5 {

    public static String GetMD5Code(String str) {
        try {
            // The text is encoded as UTF-8, so the same string gives the same hash on every
            // device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes from sign-extending, so -1 prints as ff.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this is turned into an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
