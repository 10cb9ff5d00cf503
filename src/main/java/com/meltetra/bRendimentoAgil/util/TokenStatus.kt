/*
 * Reads the token flags kept in shared preferences. A token counts as required only if the stored
 * key exists and holds "true" in any letter case. Once a token is installed, exactly one of the
 * another-device and reinstall checks is true; when it is not installed, both are false.
 */
package com.meltetra.bRendimentoAgil.util

import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey

object TokenStatus {
    @JvmStatic
    fun isTokenRequired(): Boolean {
        return SharedPrefsHelper.contains(AppContextHolder.getAppContext(), "exigeToken") && java.lang.Boolean.parseBoolean(
            SharedPrefsHelper.getString(
                AppContextHolder.getAppContext(),
                "exigeToken"
            )
        )
    }

    @JvmStatic
    fun isTokenInstalled(): Boolean =
        TokenPreferenceKey.TOKEN_INSTALLED.isPresent() && TokenPreferenceKey.TOKEN_INSTALLED.getFlag()

    @JvmStatic
    fun isTokenInstalledOnAnotherDevice(): Boolean =
        isTokenInstalled() && TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.isPresent() && TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.getFlag()

    /**
     * This is the complement of isTokenInstalledOnAnotherDevice, limited to installed tokens; a
     * missing another-device flag counts as false.
     */
    @JvmStatic
    fun isTokenReinstallRequired(): Boolean =
        isTokenInstalled() && !(TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.isPresent() && TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.getFlag())
}
