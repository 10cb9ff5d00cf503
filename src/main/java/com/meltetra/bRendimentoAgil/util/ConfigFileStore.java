/*
 * Saves and loads an EncryptedProperties set in a single file inside an app-private directory. The
 * directory is looked up through the context in AppContextHolder, so initAppContext must have run
 * before any method here. The load, save, exists and delete methods all rebuild the same path on
 * each call. Read and write failures are logged rather than thrown.
 */
package com.meltetra.bRendimentoAgil.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.meltetra.bRendimentoAgil.feature.token.model.EncryptedProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ConfigFileStore {

    private static final String INI_FILE_NAME = ".ini";
    private static final String TAG = "com.meltetra.bRendimentoAgil.util.h";

    public static void deleteConfig() {
        new File(getConfigDir(), INI_FILE_NAME).delete();
    }

    /**
     * getDir creates the directory when it is absent, so callers never need to create it first.
     */
    private static File getConfigDir() {
        ContextWrapper cw = new ContextWrapper(AppContextHolder.getAppContext());
        return cw.getDir("ini", Context.MODE_PRIVATE);
    }

    public static boolean configExists() {
        File file = new File(getConfigDir(), INI_FILE_NAME);
        return file.exists();
    }

    /**
     * On a missing or unreadable file the IOException is only printed, so the caller gets an empty
     * or partly loaded object rather than an error.
     */
    public static EncryptedProperties loadConfig() {
        EncryptedProperties properties = new EncryptedProperties();
        FileInputStream fileInputStream = null;

        try {
            File file = new File(getConfigDir(), INI_FILE_NAME);
            fileInputStream = new FileInputStream(file);
            properties.load(fileInputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return properties;
    }

    /**
     * Any exception from opening or storing yields false; true is returned only after store
     * finished without throwing.
     */
    public static boolean saveConfig(EncryptedProperties properties) {
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(getConfigDir(), INI_FILE_NAME);
            fileOutputStream = new FileOutputStream(file);
            properties.store(fileOutputStream, null);
        } catch (Exception e) {
            Log.e(TAG, "write: ", e);
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
}
