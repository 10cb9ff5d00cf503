package com.meltetra.bRendimentoAgil.activity.financialservice.transferbank

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

class TransferBankActivityTest : AppTestBase() {

    /**
     * Clicks the button, then calls the popup's click listener with item [index] directly.
     * Robolectric shows no real popup to tap.
     */
    private fun pick(a: Activity, button: Int, index: Int) {
        click(a, button)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(index))
    }

    private fun rows(a: Activity) = a.findViewById<ListView>(R.id.lvBeneficiaries)

    @Test
    fun beneficiaryAccountIsAddedPaidAndRemoved() {
        loginAs("maria", "Senha123")
        val list = launch(TransferBankActivity::class.java)
        click(list, R.id.btnAddBeneficiario)
        val add = follow(list)
        add.findViewById<EditText>(R.id.edtBeneficiaryName).setText("Joao Souza")
        add.findViewById<EditText>(R.id.edtBeneficiaryDocument).setText("11144477735")
        pick(add, R.id.btnBankCode, 0)
        add.findViewById<EditText>(R.id.edtAgency).setText("1234")
        add.findViewById<EditText>(R.id.edtAccount).setText("56789-0")
        click(add, R.id.btnIncludeBeneficiary)
        confirm(add, "Beneficiário incluído com sucesso!")

        val again = launch(TransferBankActivity::class.java)
        // A fresh list screen loads the new beneficiary. The count of 1 assumes the account
        // started with none.
        waitUntil { rows(again).adapter?.count == 1 }
        // The row is built straight from the adapter. Its click listeners are set there, so it
        // works outside the ListView.
        val row = rows(again).adapter.getView(0, null, rows(again))
        row.findViewById<View>(R.id.llItemTransfer).performClick()
        val transfer = follow(again)
        pick(transfer, R.id.btnAccountType, 0)
        transfer.findViewById<EditText>(R.id.edtValueTransfer).setText("2000")
        // Moving focus off the value field is what the test relies on to fill edtAmount, hence the
        // wait below.
        transfer.findViewById<EditText>(R.id.edtCardPassword).requestFocus()
        waitUntil { transfer.findViewById<EditText>(R.id.edtAmount).text.isNotEmpty() }
        // The total is more than the typed value: it includes the screen's charges.
        assertEquals("R$ 28,50", transfer.findViewById<EditText>(R.id.edtAmount).text.toString())
        transfer.findViewById<EditText>(R.id.edtCardPassword).setText("1234")
        click(transfer, R.id.btnTransfer)
        confirm(transfer, "Transferência realizada com sucesso!")

        // The same row view, still bound to the saved beneficiary, opens its edit screen.
        row.findViewById<View>(R.id.btnEdit).performClick()
        val edit = follow(again)
        click(edit, R.id.btnExcludeBeneficiary)
        confirm(edit, "Beneficiário excluído com sucesso!")
        val last = launch(TransferBankActivity::class.java)
        // With the only beneficiary removed, a new list shows the empty-list notice.
        waitUntil { last.findViewById<View>(R.id.txtInfoBeneficiaries).visibility == View.VISIBLE }
    }
}
