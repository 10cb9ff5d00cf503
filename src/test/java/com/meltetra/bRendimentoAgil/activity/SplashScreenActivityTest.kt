package com.meltetra.bRendimentoAgil.activity

import androidx.viewpager.widget.ViewPager
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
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
        // The splash screen finishes itself once it has started the banners.
        assertTrue(splash.isFinishing)
        val pager = banners.findViewById<ViewPager>(R.id.viewPager)
        // The banners arrive from the server after start, and the pager is empty until then.
        waitUntil { (pager.adapter?.count ?: 0) > 0 }
    }

    @Test
    fun emulatorIsRefused() {
        // These values are set before launch, since the refusal alert is expected as soon as
        // launch returns.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:user/release-keys")
        ShadowBuild.setHardware("ranchu")
        val splash = launch(SplashScreenActivity::class.java)
        assertTrue(shownText(splash).contains(splash.getString(R.string.emulation_detected)))
        // Null here means nothing was started: the refusal stops navigation until OK is pressed.
        assertNull(shadowOf(splash).nextStartedActivity)
        confirmAlert()
        assertTrue(splash.isFinishing)
    }
}
