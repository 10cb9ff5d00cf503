// Stands in for br.com.otp's OtpCreator (not served): RFC 6238 TOTP from the activated token secret.
package br.com.otp;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import br.com.otp.exception.OtpException;
import br.com.otp.exception.OtpSecurityException;
import br.com.otp.interfaces.OtpClock;

public class OtpCreator {
    private static final long STEP_MILLIS = 30000L;

    private final OtpClock clock;

    public OtpCreator(OtpClock clock) {
        this.clock = clock;
    }

    /**
     * @param secret Base64 of AES/CBC/PKCS5Padding(HMAC key), AES key = SHA-256(serial), IV = SHA-256(iv)[0..16)
     * @return the 6-digit code of the clock's current 30-s window
     */
    public String createOtp(String secret, String serial, String iv) throws OtpException {
        if (isBlank(secret) || isBlank(serial) || isBlank(iv)) {
            throw new OtpException("Token não instalado ou incompleto. Instale o token novamente.");
        }
        byte[] key;
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] aesKey = sha.digest(serial.getBytes(StandardCharsets.UTF_8));
            byte[] aesIv = Arrays.copyOf(sha.digest(iv.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIv));
            key = cipher.doFinal(Base64.decode(secret, Base64.DEFAULT));
        } catch (Exception e) {
            throw new OtpSecurityException("Chave do token inválida", e);
        }
        return totp(key, clock.getTime());
    }

    static String totp(byte[] key, long timeMillis) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(timeMillis / STEP_MILLIS).array());
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format(java.util.Locale.ROOT, "%06d", binary % 1000000);
        } catch (Exception e) {
            throw new OtpSecurityException("Falha ao gerar o código do token", e);
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
