/*
 * Maps each enum constant to a key in one private SharedPreferences file, and reads or writes that
 * key's value as a string, a boolean or Gson-serialized JSON. Every method fetches the preferences
 * again through AppContextHolder, so the application context must be set before any call. Writes
 * use apply, which returns at once, except saveSync, which commits and reports whether the write
 * succeeded.
 */
package com.meltetra.bRendimentoAgil.feature.token.model

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meltetra.bRendimentoAgil.model.FinancialServiceItem
import com.meltetra.bRendimentoAgil.util.AppContextHolder
import java.lang.reflect.Type

enum class TokenPreferenceKey(private val key: String) {
    IV("iv"),
    TOKEN("token"),
    FIRST_ACCESS("first_access"),
    TOKEN_INSTALLED("token_installed"),
    TOKEN_INSTALLED_ANOTHER_DEVICE("token_installed_another_device"),
    FINANCIAL_SERVICE_LIST("financial_service_list"),
    FINGERPRINT_PROXY_LIST("fingerprint_list");

    fun saveString(value: String?) {
        getPreferences().edit().putString(key, value).apply()
    }

    fun remove() {
        getPreferences().edit().remove(key).apply()
    }

    /**
     * Blocks until the write is stored and returns false on failure; GenerateAuthKeyTask depends
     * on this result before it uses a new identifier.
     */
    fun saveSync(value: String?): Boolean {
        return getPreferences().edit().putString(key, value).commit()
    }

    fun hasStoredValue(): Boolean {
        return isPresent()
    }

    fun isPresent(): Boolean {
        return getPreferences().contains(key)
    }

    /**
     * Returns true when the key was never written, so an absent flag reads as set.
     */
    fun getFlag(): Boolean {
        return getPreferences().getBoolean(key, true)
    }

    /**
     * An absent key reads as an empty string, which Gson turns into null rather than an empty
     * list.
     */
    fun getObjectList(): List<FinancialServiceItem>? {
        val raw = getPreferences().getString(key, "")
        val type = object : TypeToken<ArrayList<FinancialServiceItem>>() {}.type
        return Gson().fromJson<List<FinancialServiceItem>>(raw, type)
    }

    fun <T> getObject(type: Type?): T {
        val raw = getPreferences().getString(key, "")
        return Gson().fromJson<T>(raw, type)
    }

    /**
     * Returns an empty string, not null, when the key is absent.
     */
    fun getString(): String? {
        return getPreferences().getString(key, "")
    }

    fun setFlag(value: Boolean) {
        getPreferences().edit().putBoolean(key, value).apply()
    }

    fun setObject(value: Any?) {
        getPreferences().edit().putString(key, Gson().toJson(value)).apply()
    }

    companion object {
        private const val PREFS_NAME = "SharedPreferences"

        private fun getPreferences(): SharedPreferences =
            AppContextHolder.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        /**
         * Removes every entry in the file, not only the keys listed in this enum.
         */
        fun clearAll() {
            getPreferences().edit().clear().apply()
        }
    }
}
