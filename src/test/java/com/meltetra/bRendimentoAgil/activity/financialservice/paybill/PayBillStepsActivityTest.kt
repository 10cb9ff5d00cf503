package com.meltetra.bRendimentoAgil.activity.financialservice.paybill

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.fragment.paybill.PayBillFragment
import com.meltetra.bRendimentoAgil.fragment.paybill.PayBillSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** A 44-digit boleto bar code of R$ 100,00 due in [daysAhead] days (today by default), with its mod-11 check digit. */
fun boleto(daysAhead: Long = 0): String {
    // The due-date factor counts days from the base date in the code, less 9000. A due date 10000
    // days after that base date gives factor 1000. %04d keeps the factor four digits wide, so it
    // must stay within 0..9999.
    val days = ChronoUnit.DAYS.between(LocalDate.of(1997, 10, 7), LocalDate.now().plusDays(daysAhead)) - 9000
    // Before the check digit goes in there are 43 digits: the 4-char prefix, the 4-digit factor,
    // the 10-digit amount in cents (10000 is R$ 100,00) and a 25-digit field.
    val s = "0019%04d%010d%025d".format(days, 10000, 7)
    var sum = 0
    // Weights run 2, 3, …, 9 from the rightmost digit, then start again at 2.
    s.reversed().forEachIndexed { i, c -> sum += (c - '0') * (2 + i % 8) }
    // 11 - sum % 11 is always between 1 and 11, and 10 or 11 becomes 1. The digit goes in as the
    // 5th character, which makes 44.
    return s.substring(0, 4) + (11 - sum % 11).let { if (it > 9) 1 else it } + s.substring(4)
}

/** The bill payment menu's steps screen with [code] typed and sent for validation. */
fun AppTestBase.checkBill(code: String): PayBillStepsActivity {
    val menu = launch(PayBillActivity::class.java)
    click(menu, R.id.llPayBill)
    // PayBillStepsActivity is the screen that the payment menu row starts.
    val steps = follow(menu) as PayBillStepsActivity
    steps.findViewById<EditText>(R.id.edtBarcode).setText(code)
    click(steps, R.id.btnNextStep)
    return steps
}

/** From the bill payment menu, a bill validated by its bar code: the steps screen and its payment form. */
fun AppTestBase.openBillForm(code: String = boleto()): Pair<PayBillStepsActivity, View> {
    val steps = checkBill(code)
    // The pager moves to page 1 only once the code is accepted, and the payment form is read only
    // after that. first() throws if no PayBillFragment is attached.
    waitUntil { steps.findViewById<ViewPager>(R.id.pager).currentItem == 1 }
    val form = steps.supportFragmentManager.fragments.first { it is PayBillFragment }.requireView()
    form.findViewById<EditText>(R.id.edtDescPayment).setText("Conta de luz")
    return steps to form
}

class PayBillStepsActivityTest : AppTestBase() {

    /**
     * Only digits are kept, so "R$ 1.234,56" gives 123456. Text without digits makes toInt()
     * throw.
     */
    private fun balance(main: android.app.Activity) =
        main.findViewById<TextView>(R.id.txtBalance).text.filter { it.isDigit() }.toString().toInt()

    @Test
    fun billIsValidatedThenPaidWithTheCardPasswordAndTheBalanceDrops() {
        val main = loginAs("maria", "Senha123")
        val before = balance(main)
        val (steps, form) = openBillForm()
        val pager = steps.findViewById<ViewPager>(R.id.pager)
        form.findViewById<EditText>(R.id.edtCardPassword).setText("9999")
        form.findViewById<View>(R.id.btnPayBill).performClick()
        // A wrong card PIN shows the message and keeps the form on page 1.
        waitUntil { shownText(steps).contains("Senha do cartão inválida") }
        assertEquals(1, pager.currentItem)

        form.findViewById<EditText>(R.id.edtCardPassword).setText("1234")
        form.findViewById<View>(R.id.btnPayBill).performClick()
        waitUntil { pager.currentItem == 2 }
        assertTrue(shownText(steps).contains("Pagamento realizado com sucesso!"))
        val summary = steps.supportFragmentManager.fragments.first { it is PayBillSummaryFragment }.requireView()
        assertTrue(summary.findViewById<TextView>(R.id.txtPaymentCode).text.isNotEmpty())
        summary.findViewById<View>(R.id.btnSendReceipt).performClick()
        val receipt = follow(steps)
        // Two addresses are added one at a time before the receipt is sent.
        for (address in listOf("maria@example.com", "ana@example.com")) {
            receipt.findViewById<EditText>(R.id.edtEmailSendReceipt).setText(address)
            click(receipt, R.id.btnAddEmail)
        }
        click(receipt, R.id.btnSendReceipt)
        waitUntil { shownText(receipt).contains("Comprovante enviado com sucesso!") }

        // The balance is not refreshed on its own, so it is reloaded and the test waits for a new
        // value before comparing.
        click(main, R.id.imgViewReloadBalance)
        waitUntil { balance(main) != before }
        assertTrue(balance(main) < before)
    }

    @Test
    fun collectionBillWithoutDueDateIsPaid() {
        loginAs("maria", "Senha123")
        // A code with the leading 8 of a collection bill, unlike boleto(): 4 + 11 + 29 = 44
        // digits, with no due-date factor for the server to refuse.
        val (steps, form) = openBillForm("8360" + "00000005000" + "0".repeat(29))
        form.findViewById<EditText>(R.id.edtCardPassword).setText("1234")
        form.findViewById<View>(R.id.btnPayBill).performClick()
        waitUntil { steps.findViewById<ViewPager>(R.id.pager).currentItem == 2 }
    }

    @Test
    fun overdueBoletoIsRefusedWithTheBanksReason() {
        loginAs("maria", "Senha123")
        // Due yesterday, so validation must refuse it.
        val steps = checkBill(boleto(-1))
        waitUntil { shownText(steps).contains("Boleto vencido em") }
        // A refused code keeps the pager on the bar code page.
        assertEquals(0, steps.findViewById<ViewPager>(R.id.pager).currentItem)
    }
}
