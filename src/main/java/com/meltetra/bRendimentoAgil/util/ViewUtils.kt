package com.meltetra.bRendimentoAgil.util

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * View helpers for the step screens.
 */
object ViewUtils {

    /**
     * Enables or disables every tab of the strip, so a disabled tab ignores taps.
     */
    @JvmStatic
    fun setTabLayoutEnabled(tabLayout: TabLayout, enabled: Boolean) {
        // Relies on the tab strip being the first child of TabLayout. Selecting tabs from code
        // still works.
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(i).isEnabled = enabled
        }
    }
}
