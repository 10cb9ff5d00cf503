/*
 * Drives the main screen after a real login against the in-process bank server. It covers three
 * things: the balance and its reload, the card-data result surviving a restore of the screen, and
 * the benefits club option handing off to a web link.
 */
package com.meltetra.bRendimentoAgil.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : AppTestBase() {

    @Test
    fun showsTheBalanceAndReloadsItFromTheServer() {
        val main = loginAs("maria", "Senha123")
        val balance = main.findViewById<TextView>(R.id.txtBalance)
        assertTrue(balance.text.contains("1,500,00"))
        // Overwrites the stored balance with "0.00", so the wait after the reload can only pass on
        // a value fetched again from the server.
        SharedPrefsHelper.saveLogin(main, mapOf("saldo" to "0.00"), true)
        click(main, R.id.imgViewReloadBalance)
        waitUntil { balance.visibility == View.VISIBLE && balance.text.contains("1,500,00") }
    }

    /** Clicks the main grid's option whose title contains [title]. */
    private fun open(main: MainActivity, title: String) {
        val grid = main.findViewById<RecyclerView>(R.id.rvSolvezoOptions)
        // Only rows that are laid out are children of the grid, so it is scrolled to its last
        // option first; first below throws if no child's title matches.
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        idle()
        (0 until grid.childCount).map(grid::getChildAt)
            .first { it.findViewById<TextView>(R.id.txtOption).text.contains(title) }
            .performClick()
        idle()
    }

    @Test
    fun virtualCardDataIsRequested() {
        val main = loginAs("maria", "Senha123")
        open(main, main.getString(R.string.item_options_show_card_data))
        // Answers yes in the confirmation dialog that the option opens, which starts the card-data
        // request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        waitUntil { shownText(main).contains(main.getString(R.string.card_data_success)) }
        // turned while the result shows: the restored dialog keeps its message
        assertTrue(shownText(restore(main)).contains(main.getString(R.string.card_data_success)))
    }

    @Test
    fun benefitsClubOpensTheClubSite() {
        val main = loginAs("maria", "Senha123")
        open(main, "Clube de Benefícios")
        val club = follow(main)
        // The club screen starts a view of the configured link and finishes itself.
        assertEquals(club.getString(R.string.benefits_club_link), shadowOf(club).nextStartedActivity.dataString)
        assertTrue(club.isFinishing)
    }
}
