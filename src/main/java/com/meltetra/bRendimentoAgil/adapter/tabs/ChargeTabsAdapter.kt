/*
 * Supplies view pager pages for the card charge flow: position 0 builds the first card fragment
 * and every other position builds the second, with the count set by the caller.
 */
package com.meltetra.bRendimentoAgil.adapter.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.meltetra.bRendimentoAgil.fragment.chargecard.ChargeCardFragment
import com.meltetra.bRendimentoAgil.fragment.chargecard.ChargeCardFragment2

class ChargeTabsAdapter(fm: FragmentManager, private val pageCount: Int)
    : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return this.pageCount
    }

    /**
     * A pageCount above 2 repeats the second fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> ChargeCardFragment()
            else -> ChargeCardFragment2()
        }
    }

}
