package com.meltetra.bRendimentoAgil.activity.financialservice.transfercard

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TransferCardActivityTest : AppTestBase() {

    @Test
    fun beneficiaryCardIsLookedUpAddedPaidAndRemoved() {
        loginAs("maria", "Senha123")
        val list = launch(TransferCardActivity::class.java)
        click(list, R.id.btnAddBeneficiario)
        val add = follow(list)
        // Typing the proxy triggers a lookup that fills in the holder's name. The test waits for
        // it before including.
        add.findViewById<EditText>(R.id.edtProxyBeneficiary).setText("0001000000003")
        waitUntil { add.findViewById<EditText>(R.id.edtBeneficiaryName).text.isNotEmpty() }
        assertEquals("Ana Lima", add.findViewById<EditText>(R.id.edtBeneficiaryName).text.toString())
        click(add, R.id.btnIncludeBeneficiary)
        confirm(add, "Beneficiário incluído com sucesso!")

        val again = launch(TransferCardActivity::class.java)
        val rows = again.findViewById<ListView>(R.id.lvBeneficiaries)
        // Fresh screen so the new card beneficiary is listed. The count of 1 assumes none before.
        waitUntil { rows.adapter?.count == 1 }
        val row = rows.adapter.getView(0, null, rows)
        row.findViewById<View>(R.id.llItemTransfer).performClick()
        val transfer = follow(again)
        transfer.findViewById<EditText>(R.id.edtValueTransfer).setText("1000")
        // Focus leaves the value field, and the test relies on that to compute edtAmount.
        transfer.findViewById<EditText>(R.id.edtCardPassword).requestFocus()
        waitUntil { transfer.findViewById<EditText>(R.id.edtAmount).text.isNotEmpty() }
        // 1000 typed gives a total of R$ 11,00, fees included.
        assertEquals("R$ 11,00", transfer.findViewById<EditText>(R.id.edtAmount).text.toString())
        transfer.findViewById<EditText>(R.id.edtCardPassword).setText("1234")
        click(transfer, R.id.btnTransfer)
        confirm(transfer, "Transferência realizada com sucesso!")

        // Removing from the row needs no edit screen. The list itself switches to the empty
        // notice.
        row.findViewById<View>(R.id.btnRemove).performClick()
        waitUntil { again.findViewById<View>(R.id.txtInfoBeneficiaries).visibility == View.VISIBLE }
    }
}
