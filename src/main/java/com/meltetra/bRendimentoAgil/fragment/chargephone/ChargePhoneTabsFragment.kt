/*
 * Builds the first step of the phone-charge flow as a two-tab FragmentTabHost, naming the tabs
 * from a string array and colouring their titles. The first tab hosts ChargePhoneListFragment,
 * which also extends this class. That subclass inherits the activity-backed address and label
 * getters and the selectTab helper. The host is kept in the companion object so child tabs can
 * switch tabs.
 */
package com.meltetra.bRendimentoAgil.fragment.chargephone

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTabHost
import br.com.solvezo.sdkandroid.model.Address
import br.com.solvezo.sdkandroid.model.Label
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.financialservice.chargephone.ChargePhoneStepsActivity

open class ChargePhoneTabsFragment : Fragment() {
    /**
     * The list is read from the activity on every access, with no copy kept here, and the cast
     * throws if the host is not ChargePhoneStepsActivity.
     */
    protected val favoriteItems: List<Address>?
        get() = (activity as ChargePhoneStepsActivity)
            .addresses

    protected val itemList: List<Label>?
        get() = (activity as ChargePhoneStepsActivity)
            .labels

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val resources = context?.resources
        val tabTags = resources?.getStringArray(
            R.array.charge_phone_step_one_tab_names
        )

        // Each view creation builds a new host and overwrites the shared companion reference.
        tabHost =
            activity?.let {
                FragmentTabHost(it)
            }
        tabHost?.let {
            val host = it
            // Setting up with childFragmentManager makes the tab fragments children of this
            // fragment.
            activity?.let { activity ->
                host.setup(
                    activity,
                    childFragmentManager,
                    R.layout.fragment_charge_phone_step_one
                )
            }
            // Tab index 0 holds ChargePhoneListFragment.
            tabTags?.get(0)?.let { tag ->
                host.addTab(
                    host.newTabSpec(tag).setIndicator(tag),
                    ChargePhoneListFragment::class.java,
                    null
                )
            }
            // Index 1 is the tab that ChargePhoneListFragment switches to for an address whose
            // city is "0".
            if (tabTags?.get(1) != null) {
                host.addTab(
                    host.newTabSpec(tabTags[1]).setIndicator(
                        tabTags[1]
                    ),
                    ChargePhoneFragment::class.java,
                    null
                )
            }
            // The cast assumes each tab indicator has a TextView with android.R.id.title.
            for (i in 0 until host.getTabWidget().childCount) {
                val tvTab = host.getTabWidget().getChildAt(
                    i
                ).findViewById<View>(android.R.id.title)
                (tvTab as TextView).setTextColor(Color.parseColor("#212B59"))
            }
        }
        // This returns null when there is no activity.
        return tabHost
    }

    protected fun selectTab(index: Int) {
        // Nothing happens if no host has been created yet.
        tabHost?.currentTab = index
    }

    /**
     * A single static reference is shared by every instance, so it always points to the most
     * recently built tab host.
     */
    companion object {
        // Shared so the tab fragments can switch tabs.
        var tabHost: FragmentTabHost? =
            null
    }
}
