package com.meltetra.bRendimentoAgil.feature.token.model;

import android.os.Build;
import android.provider.Settings;

import com.meltetra.bRendimentoAgil.util.AppContextHolder;
import com.meltetra.bRendimentoAgil.util.ConfigFileStore;

import java.util.UUID;

/**
 * Device identity of the soft token and access to the stored token config.
 */
public class TokenConfig {

    public static String getSerialKey() {
        return EncryptedProperties.SERIAL_NUMBER;
    }

    /** Same on every call on this device, so the config file can be read back. */
    public static String getCipherKey() {
        // ANDROID_ID ("null" when unset) followed by the package name: "abc" and "com.x" give
        // "abccom.x". It changes after a factory reset.
        return KeyProvider.getKey() + AppContextHolder.getAppContext().getPackageName();
    }

    /** The DNA prefix sent with the identifier: the device key itself. */
    public String getPrefix(String key) {
        return key;
    }

    public String generateIdentifier() {
        // 32 hex characters, new on every call.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String readValue(String key) {
        // null when the key is absent.
        return ConfigFileStore.loadConfig().getProperty(key);
    }

    public static class KeyProvider {

        public static String getKey() {
            return String.valueOf(Settings.Secure.getString(
                    AppContextHolder.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        }

        public static String getHostName() {
            return Build.MANUFACTURER + " " + Build.MODEL;
        }
    }
}
