package com.meltetra.bRendimentoAgil.activity

import android.view.View
import android.widget.TextView
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginActivityTest : AppTestBase() {

    @Test
    fun rightPasswordOpensMain() {
        val main = loginAs("maria", "Senha123")
        // The card number shown on the main screen comes from the login reply.
        assertEquals("1000000001", main.findViewById<TextView>(R.id.txtCardNumber).text.toString())
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServerMessage() {
        val login = launch(LoginActivity::class.java)
        login.findViewById<TextView>(R.id.edtUsername).text = "maria"
        login.findViewById<TextView>(R.id.edtPassword).text = "errada"
        login.findViewById<View>(R.id.btnLogin).performClick()
        // The server's refusal text is shown as it is, so this test follows the server's wording.
        waitUntil { shownText(login).contains("Informações não coincidem") }
        assertFalse(login.isFinishing)
        // Null means no screen was started: a refused login leaves the user on the login screen.
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }
}
