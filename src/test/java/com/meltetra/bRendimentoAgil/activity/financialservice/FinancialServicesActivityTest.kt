package com.meltetra.bRendimentoAgil.activity.financialservice

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.financialservice.paybill.PayBillActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FinancialServicesActivityTest : AppTestBase() {

    /** Lays the list out and clicks the row showing [text]. */
    private fun clickRow(list: RecyclerView, text: String) {
        (0 until layOut(list).childCount).map { list.getChildAt(it) }
            .first { row -> row.findViewById<TextView>(R.id.txtOption).text == text }
            .performClick()
        // The idle lets the started activity be recorded before follow() looks for it.
        idle()
    }

    @Test
    fun menuListsTheServicesTheServerEnablesAndOpensOne() {
        val main = loginAs("maria", "Senha123")
        clickRow(main.findViewById(R.id.rvSolvezoOptions), "Serviços Financeiros")
        val menu = follow(main) as FinancialServicesActivity
        val grid = menu.findViewById<RecyclerView>(R.id.rvSolvezoFinancialServices)
        // The test waits for any items first and then asserts the exact count, so a slow reply
        // shows as a timeout, not a wrong count.
        waitUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        // Only the services the server enables are listed, and four are expected.
        assertEquals(4, grid.adapter!!.itemCount)

        clickRow(grid, "Pagamento de Contas")
        assertTrue(follow(menu) is PayBillActivity)
    }
}
