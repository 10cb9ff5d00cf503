// Stands in for br.com.otp's OtpUtil (not served): RSA encryption of the device DNA with the bank's public key.
package br.com.otp.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class OtpUtil {

    /** @param pem a PUBLIC KEY PEM, line breaks allowed or removed; null when unreadable */
    public static PublicKey decodeKey(String pem) {
        try {
            byte[] der = Base64.decode(pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", ""), Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            return null;
        }
    }

    /** @return Base64 NO_WRAP of RSA/ECB/PKCS1Padding(data), or null when key is null or encryption fails */
    public String encrypt(byte[] data, PublicKey key) {
        if (key == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
