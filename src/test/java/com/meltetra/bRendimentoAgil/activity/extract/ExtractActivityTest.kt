package com.meltetra.bRendimentoAgil.activity.extract

import androidx.recyclerview.widget.RecyclerView
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import org.junit.Assert.assertTrue
import org.junit.Test

class ExtractActivityTest : AppTestBase() {

    @Test
    fun statementListsTheMovesAndOpensTheirDetail() {
        val main = loginAs("maria", "Senha123")
        // Position 0 of the options grid opens the statement; the !! fails if that row is not
        // bound.
        main.findViewById<RecyclerView>(R.id.rvSolvezoOptions).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val extract = follow(main) as ExtractActivity
        val list = extract.findViewById<RecyclerView>(R.id.rvSolvezoExtract)
        // Five moves are expected, as the server returns them for this account.
        waitUntil { (list.adapter?.itemCount ?: 0) == 5 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = follow(extract) as ExtractDetailActivity
        val shown = shownText(detail)
        // The first row is expected to be the restaurant move of 45,90.
        assertTrue(shown.contains("Restaurante Sabor") && shown.contains("45,90"))
    }
}
