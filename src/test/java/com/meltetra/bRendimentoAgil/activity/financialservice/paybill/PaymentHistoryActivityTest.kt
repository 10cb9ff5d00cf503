package com.meltetra.bRendimentoAgil.activity.financialservice.paybill

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.service.PaymentService
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PaymentHistoryActivityTest : AppTestBase() {

    /** A water bill (collection code) paid through the SDK, so the history has something to list. */
    private fun payWaterBill(menu: PayBillActivity) {
        val pay = PaymentService()
        // The proxy and token come from the prefs that loginAs stores, so login must come first.
        pay.setCredentials(SharedPrefsHelper.getString(menu, "proxy"), SharedPrefsHelper.getString(menu, "token"))
        var done = false
        // Any result sets done, success or not. The wait only covers completion; the listing below
        // is what proves the payment.
        pay.setListener(object : ResultListener { override fun onResult(action: String, result: Boolean) { done = true } })
        // The third amount, "2.00", is the one the detail screen must show as R$ 2,00 in txtTax.
        pay.requestPayment("84670000001435900240200240500024384221010811", "52998224725", "Agua", null, "143.59", "0.00", "2.00", "0.00", "0.00", "1234")
        waitUntil { done }
    }

    @Test
    fun paymentIsListedAndItsPdfReceiptOpens() {
        loginAs("maria", "Senha123")
        val menu = launch(PayBillActivity::class.java)
        payWaterBill(menu)
        click(menu, R.id.llHistoryBill)
        val history = follow(menu) as PaymentHistoryActivity
        val list = history.findViewById<RecyclerView>(R.id.rvSolvezoHistory)
        // The adapter fills in asynchronously, so getChildAt would find nothing before items
        // arrive.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Without a layout pass the RecyclerView has no child views to read or click.
        layOut(list)
        assertEquals("Agua", list.getChildAt(0).findViewById<TextView>(R.id.txtDescription).text.toString())
        list.getChildAt(0).performClick()

        val detail = follow(history) as PaymentHistoryDetailActivity
        assertEquals("R$ 2,00", detail.findViewById<TextView>(R.id.txtTax).text.toString())
        click(detail, R.id.btn_download_pdf)
        // The PDF is opened by starting an activity, which Robolectric records instead of
        // launching.
        waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        assertEquals("application/pdf", shadowOf(detail).nextStartedActivity.type)
    }
}
