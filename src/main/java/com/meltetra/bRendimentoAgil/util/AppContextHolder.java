/*
 * Keeps one application Context in a static field for code that has no Context of its own; only
 * the first initAppContext call sets it, and later calls are ignored.
 */
package com.meltetra.bRendimentoAgil.util;

import android.content.Context;

/**
 * Holder for storing global application context.
 */
public abstract class AppContextHolder {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void initAppContext(Context ctx) {
        if (appContext == null)
            appContext = ctx.getApplicationContext();
    }
}
