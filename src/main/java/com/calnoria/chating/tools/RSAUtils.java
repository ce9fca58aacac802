package com.calnoria.chating.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/**
 * Signature of the phone-code request (SHA256withRSA over phone + timestamp, Base64).
 * The app's own signing key is not in the tree: a key pair made once per process signs instead.
 */
public class RSAUtils {
    private static KeyPair keyPair;

    private static synchronized KeyPair getKeyPair() throws Exception {
        if (keyPair == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        }
        return keyPair;
    }

    public static String getMySign(String phone, String timestamp) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(getKeyPair().getPrivate());
            signature.update((phone + timestamp).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
