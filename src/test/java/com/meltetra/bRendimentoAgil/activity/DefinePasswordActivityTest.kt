package com.meltetra.bRendimentoAgil.activity

import android.widget.TextView
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import org.junit.Test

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
        loginAs("maria", "Nova5678")
    }
}
