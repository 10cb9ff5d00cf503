/*
 * Runs the first step of a charge form: the user picks a payment type from a context menu, and the
 * button then either submits the charge or asks the hosting ChargeCardStepsActivity to generate an
 * account. For the first listed payment type, the charge value is first sent for a fee quote when
 * the value field loses focus or the button is pressed without a fee. The host's emailResult feeds
 * the fee back into postTaxValue, which shows the fee and the total and sets taxApplied. Only with
 * taxApplied and a nonzero fee does the button validate the email and request step one.
 */
package com.meltetra.bRendimentoAgil.fragment.chargecard

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.solvezo.sdkandroid.util.FormatUtils
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.activity.cardservice.ChargeCardStepsActivity
import com.meltetra.bRendimentoAgil.databinding.ChargeCardStepOneBinding
import com.meltetra.bRendimentoAgil.enums.ActionTypes
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator

class ChargeCardFragment : Fragment(), View.OnFocusChangeListener {

    lateinit var binding: ChargeCardStepOneBinding

    /**
     * Set only by postTaxValue: true when the last quoted fee was neither empty nor 0.00. It
     * decides whether submitCharge validates the email and moves on or asks for a fee quote.
     */
    private var taxApplied = false

    private fun sendChargeValue(vararg values: String?) {
        // A null context counts as no connection, since the comparison with true fails; the host
        // then gets the connection error instead of a fee request.
        if (context?.let { DeviceUtil.isNetworkConnected(it) } != true) {
            (activity as ChargeCardStepsActivity).onFailure(getString(R.string.error_conn))
            return
        }
        // Only the first argument is used; a null one sends nothing.
        val chargeValue = values[0] ?: return
        (activity as ChargeCardStepsActivity).requestTax(chargeValue)
    }

    private fun submitCharge() {
        //Validates charge value field.
        val value = binding.edtChargeValue.text.toString()
        // Both spellings of zero are rejected, with and without a space after the currency sign.
        if (value == "R$0,00" || value == "R$ 0,00") {
            binding.edtChargeValue.error = " O valor não pode ser igual a R$ 0,00."
            (activity as BaseActivity).hideKeyboard()
            return
        } else {
            binding.edtChargeValue.error = null
        }

        //Validates email if it's required (tax value in charge card different than 0,00)
        if (taxApplied && binding.edtTax.text.toString() != "R$0,00") {
            if (!FieldValidator.validateRequired(binding.emailEdit, getString(R.string.value_email_error))) {
                return
            }
            if (!FieldValidator.isValidEmail(binding.emailEdit.text.toString())) {
                binding.emailEdit.error = getString(R.string.invalid_email)
                return
            }
            binding.emailEdit.error = null
            (activity as ChargeCardStepsActivity).email = binding.emailEdit.text.toString()
        } else {
            // Without an applied fee, pressing the button acts like leaving the value field. That
            // sends the value for a fee quote when the fee field shows R$0,00, and no step is
            // requested yet.
            onFocusChange(binding.edtChargeValue, false)
            return
        }

        //Charge value and charge API
        (activity as ChargeCardStepsActivity).requestStep(
            ActionTypes.TwoStep.STEP_ONE,
            ActionTypes.RegistrationAction.GET_REGISTER,
            FormatUtils.normalizeAmount(binding.edtChargeValue.text.toString()),
            FormatUtils.normalizeAmount(binding.edtTax.text.toString())
        )
    }

    private fun generateAccount() {
        (activity as ChargeCardStepsActivity).requestStep(
            ActionTypes.TwoStep.STEP_TWO,
            ActionTypes.RegistrationAction.GENERATE_ACC
        )
    }

    private fun isCardPayment(paymentType: String): Boolean {
        // The first entry of charge_card_payment_types marks the payment type handled by
        // submitCharge; the match ignores case, and a null context yields false.
        val firstPaymentType = context?.resources?.getStringArray(R.array.charge_card_payment_types)?.get(0)
        return firstPaymentType != null && firstPaymentType.equals(paymentType, ignoreCase = true)
    }

