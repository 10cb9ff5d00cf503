package br.com.solvezo.sdkandroid.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** The SDK's session store: login fields as strings, a few app flags and counters. */
public class SharedPrefsHelper {

    private static final String PREFS_NAME = "SolvezoSdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as 0 (booleans as false), the same as a stored zero; use contains to
     * tell them apart.
     */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static boolean remove(Context context, String key) {
        // commit writes synchronously and reports success. The puts use apply, which updates
        // memory at once and writes later.
        return prefs(context).edit().remove(key).commit();
    }

    /** Writes every entry as a string (the rest of the session stays) and the "logado" flag. */
    public static void saveLogin(Context context, Map<String, String> values, boolean logged) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // A null value removes the key instead of storing it.
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.putBoolean("logado", logged).apply();
    }
}
