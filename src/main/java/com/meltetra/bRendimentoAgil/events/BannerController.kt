/*
 * Wraps an injected OTPublishersHeadlessSDK instance so callers can ask it to show its banner UI
 * for an activity.
 */
package com.meltetra.bRendimentoAgil.events

import androidx.appcompat.app.AppCompatActivity
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

/**
 * SDK controller
 */
class BannerController(otPublishersHeadlessSDK: OTPublishersHeadlessSDK) {
    var sdk: OTPublishersHeadlessSDK = otPublishersHeadlessSDK

    fun showBanner(activity: AppCompatActivity?) {
        // The activity must be non-null; a null argument throws a NullPointerException before the
        // SDK is called.
        sdk.showBannerUI(activity!!)
    }
}