    private fun postTaxValue(value: String) {
        // The UI work is posted with runOnUiThread; if the fragment has no activity, nothing is
        // updated.
        activity?.runOnUiThread {
            if (value.isNotEmpty() && value != "0.00") {
                binding.taxChargeCardLayout.visibility = View.VISIBLE
                taxApplied = true
            } else {
                binding.taxChargeCardLayout.visibility = View.GONE
                taxApplied = false
            }
            binding.edtTax.setText(value)

            // The total is charge plus fee: if normalizeAmount gives 10.00 and 1.50, formatDecimal
            // receives 11.5.
            var amount = parseAmount(binding.edtChargeValue.text.toString())
            amount += parseAmount(value)
            binding.edtAmount.setText(FormatUtils.formatDecimal(amount.toString()))
        }
    }

    private fun parseAmount(amount: String): Double {
        return FormatUtils.normalizeAmount(amount).toDouble()
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Every menu entry is added with the button's id, so this check matches any choice from
        // the payment type menu; the method returns true for all items.
        if (item.itemId == R.id.btnPaymentType) {
            binding.btnPaymentType.text = item.title
            binding.viewBtnAction.visibility = View.VISIBLE

            if (isCardPayment(item.title.toString())) {
                binding.boletoFieldsLayout.visibility = View.VISIBLE
                binding.createDocumentButton.text = context?.resources?.getText(R.string.create_document)

                // Move cursor focus to value field
                binding.edtChargeValue.requestFocus()
                binding.edtChargeValue.setSelection(binding.edtChargeValue.text.length)
            } else {
                (activity as ChargeCardStepsActivity).hideKeyboard()

                binding.boletoFieldsLayout.visibility = View.GONE
                binding.createDocumentButton.text = context?.resources?.getText(R.string.generate_account)
            }
        }

        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The payment-specific fields stay hidden until a type is picked from the menu.
        binding = ChargeCardStepOneBinding.inflate(layoutInflater)

        binding.boletoFieldsLayout.visibility = View.GONE

        binding.edtChargeValue.onFocusChangeListener = this
        binding.createDocumentButton.setOnClickListener {
            when (isCardPayment(binding.btnPaymentType.text.toString())) {
                true -> {
                    submitCharge()
                }
                false -> {
                    generateAccount()
                }
            }
        }

        registerForContextMenu(binding.btnPaymentType)
        // A plain click opens the context menu registered just above.
        binding.btnPaymentType.setOnClickListener { it.showContextMenu() }


        binding.edtChargeValue.addTextChangedListener(FieldValidator.addCurrencyWatcher(binding.edtChargeValue))
        binding.edtTax.addTextChangedListener(FieldValidator.addCurrencyWatcher(binding.edtTax))
        binding.edtAmount.addTextChangedListener(FieldValidator.addCurrencyWatcher(binding.edtAmount))

        // Fill data
        binding.txtCardNumber.text = (activity as ChargeCardStepsActivity).getPreference("proxy")

        // Each value posted to the host's emailResult, observed with the activity as lifecycle
        // owner, is treated as a fee quote and handed to postTaxValue.
        binding.taxChargeCardLayout.visibility = View.GONE
        (activity as ChargeCardStepsActivity).emailResult.observe(activity as ChargeCardStepsActivity, {
            postTaxValue(it)
        })

        return binding.root
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)

        if (v.id == R.id.btnPaymentType) {
            context?.resources?.getStringArray(R.array.charge_card_payment_types)?.forEach {
                menu.add(Menu.NONE, v.id, Menu.NONE, it)
            }
        }
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // The guard is needed because getString and the host cast require the fragment to be
        // attached.
        if (!isAdded) return
        when (view.id) {
            R.id.edtChargeValue -> {
                if (binding.edtTax.text.toString() == "R$0,00") { // Value required only when there is no fee to validate
                    // The value is sent only when the field is filled, focus has just left it and
                    // the first payment type is chosen.
                    if (FieldValidator.validateRequired(binding.edtChargeValue, getString(R.string.value_card_error)) && !hasFocus &&
                        isCardPayment(binding.btnPaymentType.text.toString())) {
                        (activity as ChargeCardStepsActivity).hideKeyboard()
                        sendChargeValue(FormatUtils.normalizeAmount(binding.edtChargeValue.text.toString()))
                    }
                }
            }
            else->{}
        }
    }
}
