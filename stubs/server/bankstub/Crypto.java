// Stands in for the token server's key handling: RSA-decrypts the device DNA, wraps the OTP secret and
// checks TOTP codes the way the app's soft token (br.com.otp replacement) makes them.
package bankstub;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    private Crypto() {}

    static PrivateKey readPrivateKey(Path pem) throws Exception {
        String b64 = Files.readString(pem).replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(b64)));
    }

    /** DNA = Base64(RSA/ECB/PKCS1Padding("prefix$iv")); returns {prefix, iv}. */
    static String[] openDna(PrivateKey key, String dna) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, key);
        String plain = new String(rsa.doFinal(Base64.getDecoder().decode(dna)), StandardCharsets.UTF_8);
        int cut = plain.lastIndexOf('$');
        if (cut < 0) throw new IllegalArgumentException("DNA sem separador");
        return new String[] {plain.substring(0, cut), plain.substring(cut + 1)};
    }

    /** Base64(AES/CBC/PKCS5(secret)), key = SHA-256(serial), IV = first 16 bytes of SHA-256(iv). */
    static String wrapSecret(byte[] secret, String serial, String iv) throws Exception {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sha256(serial), "AES"),
                new IvParameterSpec(Arrays.copyOf(sha256(iv), 16)));
        return Base64.getEncoder().encodeToString(aes.doFinal(secret));
    }

    static byte[] sha256(String s) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
    }

    /** RFC 6238 TOTP: 30-s steps, HMAC-SHA1, 6 digits. */
    static String totp(byte[] key, long timeMs) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(timeMs / 30000).array());
        int o = h[h.length - 1] & 0xf;
        int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
        return String.format("%06d", bin % 1_000_000);
    }

    /** True when otp is the code of the step now, or of the step before or after. */
    static boolean checkTotp(byte[] key, String otp, long now) throws Exception {
        for (int d = -1; d <= 1; d++) if (totp(key, now + d * 30000L).equals(otp)) return true;
        return false;
    }
}
