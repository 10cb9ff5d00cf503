package com.meltetra.bRendimentoAgil.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.TypedValue
import com.meltetra.bRendimentoAgil.R

/**
 * Screen geometry and connectivity checks.
 */
object DeviceUtil {
    /**
     * Get center top size on view.
     *
     * @param activity
     * @return Position Top.
     */
    @JvmStatic
    fun getCenteredTop(activity: Activity): Int {
        val size = Point()
        // Raw display height in pixels, including areas outside the window content.
        var screenH = activity.windowManager.defaultDisplay.height // Deprecated
        val tv = TypedValue()
        // Fallback in pixels used when the theme defines no action bar size.
        var actionBarHeight = 64
        if (activity.theme.resolveAttribute(
                R.attr.actionBarSize,
                tv,
                true
            )
        ) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(
                tv.data,
                activity.resources.displayMetrics
            )
        }

        // E.g. a 1920 px screen with a 168 px action bar gives 960 - 168 = 792.
        return screenH / 2 - actionBarHeight
    }

    /**
     * Get center left size on view.
     *
     * @param activity
     * @return Position left.
     */
    @JvmStatic
    fun getCenteredLeft(activity: Activity): Int {
        val size = Point()
        // Half the display width less 5 pixels, e.g. 1080 gives 535.
        return activity.windowManager.defaultDisplay.width / 2 - 5
    }

    /**
     * Check if device is connected to network.
     *
     * @param context
     * @return true if connected.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        try {
            // A null context makes this cast throw, and that is not caught, so null is never
            // answered with false here.
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            for (netInterface in cm.allNetworkInfo) {
                // Any interface in the CONNECTED state counts; internet reachability is not
                // checked.
                if (netInterface.state === NetworkInfo.State.CONNECTED) {
                    return true
                }
            }
        } catch (e: SecurityException) {
            if (context != null) //TODO Checar se é lançado sempre na Main Thread
                // Missing network permission shows an alert with the exception class name as
                // title.
                DialogUtil.showAlert(context, e.javaClass.simpleName, e.message, null)
        }
        return false
    }
}
