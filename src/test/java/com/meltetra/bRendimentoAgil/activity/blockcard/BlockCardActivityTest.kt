package com.meltetra.bRendimentoAgil.activity.blockcard

import android.app.Activity
import android.widget.TextView
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BlockCardActivityTest : AppTestBase() {

    private fun send(reason: String, pin: String?, reply: String): BlockCardActivity {
        val screen = launch(BlockCardActivity::class.java)
        screen.findViewById<TextView>(R.id.edtReasonBlockCard).text = reason
        // A null pin skips the card password: blocking is sent without it, unblocking with it.
        pin?.let { screen.findViewById<TextView>(R.id.edtCurrentCardPassword).text = it }
        click(screen, R.id.btnBlockCard)
        waitUntil { screen.supportFragmentManager.findFragmentByTag("message_dialog") != null }
        assertTrue(shownText(screen).contains(reply))
        confirmAlert()
        assertTrue(screen.isFinishing)
        // Both blocking and unblocking return RESULT_OK. The "data" extra carries the card's new
        // blocked state.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        return screen
    }

    @Test
    fun blocksThenUnblocksTheCard() {
        loginAs("maria", "Senha123")
        val blocked = send("Perdi o cartão", null, "Cartão bloqueado com sucesso!")
        // The default of false makes a missing extra fail here.
        assertTrue(shadowOf(blocked).resultIntent.getBooleanExtra("data", false))
        val unblocked = send("Encontrei o cartão", "1234", "Cartão desbloqueado com sucesso!")
        // The default of true makes a missing extra fail here.
        assertEquals(false, shadowOf(unblocked).resultIntent.getBooleanExtra("data", true))
    }
}
