/*
 * Wraps one Bundle that callers fill through typed put methods keyed by string, then read back
 * with a(); reusing a key replaces the earlier value.
 */
package com.google.firebase.analytics.ktx

import android.os.Bundle

class c {
    private val a: Bundle = Bundle()

    fun a(): Bundle {
        return a
    }

    fun b(key: String, value: Double) {
        a.putDouble(key, value)
    }

    fun c(key: String, value: Long) {
        a.putLong(key, value)
    }

    fun d(key: String, value: Bundle) {
        a.putBundle(key, value)
    }

    fun e(key: String, value: String) {
        a.putString(key, value)
    }

    fun f(key: String, value: Array<out Bundle>) {
        a.putParcelableArray(key, value)
    }
}
