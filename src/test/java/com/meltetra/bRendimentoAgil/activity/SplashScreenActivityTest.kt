/*
 * Runs the launch flow against the in-process bank server. The splash screen opens the banners,
 * whose pager fills once the server's banners arrive. Restoring the banners screen must rebuild
 * its pages with their loading bars hidden. On an emulator build, the splash only shows a refusal
 * and closes on OK.
 */
package com.meltetra.bRendimentoAgil.activity

import android.os.SystemClock
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.banners.BannerFragment
import com.meltetra.bRendimentoAgil.activity.banners.BannersActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

class SplashScreenActivityTest : AppTestBase() {

    @Test
    fun launcherOpensBannersWithTheServerBanners() {
        val splash = launch(SplashScreenActivity::class.java)
        val banners = follow(splash) as BannersActivity
        assertTrue(splash.isFinishing)
        val pager = banners.findViewById<ViewPager>(R.id.viewPager)
        // A non-empty adapter means the banner list has come back from the server.
        waitUntil { (pager.adapter?.count ?: 0) > 0 }
    }

    @Test
    fun bannersAreShownAgainWhenTheAppIsRestored() {
        val banners = launch(BannersActivity::class.java)
        waitUntil { (banners.findViewById<ViewPager>(R.id.viewPager).adapter?.count ?: 0) > 0 }
        val restored = restore(banners)
        // After the restore, the fragment manager recreates the pages from the saved state, so
        // they are found here rather than built by the test.
        val pages = restored.supportFragmentManager.fragments.filterIsInstance<BannerFragment>()
        // the image loader hands its results on after a short delay, on the simulated clock
        waitUntil { SystemClock.sleep(250); pages.isNotEmpty() && pages.all { it.requireView().findViewById<View>(R.id.pBarBanner).visibility == View.GONE } }
    }

    @Test
    fun emulatorIsRefused() {
        // Fingerprint and hardware are set to values of an emulator build before the splash is
        // created, since the check runs at launch.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:user/release-keys")
        ShadowBuild.setHardware("ranchu")
        val splash = launch(SplashScreenActivity::class.java)
        assertTrue(shownText(splash).contains(splash.getString(R.string.emulation_detected)))
        // Nothing is started: the flow stops at the alert.
        assertNull(shadowOf(splash).nextStartedActivity)
        confirmAlert()
        assertTrue(splash.isFinishing)
    }
}
