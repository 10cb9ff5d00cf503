package com.meltetra.bRendimentoAgil.util

import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey

/**
 * Token flags read from shared preferences.
 */
object TokenStatus {
    @JvmStatic
    fun isTokenRequired(): Boolean {
        // Requires the key present and the stored text to be "true" ignoring case; anything else
        // is false.
        return SharedPrefsHelper.contains(AppContextHolder.getApplicationContext(), "exigeToken") && java.lang.Boolean.parseBoolean(
            SharedPrefsHelper.getString(
                AppContextHolder.getApplicationContext(),
                "exigeToken"
            )
        )
    }

    val isTokenInstalled: Boolean
        get() = TokenPreferenceKey.TOKEN_INSTALLED.isPresent && TokenPreferenceKey.TOKEN_INSTALLED.flag

    val isTokenInstalledOnAnotherDevice: Boolean
        get() = isTokenInstalled && TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.isPresent && TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.flag

    val isTokenReinstallRequired: Boolean
        get() = isTokenInstalled && !(TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.isPresent && TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.flag)
}
