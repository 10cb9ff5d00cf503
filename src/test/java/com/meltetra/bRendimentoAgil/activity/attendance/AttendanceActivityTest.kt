package com.meltetra.bRendimentoAgil.activity.attendance

import android.view.View
import android.widget.TextView
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.banners.BannersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class AttendanceActivityTest : AppTestBase() {

    /**
     * Only the fields shown in that case are passed. Email, phone and message are always filled.
     */
    private fun send(screen: AttendanceActivity, vararg fields: Pair<Int, String>) {
        fields.forEach { (id, text) -> screen.findViewById<TextView>(id).text = text }
        screen.findViewById<TextView>(R.id.edtEmailAttendance).text = "maria@example.com"
        screen.findViewById<TextView>(R.id.edtPhoneAttendance).text = "11912345678"
        screen.findViewById<TextView>(R.id.edtMessageAttendance).text = "Quero ajuda"
        click(screen, R.id.btnSendAttendance)
        waitUntil { screen.supportFragmentManager.findFragmentByTag("message_dialog") != null }
        assertTrue(shownText(screen).contains(screen.getString(R.string.message_send)))
        confirmAlert()
        // Pressing OK on the sent message closes the form.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun contactFormLoggedOutFromTheHelpDialog() {
        val banners = launch(BannersActivity::class.java)
        click(banners, R.id.tv_help)
        // The help dialog's attendance row starts the contact form.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llAttendance).performClick()
        val screen = follow(banners) as AttendanceActivity
        send(screen, R.id.edtNameAttendance to "Ana", R.id.edtSurnameAttendance to "Lima",
            R.id.edtDocumentAttendance to "39053344705")
    }

    @Test
    fun contactFormLoggedIn() {
        loginAs("maria", "Senha123")
        val screen = launch(AttendanceActivity::class.java)
        // When logged in, the name block is hidden, so send() gets no name fields.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llNameAttendance).visibility)
        send(screen)
    }
}
