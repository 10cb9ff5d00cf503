/*
 * Reports whether the app runs on an emulator by two separate routes. isEmulator matches the
 * device's Build fields against known emulator markers. isLibraryEmulator returns antiEmulator.a()
 * on the object built in init from the given context. Neither result is cached, so each call
 * checks again.
 */
package com.meltetra.bRendimentoAgil.util

import android.content.Context
import android.os.Build

class EmulatorDetector(context: Context?) {
    private val antiEmulator: diff.strazzere.anti.a
    private fun checkBuildProps(): Boolean {
        val buildProps: MutableList<String> = mutableListOf()

        buildProps.add(Build.BRAND)
        buildProps.add(Build.DEVICE)
        buildProps.add(Build.FINGERPRINT)
        buildProps.add(Build.HARDWARE)
        buildProps.add(Build.MODEL)
        buildProps.add(Build.MANUFACTURER)
        buildProps.add(Build.PRODUCT)


        // Indexes follow the add order above: 0 brand, 1 device, 2 fingerprint, 3 hardware, 4
        // model, 5 manufacturer, 6 product. Reordering the adds shifts every check below.
        if (buildProps[0].startsWith("generic")
            && buildProps[1].startsWith("generic")
        ) return true

        if (buildProps[2].startsWith("generic")) return true
        if (buildProps[2].startsWith("unknown")) return true

        if (buildProps[3].contains("goldfish")) return true
        if (buildProps[3].contains("ranchu")) return true

        if (buildProps[4].contains("google_sdk")) return true
        if (buildProps[4].contains("Emulator")) return true
        if (buildProps[4].contains("Android SDK built for x86")) return true

        if (buildProps[5].contains("Genymotion")) return true

        if (buildProps[6].contains("sdk_google")) return true
        if (buildProps[6].contains("google_sdk")) return true
        if (buildProps[6].contains("sdk")) return true
        if (buildProps[6].contains("sdk_x86")) return true
        if (buildProps[6].contains("vbox86p")) return true

        if (buildProps[6].contains("emulator")) return true
        if (buildProps[6].contains("simulator")) return true

        // Reached only when no marker matched, because each check returns at its first hit.
        return false
    }

    fun isLibraryEmulator(): Boolean = antiEmulator.a()

    fun isEmulator(): Boolean = checkBuildProps()

    init {
        antiEmulator = diff.strazzere.anti.a(context)
    }
}
