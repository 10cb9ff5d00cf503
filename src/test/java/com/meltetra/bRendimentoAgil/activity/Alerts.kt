package com.meltetra.bRendimentoAgil.activity

import android.view.View
import android.os.Looper
import com.meltetra.bRendimentoAgil.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Presses OK on the app's alert (MessageDialog) on top. */
fun confirmAlert() {
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirmMessage).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
