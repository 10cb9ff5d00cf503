/*
 * Supplies view pager pages for the bill payment flow: the barcode fragment at position 0, the
 * bill fragment at 1, and the summary fragment at every other position.
 */
package com.meltetra.bRendimentoAgil.adapter.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.meltetra.bRendimentoAgil.fragment.paybill.PayBillBarcodeFragment
import com.meltetra.bRendimentoAgil.fragment.paybill.PayBillFragment
import com.meltetra.bRendimentoAgil.fragment.paybill.PayBillSummaryFragment

/**
 * A null manager throws at construction because of the non-null assertion.
 */
class TabsPagerAdapter(manager: FragmentManager?, private val pageCount: Int)
    : FragmentStatePagerAdapter(manager!!) {

    override fun getCount(): Int {
        return this.pageCount
    }

    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> PayBillBarcodeFragment()
            1 -> PayBillFragment()
            else -> PayBillSummaryFragment()
        }
    }

}
