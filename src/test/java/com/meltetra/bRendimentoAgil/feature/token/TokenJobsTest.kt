package com.meltetra.bRendimentoAgil.feature.token

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.banners.BannersActivity
import com.meltetra.bRendimentoAgil.activity.financialservice.paybill.openBillForm
import com.meltetra.bRendimentoAgil.activity.token.TokenActivity
import com.meltetra.bRendimentoAgil.datasource.AccountDataSource2
import com.meltetra.bRendimentoAgil.feature.token.config.SettingsTokenActivity
import com.meltetra.bRendimentoAgil.feature.token.install.InstallTokenActivity
import com.meltetra.bRendimentoAgil.feature.token.uninstall.UninstallTokenActivity
import com.meltetra.bRendimentoAgil.model.ExtendedParams
import com.meltetra.bRendimentoAgil.util.TokenStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.viewpager.widget.ViewPager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Soft-token jobs against the bank server replacement: install, code screen, settings, payment check. */
class TokenJobsTest : AppTestBase() {

    /** Install through the screen: REST activation, CPF/phone/card PIN, the SMS code, device binding. */
    private fun install(user: String = "maria", password: String = "Senha123", cpf: String = "52998224725",
                        phone: String = "11912345678", pin: String = "1234"): InstallTokenActivity {
        loginAs(user, password)
        val screen = launch(InstallTokenActivity::class.java)
        // The CPF field appears only after the activation call returns, so the test waits for it.
        waitUntil { screen.findViewById<EditText?>(R.id.et_cpf) != null }
        screen.findViewById<EditText>(R.id.et_cpf).setText(cpf)
        screen.findViewById<EditText>(R.id.et_phone).setText(phone)
        screen.findViewById<EditText>(R.id.et_password).setText(pin)
        click(screen, R.id.btn_next)
        waitUntil { screen.findViewById<EditText?>(R.id.tv_sms_digit1) != null }
        // The SMS code is taken from the server replacement for this CPF.
        val code = server.lastSmsCode(cpf)
        val digits = listOf(R.id.tv_sms_digit1, R.id.tv_sms_digit2, R.id.tv_sms_digit3,
            R.id.tv_sms_digit4, R.id.tv_sms_digit5, R.id.tv_sms_digit6)
        // One digit per field. substring throws if the code is shorter than six.
        digits.forEachIndexed { i, id -> screen.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        click(screen, R.id.btn_next)
        // Installed status is set asynchronously after the SMS step.
        waitUntil { TokenStatus.isTokenInstalled() }
        return screen
    }

    @Test
    fun installBindsTheDevice() {
        val screen = install()
        // One more Next on the final step closes the install screen.
        click(screen, R.id.btn_next)
        assertTrue(screen.isFinishing)
    }

    /** The code screen, opened before any install, activates the token itself; install then binds that serial. */
    @Test
    fun codeScreenShowsACodeTheServerAccepts() {
        val banners = launch(BannersActivity::class.java)
        click(banners, R.id.tv_token)
        val screen = follow(banners) as TokenActivity
        val shown = screen.findViewById<TextView>(R.id.tv_code)
        // A code is shown before any install, because the screen activates the token itself.
        waitUntil { shown.text.matches(Regex("\\d{6}")) }
        install()
        // The code is read after install, so the bound serial is the one that produced it.
        val code = shown.text.toString()
        var valid: Boolean? = null
        val prefs = { key: String -> SharedPrefsHelper.getString(screen, key) }
        // Document, token and proxy come from the prefs that install's login stored.
        val params = ExtendedParams().withTertiary(prefs("documento")).withQuaternary(code)
        params.withSecondary(prefs("token")).withPrimary(prefs("proxy"))
        AccountDataSource2().validateCard(object : AccountDataSource2.ValidationListener {
            override fun onResult(success: Boolean) { valid = success }
            // Rethrows on the callback; valid then stays null and the wait below does not end.
            override fun onError(failure: Throwable) { throw failure }
        }, params)
        waitUntil { valid != null }
        assertEquals(true, valid)
    }

    @Test
    fun settingsShowsTheTokenAndUninstallsIt() {
        install()
        val screen = launch(SettingsTokenActivity::class.java)
        assertTrue(shownText(screen).contains(screen.getString(R.string.label_you_have_token)))
        click(screen, R.id.llRemoveToken)
        waitUntil { shownText(screen).contains(screen.getString(R.string.msg_token_removed)) }
        confirmAlert()
        assertFalse(TokenStatus.isTokenInstalled())
        assertTrue(shownText(screen).contains(screen.getString(R.string.label_install_token)))
        // the closed alert leaves no fragment back-stack entry behind: Back leaves the screen
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun mainScreenOffersToRemoveATokenActiveOnAnotherDevice() {
        install("joao", "Senha456", "11144477735", "21987654321", "4321")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // A new ANDROID_ID makes this device differ from the one the token was bound to.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "0f1e2d3c4b5a6978")
        // The next login goes straight to the offer to uninstall the token active elsewhere.
        val uninstall = follow(loginAs("joao", "Senha456")) as UninstallTokenActivity
        click(uninstall, R.id.btn_yes)
        waitUntil { uninstall.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(uninstall).resultCode)
    }

    /** An account that requires the token pays a bill only once the card PIN and the code pass. */
    @Test
    fun tokenAccountPaysABillOnlyWithTheRightPinAndCode() {
        install("joao", "Senha456", "11144477735", "21987654321", "4321")
        val (steps, form) = openBillForm()
        val pager = steps.findViewById<ViewPager>(R.id.pager)
        form.findViewById<EditText>(R.id.edtCardPassword).setText("9999")
        form.findViewById<View>(R.id.btnPayBill).performClick()
        // A wrong PIN shows password_incorrect and keeps the form on page 1.
        waitUntil { shownText(steps).contains(steps.getString(R.string.password_incorrect)) }
        assertEquals(1, pager.currentItem)
        // The alert must be closed before the form is used again.
        confirmAlert()
        // 4321 is the PIN joao's install set.
        form.findViewById<EditText>(R.id.edtCardPassword).setText("4321")
        form.findViewById<View>(R.id.btnPayBill).performClick()
        waitUntil { pager.currentItem == 2 }
    }
}
