package com.meltetra.bRendimentoAgil.activity

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class DefinePasswordActivityTest : AppTestBase() {

    @Test
    fun forgottenPasswordIsDefined() {
        val login = launch(LoginActivity::class.java)
        click(login, R.id.txtForgotPassword)
        val define = follow(login) as DefinePasswordActivity
        define.findViewById<TextView>(R.id.edtCardNumberDefinePass).text = "1000000001"
        define.findViewById<TextView>(R.id.edtPasswordCardDefinePass).text = "1234"
        define.findViewById<TextView>(R.id.edtPasswordDefinePass).text = "Nova5678"
        define.findViewById<TextView>(R.id.edtConfirmPasswordDefinePass).text = "Nova5678"
        click(define, R.id.btnConfirmFormDefinePass)
        confirm(define, define.getString(R.string.password_defined))
        // Logging in with the new password shows that the definition reached the server.
        loginAs("maria", "Nova5678")
    }

    @Test
    fun cardPasswordIsSentBySms() {
        // The screen is launched directly, with no login screen below it.
        val define = launch(DefinePasswordActivity::class.java)
        define.findViewById<TextView>(R.id.edtCardNumberDefinePass).text = "1000000001"
        click(define, R.id.txtForgetPassword)
        waitUntil { define.supportFragmentManager.findFragmentByTag("send_password_dialog") != null }
        // a back-stack entry would be popped on dismissal together with an alert committed above it
        assertEquals(0, define.supportFragmentManager.backStackEntryCount)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CheckBox>(R.id.chkSMS).isChecked = true
        dialog.findViewById<View>(R.id.btnConfirmSend).performClick()
        waitUntil { define.supportFragmentManager.findFragmentByTag("message_dialog") != null }
        // The fragment is found as soon as it is committed; one more idle lets its dialog show
        // before its text is read.
        idle()
        assertTrue(shownText(define).contains("Senha enviada com sucesso!"))
    }
}
