/*
 * Decrypts a Base64 RSA ciphertext with a Base64-encoded PKCS#8 private key and returns the
 * plaintext as a string; main takes the ciphertext and the key as its first two arguments and
 * prints the result.
 */
package com.jalvovan.tbr.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public class RSADecrypt {
    public static void main(String[] args) throws Exception {
        String text = decrypt(args[0], args[1]);
        System.out.println(text);
    }

    public static String decrypt(String bode, String privatKey) throws Exception {
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privatKey));
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(spec);

        // The bare RSA transformation leaves the mode and padding to the provider default.
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] res= Base64.getDecoder().decode(bode);
        byte[] data=cipher.doFinal(res);
        return new String(data);

    }
}
