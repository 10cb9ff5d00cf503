package com.meltetra.bRendimentoAgil.activity.password

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class PasswordsActivityTest : AppTestBase() {

    /**
     * Each test logs in afresh and opens the passwords screen row given by [row].
     */
    private fun open(row: Int): Activity {
        loginAs("maria", "Senha123")
        val passwords = launch(PasswordsActivity::class.java)
        click(passwords, row)
        return follow(passwords)
    }

    /**
     * Fills each field id with its text, submits, then waits for and dismisses the [reply]
     * message.
     */
    private fun submit(screen: Activity, button: Int, reply: String, vararg fields: Pair<Int, String>) {
        fields.forEach { (id, text) -> screen.findViewById<TextView>(id).text = text }
        click(screen, button)
        confirm(screen, reply)
    }

    @Test
    fun changesTheAppPassword() {
        val screen = open(R.id.llEletronicPassword)
        submit(screen, R.id.btnChangePassword, "Senha alterada com sucesso", R.id.edtCurrentPassword to "Senha123",
            R.id.edtNewPassword to "Nova1234", R.id.edtConfirmNewPassword to "Nova1234")
        // Logging in with the new password is what proves the change took effect.
        loginAs("maria", "Nova1234")
    }

    @Test
    fun changesTheCardPin() {
        val screen = open(R.id.llCardPassword)
        submit(screen, R.id.btnChangeCardPassword, "Senha do cartão alterada com sucesso", R.id.edtCurrentCardPassword to "1234",
            R.id.edtNewCardPassword to "9876", R.id.edtConfirmNewCardPassword to "9876")
    }

    @Test
    fun sendsTheCardPasswordByEmail() {
        loginAs("maria", "Senha123")
        val passwords = launch(PasswordsActivity::class.java)
        click(passwords, R.id.llSendPassword)
        // The send dialog is a fragment, so the test waits for its tag before reading the latest
        // dialog.
        waitUntil { passwords.supportFragmentManager.findFragmentByTag("send_password_dialog") != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The address is shown masked, not in full.
        assertTrue(shownText(passwords).contains("ma***@example.com"))
        dialog.findViewById<CheckBox>(R.id.chkEmail).isChecked = true
        dialog.findViewById<View>(R.id.btnConfirmSend).performClick()
        waitUntil { passwords.supportFragmentManager.findFragmentByTag("message_dialog") != null }
        assertTrue(shownText(passwords).contains("Senha enviada com sucesso!"))
        // Closing the success alert finishes the passwords screen.
        confirmAlert()
        assertTrue(passwords.isFinishing)
    }
}
