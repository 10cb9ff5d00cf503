/*
 * Lets the user pick a state and an operator from context menus on two buttons, then writes the
 * picks into an Address held by the host ChargePhoneStepsActivity and moves it to page 1. On
 * creation, restoreSelection takes the activity's address, or a blank one, into recharge. A tap on
 * either button opens its context menu. onCreateContextMenu tags every item with that button's id,
 * so onContextItemSelected knows which button's text to replace with the picked title. A pick
 * counts as made only once the button text stops starting with the "choose" string.
 */
package com.meltetra.bRendimentoAgil.fragment.chargephone

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import br.com.solvezo.sdkandroid.model.Address
import br.com.solvezo.sdkandroid.util.FormatUtils
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.financialservice.chargephone.ChargePhoneStepsActivity
import com.meltetra.bRendimentoAgil.databinding.ChargePhoneNewChargeBinding

class ChargePhoneFragment : ChargePhoneTabsFragment(), View.OnClickListener {

    private lateinit var binding: ChargePhoneNewChargeBinding
    /**
     * Never null after restoreSelection runs; on the next step zipCode gets the operator title and
     * complement gets the state code.
     */
    private var recharge: Address? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ChargePhoneNewChargeBinding.inflate(inflater)
        binding.btnState.setOnClickListener { view: View -> showStateMenu(view) }
        binding.btnOperator.setOnClickListener { view: View -> showOperatorMenu(view) }
        // Without registration, showContextMenu on the button would not reach onCreateContextMenu,
        // and no menu would open.
        registerForContextMenu(binding.btnState)
        registerForContextMenu(binding.btnOperator)
        binding.nextStepButton.setOnClickListener(this)
        // Must run after binding is set, because it may write to the favourite views.
        restoreSelection()
        return binding.root
    }

    private fun isOperatorChosen(): Boolean {
        // The button text is replaced only by onContextItemSelected, so a prefix still present
        // means no operator was picked.
        return !binding.btnOperator.text.toString().startsWith(getString(R.string.choose))
    }

    private fun isStateChosen(): Boolean {
        return !binding.btnState.text.toString().startsWith(getString(R.string.choose))
    }


    /**
     * State is checked first, so when both are missing only the region error goes to the
     * activity's onFailure; the result is true only when both are chosen.
     */
    private fun validateSelection(): Boolean {
        if (isStateChosen()){
            if (isOperatorChosen())
                return true
            else{
                (activity as ChargePhoneStepsActivity).onFailure(getString(R.string.operator_charge_error))
            }
        }else{
            (activity as ChargePhoneStepsActivity).onFailure(getString(R.string.region_charge_error))
        }
        return false
    }

    private fun showStateMenu(view: View) {
        view.showContextMenu()
    }

    private fun showOperatorMenu(view: View) {
        view.showContextMenu()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btnNextStep && validateSelection()) {
            recharge?.zipCode = binding.btnOperator.text.toString()
            // The state title is passed to extractBetween with "(" and ")" as delimiters, so only
            // that enclosed part is stored.
            recharge?.complement = FormatUtils.extractBetween(binding.btnState.text.toString(), "(", ")")
            (activity as ChargePhoneStepsActivity).address = recharge
            (activity as ChargePhoneStepsActivity).goToPage(1, true)
        }
    }

    private fun restoreSelection() {
        recharge = (activity as ChargePhoneStepsActivity).address
        recharge?.let {
            // An address whose city is "0" is kept and its state shown in the favourite banner;
            // any other address is swapped for a blank Address, so its old fields are not carried
            // forward.
            if (it.city == "0") {
                binding.favouriteSelectedLayout.visibility = View.VISIBLE
                binding.favouriteSelectedText.text = recharge?.state
            } else {
                recharge = Address()
            }
        } ?: run {
            recharge = Address()
        }
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        view: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, view, menuInfo)
        // The item id is the clicked button's id rather than a per-item id; onContextItemSelected
        // relies on this to route the title.
        when (view.id) {
            R.id.btnOperator -> {
                // Items come from itemList on the parent class; when it is null or empty
                // the operator menu opens with no entries.
                val overlayItems = itemList
                // itemList comes from the parent class; when it is null or empty the operator menu
                // has no items.
                if (!overlayItems.isNullOrEmpty()) {
                    val tmp = arrayOfNulls<String>(overlayItems.size)
                    for(i in tmp.indices){
                        tmp[i] = overlayItems[i].label
                    }
                    for (t in tmp) {
                        menu.add(Menu.NONE, view.id, Menu.NONE, t)
                    }
                }
            }
            R.id.btnState -> {
                // With no context attached, the state menu gets no items.
                val statesNamesArray = context?.resources?.getStringArray(R.array.charge_phone_states_names)
                if (statesNamesArray != null) {
                    for (s in statesNamesArray) {
                        menu.add(Menu.NONE, view.id, Menu.NONE, s)
                    }
                }
            }
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btnOperator -> binding.btnOperator.text = item.title
            R.id.btnState -> binding.btnState.text = item.title
            else -> {
            }
        }
        // Returns true for every item, so the selection is treated as handled even when the id
        // matches neither button.
        return true
    }

}
