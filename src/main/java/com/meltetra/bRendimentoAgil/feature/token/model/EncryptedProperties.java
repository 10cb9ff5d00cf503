/*
 * Keeps properties with both keys and values encrypted, so only ciphertext sits in the underlying
 * Properties table. Each call builds a fresh CipherUtil from TokenConfig's key; reads encrypt the
 * requested key to find the entry and then decrypt the stored value.
 */
package com.meltetra.bRendimentoAgil.feature.token.model;

import java.util.Properties;

import br.com.otp.util.CipherUtil;

public class EncryptedProperties extends Properties {

    public static final String SERIAL_NUMBER = "serial_number";
    public static final String SECRET_KEY = "secret_key";
    public static final String SERVER_DATE = "serverDate";
    public static final String MINUTES_DIFFERENCE = "minutes_difference";

    @Override
    public String getProperty(final String key) {
        try {
            final CipherUtil cipher = new CipherUtil(TokenConfig.getCipherKey());
            // The entry is found only if encrypting the same key gives the same text as when it
            // was stored; any exception is printed and turned into null.
            return cipher.decrypt(super.getProperty(cipher.encrypt(key)));
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public synchronized Object setProperty(final String key, final String value) {
        String encryptedKey = key;
        String encryptedValue = value;
        try {
            final CipherUtil cipher = new CipherUtil(TokenConfig.getCipherKey());
            encryptedKey = cipher.encrypt(key);
            encryptedValue = cipher.encrypt(value);
        } catch (final Exception e) {
            e.printStackTrace();
            // On failure nothing is stored and null comes back, which looks the same as a key that
            // had no earlier value.
            return null;
        }
        // The returned previous value comes straight from the underlying table, so it is still
        // encrypted.
        return super.setProperty(encryptedKey, encryptedValue);
    }

}
