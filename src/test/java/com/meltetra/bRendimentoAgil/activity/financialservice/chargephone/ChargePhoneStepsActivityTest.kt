/*
 * Runs the phone top-up journey against the in-process bank server. The steps screen, opened from
 * the top-up menu, loads its data first. The user then picks state and operator through
 * context-menu items, enters a number, value, favourite name and card password, and confirms. The
 * receipt page then shows the formatted number. Opening the steps again must list the saved
 * favourite, and the history screen must show the top-up and open its detail. TabStripShadow lets
 * the tab host find its own tab strip while the fragment is still building it.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.chargephone

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TabHost
import android.widget.TabWidget
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import androidx.viewpager.widget.ViewPager
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.fragment.chargephone.ChargePhoneFragment
import com.meltetra.bRendimentoAgil.fragment.chargephone.ChargePhoneFragment2
import com.meltetra.bRendimentoAgil.fragment.chargephone.ChargePhoneListFragment
import com.meltetra.bRendimentoAgil.fragment.chargephone.ChargePhoneReceiptFragment
import com.meltetra.bRendimentoAgil.fragment.chargephone.ChargePhoneTabsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowTabHost

/** Robolectric's TabHost shadow looks the tab strip up in the activity, where a host still being built is not attached. */
@Implements(TabHost::class)
class TabStripShadow : ShadowTabHost() {
    /**
     * The TabHost this shadow wraps, given by Robolectric.
     */
    @RealObject lateinit var host: TabHost
    /**
     * Searches the host's own views, which works before the host is attached to the activity.
     */
    @Implementation override fun getTabWidget(): TabWidget? = host.findViewById(android.R.id.tabs)
}

/**
 * Installs the tab-strip shadow for every test in this class.
 */
@Config(shadows = [TabStripShadow::class])
class ChargePhoneStepsActivityTest : AppTestBase() {

    private fun steps(menu: ChargePhoneActivity): ChargePhoneStepsActivity {
        click(menu, R.id.llChargePhone)
        // addresses non-null means the steps screen has its server data; the tests below need it
        // before choosing a state.
        return (follow(menu) as ChargePhoneStepsActivity).also { a -> waitUntil { a.addresses != null } }
    }

    /**
     * A menu item with the given id and title, passed to onContextItemSelected as if the user had
     * picked it from the context menu.
     */
    private fun choose(id: Int, title: String) = RoboMenuItem(id).also { it.title = title }

    /**
     * First fragment of type F in the steps screen; throws if none is attached.
     */
    private inline fun <reified F> ChargePhoneStepsActivity.page() = supportFragmentManager.fragments.first { it is F }

    @Test
    fun newNumberIsToppedUpSavedListedAndInTheHistory() {
        loginAs("maria", "Senha123")
        val menu = launch(ChargePhoneActivity::class.java)
        val steps = steps(menu)
        // The tab host is reached through a static field on the tabs fragment; switching to the
        // second tab brings up the new-number form.
        ChargePhoneTabsFragment.tabHost!!.currentTab = 1
        idle()
        val newCharge = steps.page<ChargePhoneTabsFragment>().childFragmentManager.fragments.first { it is ChargePhoneFragment }
        newCharge.onContextItemSelected(choose(R.id.btnState, "São Paulo (SP)"))
        newCharge.onContextItemSelected(choose(R.id.btnOperator, "Vivo"))
        newCharge.requireView().findViewById<View>(R.id.btnNextStep).performClick()
        idle()

        val form = steps.page<ChargePhoneFragment2>()
        val v = form.requireView()
        // the user leaves the app and comes back before typing the number
        getInstrumentation().callActivityOnStop(steps)
        getInstrumentation().callActivityOnStart(steps)
        v.findViewById<EditText>(R.id.edtPhoneCharge).setText("11987654321")
        // Typing the number triggers loading of the values; they are awaited before one is chosen.
        waitUntil { steps.paymentResults != null }
        form.onContextItemSelected(choose(R.id.btnChargeValue, "Vivo R$ 15,00"))
        v.findViewById<SwitchCompat>(R.id.swcAddFavorite).isChecked = true
        v.findViewById<EditText>(R.id.edtNameFavorite).setText("Filho")
        v.findViewById<EditText>(R.id.edtCardPassword).setText("1234")
        v.findViewById<View>(R.id.btnNextStep).performClick()
        waitUntil { shownText(steps).contains("Recarga realizada com sucesso!") }
        confirmAlert()
        // Page 2 of the pager is the receipt.
        assertEquals(2, steps.findViewById<ViewPager>(R.id.pager).currentItem)
        // The typed 11987654321 is shown formatted as "(11)98765-4321".
        assertEquals("(11)98765-4321", steps.page<ChargePhoneReceiptFragment>().requireView().findViewById<TextView>(R.id.txtPhoneCharge).text.toString())

        // Opens a new steps screen from the same menu, whose list tab should now hold the saved
        // favourite.
        val saved = steps(menu).page<ChargePhoneTabsFragment>().childFragmentManager.fragments
            .first { it is ChargePhoneListFragment }.requireView().findViewById<ListView>(R.id.lvFavorites)
        waitUntil { saved.adapter?.count == 1 }
        // getView builds row 0 directly, since the list is never laid out.
        assertEquals("Filho", saved.adapter.getView(0, null, saved).findViewById<TextView>(R.id.txtFavoriteName).text.toString())

        click(menu, R.id.llHistoryChargePhone)
        val history = follow(menu)
        val rows = history.findViewById<RecyclerView>(R.id.rvSolvezoHistory)
        waitUntil { rows.adapter?.itemCount == 1 }
        // The rows only exist as children after a layout, so the list is laid out before its first
        // row is clicked.
        layOut(rows).getChildAt(0).performClick()
        // The row opens the top-up's detail screen, which shows the number in the same format as
        // the receipt.
        assertEquals("(11)98765-4321", follow(history).findViewById<TextView>(R.id.txtPhoneCharge).text.toString())
    }
}
