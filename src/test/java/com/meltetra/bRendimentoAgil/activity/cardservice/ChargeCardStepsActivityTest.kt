package com.meltetra.bRendimentoAgil.activity.cardservice

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.fragment.chargecard.ChargeCardFragment
import com.meltetra.bRendimentoAgil.fragment.chargecard.ChargeCardFragment2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.fakes.RoboMenuItem

class ChargeCardStepsActivityTest : AppTestBase() {

    /** Opens the steps screen from the menu and picks the payment [type] (an entry of charge_card_payment_types). */
    private fun steps(menu: ChargeCardActivity, type: String): ChargeCardStepsActivity {
        click(menu, R.id.llChargeCard)
        val steps = follow(menu) as ChargeCardStepsActivity
        // The type is chosen through the fragment's context-menu handler, and the title must match
        // an entry exactly.
        steps.supportFragmentManager.fragments.first { it is ChargeCardFragment }
            .onContextItemSelected(RoboMenuItem(R.id.btnPaymentType).also { it.title = type })
        return steps
    }

    private fun shown(steps: ChargeCardStepsActivity, id: Int) =
        steps.supportFragmentManager.fragments.first { it is ChargeCardFragment2 }.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun boletoIsIssuedShownMailedAndListedAndTheDepositAccountIsShown() {
        val main = loginAs("maria", "Senha123")
        click(main, R.id.lytChargeCard)
        val menu = follow(main) as ChargeCardActivity
        val boleto = steps(menu, "Boleto")
        boleto.findViewById<EditText>(R.id.edtChargeValue).setText("5000")
        // Leaving the value field starts the fee request; the fee row appears only when the reply
        // arrives.
        boleto.findViewById<EditText>(R.id.edtEmail).requestFocus()
        waitUntil { boleto.findViewById<View>(R.id.llTaxChargeCard).visibility == View.VISIBLE }
        // This is the total the screen shows for a typed 5000 once the server's fee is included.
        assertEquals("R$ 53,50", boleto.findViewById<EditText>(R.id.edtAmount).text.toString())
        boleto.findViewById<EditText>(R.id.edtEmail).setText("maria@example.com")
        click(boleto, R.id.btnCreateDocument)
        waitUntil { shownText(boleto).contains("Solicitação enviada com sucesso!") }
        confirmAlert()
        // After OK the pager moves to page 1, which shows the issued boleto.
        assertEquals(1, boleto.findViewById<ViewPager>(R.id.pager).currentItem)
        val line = shown(boleto, R.id.txtBarcode)
        // A boleto's digitable line has 47 digits.
        assertEquals(47, line.length)
        assertEquals("maria@example.com", shown(boleto, R.id.txtEmailBoleto))

        // The same menu is reused; it stays open underneath the steps screens.
        val deposit = steps(menu, "Transferência")
        click(deposit, R.id.btnCreateDocument)
        // A transfer shows no alert, so the test waits for the page change instead.
        waitUntil { deposit.findViewById<ViewPager>(R.id.pager).currentItem == 1 }
        assertEquals("12345-6", shown(deposit, R.id.tvConta))

        click(menu, R.id.llHistoryCharge)
        val history = follow(menu)
        val rows = history.findViewById<RecyclerView>(R.id.rvSolvezoHistory)
        // Exactly one history entry is expected: the boleto. The transfer adds none.
        waitUntil { rows.adapter?.itemCount == 1 }
        layOut(rows).getChildAt(0).performClick()
        // The detail must show the same line that was shown at issuance.
        assertEquals(line, follow(history).findViewById<TextView>(R.id.txtOperationBarcodeCharge).text.toString())
    }
}
