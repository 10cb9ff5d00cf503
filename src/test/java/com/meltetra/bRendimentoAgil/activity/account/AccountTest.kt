/*
 * Walks account creation from the login screen's first-access link through the card check against
 * the in-process bank server. Depending on the card, the check opens either the account form
 * directly or a pre-registration form, which in turn leads to the account form. Each path ends by
 * logging in with the new user. One test restores the form with the terms dialog open, and another
 * covers a card that already has a user, which the check refuses and then closes.
 */
package com.meltetra.bRendimentoAgil.activity.account

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.LoginActivity
import com.meltetra.bRendimentoAgil.fragment.dialog.EulaDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountTest : AppTestBase() {

    /** From the login screen's "Primeiro acesso", the card check of [card] and [cpf]; returns the screen it opens. */
    private fun checkCard(card: String, cpf: String): Activity {
        val login = launch(LoginActivity::class.java)
        click(login, R.id.tv_first_access)
        val check = follow(login) as CheckCardActivity
        check.findViewById<TextView>(R.id.edtCardNumberAccount).text = card
        check.findViewById<TextView>(R.id.edtDocument).text = cpf
        click(check, R.id.btnCheck)
        // Returns whatever screen the check opens; callers cast it to the screen they expect, so a
        // different outcome fails with a cast exception.
        return follow(check)
    }

    /** Fills the account form with [fields], accepts the terms, sends it and logs in as [user]. */
    private fun createAccountAndLogIn(create: CreateAccountActivity, fields: Map<Int, String>, user: String, password: String) {
        fields.forEach { (id, text) -> create.findViewById<TextView>(id).text = text }
        create.findViewById<CheckBox>(R.id.ckbAccept).isChecked = true
        click(create, R.id.btnConfirmFormAccount)
        // Waits for the account-created alert, presses OK and checks that the form closes; only
        // then is the login screen opened.
        confirm(create, create.getString(R.string.account_created))
        loginAs(user, password)
    }

    @Test
    fun cardCheckThenAccountCreated() {
        // With this card the check goes straight to the account form, which here also asks for the
        // card password.
        val create = checkCard("1000000003", "39053344705") as CreateAccountActivity
        createAccountAndLogIn(create, mapOf(R.id.edtPasswordCardAccount to "5678", R.id.edtUsernameAccount to "ana",
            R.id.edtPasswordAccount to "Ana12345", R.id.edtConfirmPasswordAccount to "Ana12345", R.id.edtEmailAccount to "ana@example.com"),
            "ana", "Ana12345")
    }

    @Test
    fun usageConditionsAreShownAlsoWhenTheAppIsRestored() {
        val create = launch(CreateAccountActivity::class.java)
        click(create, R.id.txtUsageConditions)
        assertTrue(shownText(create).contains("CONDIÇÕES DE USO"))
        // the system ends the app while the terms show, then restores the screen in a new process
        clearStatic(EulaDialogFragment::class.java, "appContext")
        assertTrue(shownText(restore(create)).contains("CONDIÇÕES DE USO"))
    }

    @Test
    fun cardThatHasAUserIsRefusedAndTheCheckCloses() {
        val check = launch(CheckCardActivity::class.java)
        check.findViewById<TextView>(R.id.edtCardNumberAccount).text = "1000000001"
        check.findViewById<TextView>(R.id.edtDocument).text = "52998224725"
        click(check, R.id.btnCheck)
        // The server reports an existing user for this card; the alert's OK must close the check
        // screen.
        confirm(check, "Já existe um usuário cadastrado para este cartão")
    }

    @Test
    fun cardWithoutCardPasswordIsPreRegisteredThenAccountCreated() {
        val pre = checkCard("1000000004", "15350946056") as PreAccountActivity
        val countries = pre.findViewById<Spinner>(R.id.spCountryAccount)
        // Waits for the country list loaded from the server; setSelection(2) then picks its third
        // entry.
        waitUntil { countries.count == 4 }
        countries.setSelection(2)
        val zip = pre.findViewById<EditText>(R.id.edtZipCodeAccount)
        // The zip field is focused, filled and then left by moving focus to the name field; the
        // address lookup is then awaited through the filled street.
        zip.requestFocus()
        zip.setText("01310100")
        pre.findViewById<EditText>(R.id.edtNameAccount).requestFocus()
        val address = pre.findViewById<EditText>(R.id.edtAddressAccount)
        waitUntil { address.text.toString() == "Avenida Paulista" }
        // The lookup also selects the state in the spinner.
        assertEquals("SP", pre.findViewById<Spinner>(R.id.spStateAccount).selectedItem)
        mapOf(R.id.edtNameAccount to "Paulo Reis", R.id.edtAddessNumberAccount to "1000", R.id.edtCellPhoneAccount to "11976543210",
            R.id.edtEmailAccount to "paulo@example.com").forEach { (id, text) -> pre.findViewById<EditText>(id).setText(text) }
        click(pre, R.id.btnConfirmFormAccount)
        // This alert is awaited by its fragment tag rather than by its text.
        waitUntil { pre.supportFragmentManager.findFragmentByTag("message_dialog") != null }
        confirmAlert()
        val create = follow(pre) as CreateAccountActivity
        // After pre-registration, the card-password row is hidden, so the field map below omits
        // it.
        assertEquals(View.GONE, create.findViewById<View>(R.id.llCardPassword).visibility)
        createAccountAndLogIn(create, mapOf(R.id.edtUsernameAccount to "paulo", R.id.edtPasswordAccount to "Paulo123",
            R.id.edtConfirmPasswordAccount to "Paulo123", R.id.edtEmailAccount to "paulo@example.com"), "paulo", "Paulo123")
    }
}
