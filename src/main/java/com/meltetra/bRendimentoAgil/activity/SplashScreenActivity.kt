/*
 * Startup screen that clears the stored login flag and refuses to continue on an emulator or when
 * the library check reports one. In either case it shows an alert and closes when that alert is
 * dismissed. Otherwise it starts the consent banner and update check, then hands off to the
 * banners screen.
 */
package com.meltetra.bRendimentoAgil.activity

import android.content.Intent
import android.os.Bundle
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.banners.BannersActivity
import com.meltetra.bRendimentoAgil.util.AppUpdateChecker
import com.meltetra.bRendimentoAgil.util.ConsentBannerHelper
import com.meltetra.bRendimentoAgil.util.EmulatorDetector

/**
 * Activity used as app splash screen.
 * It checks emulation using EmulatorDetector
 */
class SplashScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        removePreference("logado")

        val emulatorDetector = EmulatorDetector(applicationContext)
        // The emulator check runs first; the library check, with its debug message, is reached
        // only when it fails.
        if (emulatorDetector.isEmulator()) {
            showAlertDialog("Prepaid Wallet", getString(R.string.emulation_detected)) {
                finish()
            }
        } else if (emulatorDetector.isLibraryEmulator()) {
            showAlertDialog("Prepaid Wallet", getString(R.string.debug_detected)) {
                finish()
            }
        } else {
            ConsentBannerHelper.initConsentBanner(this)
            AppUpdateChecker.checkForUpdate(this)
            startActivity(
                Intent(
                    this,
                    BannersActivity::class.java
                )
            )
            // Finishing the splash removes it from the back stack, so back from the banners screen
            // does not return here.
            finish()
        }
    }
}
