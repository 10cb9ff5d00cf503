/*
 * Supplies view pager pages for the phone charge flow, building a new fragment for each position
 * requested, while the caller fixes the page count.
 */
package com.meltetra.bRendimentoAgil.adapter.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.meltetra.bRendimentoAgil.fragment.chargephone.ChargePhoneFragment2
import com.meltetra.bRendimentoAgil.fragment.chargephone.ChargePhoneReceiptFragment
import com.meltetra.bRendimentoAgil.fragment.chargephone.ChargePhoneTabsFragment

/**
 * A null manager throws NullPointerException at construction because of the non-null assertion.
 */
class ChargePhoneTabsAdapter(manager: FragmentManager?, private val pageCount: Int)
    : FragmentStatePagerAdapter(manager!!) {

    override fun getCount(): Int {
        return this.pageCount
    }

    /**
     * Positions 0 and 1 map to fixed fragments; any other index, such as 2, yields the receipt
     * fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> ChargePhoneTabsFragment()
            1 -> ChargePhoneFragment2()
            else -> ChargePhoneReceiptFragment()
        }
    }

}
