/*
 * Runs the second step of a phone recharge, hosted by ChargePhoneStepsActivity and sharing that
 * activity's selected Address and its loaded paymentResults. When the fragment becomes visible, it
 * fills the phone field from the selected Address and asks the activity to load the plan values.
 * Typing a complete, valid phone also loads values and enables the value button. That button opens
 * a context menu of plan references, and picking one stores the amount and plan code in fields
 * here. Confirming validates the form, checks the network, optionally validates a PIN, and then
 * sends everything to the activity as the STEP_THREE CHARGE_PHONE action.
 */
package com.meltetra.bRendimentoAgil.fragment.chargephone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import br.com.solvezo.sdkandroid.model.Address
import br.com.solvezo.sdkandroid.model.PaymentResult
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.util.FormatUtils
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.financialservice.chargephone.ChargePhoneStepsActivity
import com.meltetra.bRendimentoAgil.databinding.ChargePhoneStepTwoBinding
import com.meltetra.bRendimentoAgil.enums.ActionTypes
import com.meltetra.bRendimentoAgil.fragment.paybill.PayBillAuthenticator
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.squareup.picasso.Picasso
import java.util.Locale

class ChargePhoneFragment2 : Fragment() {

    private lateinit var binding: ChargePhoneStepTwoBinding

    /**
     * Taken from the activity's address each time the fragment becomes visible; null when there is
     * none, which leaves zipCode, complement and street null in the submitted action.
     */
    private var selectedRecharge: Address? = null
    /**
     * Both stay null until a plan is picked in the context menu; isValueChosen in validateForm is
     * what keeps submitCharge from running before that.
     */
    private var selectedAmount: String? = null
    private var selectedPlanCode: String? = null

    /**
     * Argument order must match what executeAction expects for STEP_THREE. For the text "(11)
     * 91234-5678", the cleaned phone is "11 91234-5678" minus the dash, i.e. "11 912345678",
     * because trim only removes the ends. substring(1, 3) yields "11". That substring throws if
     * the text is shorter than 3 characters.
     */
    private fun submitCharge() {
        (activity as ChargePhoneStepsActivity).executeAction(
            ActionTypes.ProcessStep.STEP_THREE,
            ActionTypes.PhoneAction.CHARGE_PHONE,
            null,
            binding.cardPasswordEdit.text.toString(),
            selectedAmount,
            "false",
            if (binding.addFavoriteSwitch.isChecked) "true" else "false",
            binding.phoneChargeEdit.text.toString().replace("(", "").replace(")", "").replace("-", "").trim { it <= ' ' },
            binding.phoneChargeEdit.text.toString().substring(1, 3),
            selectedRecharge?.zipCode,
            selectedPlanCode,
            selectedRecharge?.complement,
            if (binding.addFavoriteSwitch.isChecked) {
                // With the favorite switch on, the typed favorite name takes this slot; otherwise
                // the Address street is sent.
                binding.nameFavoriteEdit.text.toString()
            } else {
                selectedRecharge?.street
            }
        )
    }

    /**
     * Reports a missing connection with a snackbar instead of sending the request, so nothing is
     * loaded in that case.
     */
    private fun loadValues(ddd: String, number: String) {
        if (DeviceUtil.isNetworkConnected(context)) {
            (activity as ChargePhoneStepsActivity).executeAction(ActionTypes.ProcessStep.STEP_TWO, ActionTypes.PhoneAction.LOAD_VALUES, null, ddd, number)
        } else {
            (activity as ChargePhoneStepsActivity).showSnackbar((activity as ChargePhoneStepsActivity).rootLayout, getString(R.string.error_conn))
        }
    }

    /**
     * Checks run in order and the first match wins, so a name containing several of these
     * substrings gets the earliest one's icon. A null or unmatched name falls through to the
     * undefined icon.
     */
    private fun getCarrierIcon(carrier: String?): Int {
        carrier?.let {
            if (it.uppercase(Locale.ROOT).contains("NEXTEL")) {
                return R.drawable.icon_financial_services_reload_cellphone_telecom_nextel
            }

            if (it.uppercase(Locale.ROOT).contains("OI")) {
                return R.drawable.icon_financial_services_reload_cellphone_telecom_oi
            }

            if (it.uppercase(Locale.ROOT).contains("TIM")) {
                return R.drawable.icon_financial_services_reload_cellphone_telecom_tim
            }

            if (it.uppercase(Locale.ROOT).contains("VIVO") || it.contains("TELEFONICA")) {
                return R.drawable.icon_financial_services_reload_cellphone_telecom_vivo
            }

            if (it.uppercase(Locale.ROOT).contains("CLARO")) {
                return R.drawable.icon_financial_services_reload_cellphone_telecom_claro
            }
        }

        return R.drawable.icon_statement_undefined
    }

    /**
     * The loop does not break, so when several plans share the label the last one's code wins.
     * Returns null when the list is null or nothing matches.
     */
    private fun findPlanCode(label: String): String? {
        var code: String? = null
        if (getPlanList() != null) {
            for (it in getPlanList()!!) {
                if (it.reference == label) {
                    code = it.code
                }
            }
        }
        return code
    }

    /**
     * Read from the activity on every call, so it reflects whatever values the latest LOAD_VALUES
     * produced.
     */
    private fun getPlanList(): List<PaymentResult>? = (activity as ChargePhoneStepsActivity).paymentResults

    /**
     * As in findPlanCode, the last matching plan wins. The message text then loses its final
     * character: a message of length 6 gives its first 5 characters.
     */
    private fun findAmount(label: String): String {
        var amount: String = ""
        if (getPlanList() != null) {
            for (it in getPlanList()!!) {
                if (it.reference == label) {
                    amount = it.message.toString()
                }
            }
        }
        return amount.substring(0, amount.length - 1)
    }

    /**
     * Both branches run the same phone and value checks, and only the favorite branch also
     * requires a name. The first failing check is reported through onFailure. Because &&
     * short-circuits, the password is not checked when the name fails.
     */
    private fun validateForm(): Boolean {
        if (binding.addFavoriteSwitch.isChecked) {
            if (FieldValidator.isValidCellphone(FormatUtils.stripPhoneMask(binding.phoneChargeEdit.text.toString()))) {
                if (isValueChosen()) {
                    return FieldValidator.validateRequired(binding.nameFavoriteEdit, getString(R.string.name_charge_error)) &&
                            FieldValidator.validateRequired(binding.cardPasswordEdit, getString(R.string.password_charge_error))
                } else {
                    (activity as ChargePhoneStepsActivity).onFailure(getString(R.string.value_charge_error))
                }
            } else {
                (activity as ChargePhoneStepsActivity).onFailure(getString(R.string.msg_invalid_phone))
            }
        } else {
            if (FieldValidator.isValidCellphone(FormatUtils.stripPhoneMask(binding.phoneChargeEdit.text.toString()))) {
                if (isValueChosen()) {
                    return FieldValidator.validateRequired(binding.cardPasswordEdit, getString(R.string.password_charge_error))
                } else {
                    (activity as ChargePhoneStepsActivity).onFailure(getString(R.string.value_charge_error))
                }
            } else {
                (activity as ChargePhoneStepsActivity).onFailure(getString(R.string.msg_invalid_phone))
            }
        }
        return false
    }

    /**
     * The button text starts with the "choose" prompt until onContextItemSelected replaces it with
     * a plan title.
     */
    private fun isValueChosen(): Boolean = !binding.chargeValueButton.text.toString().startsWith(getString(R.string.choose))

    private fun onConfirmClick() {
        if (validateForm()) {
            if (DeviceUtil.isNetworkConnected(context)) {
                // A missing context or preference gives null, and toBoolean on null is false, so
                // the PIN step is skipped.
                val requestPinCode = context?.let { SharedPrefsHelper.getString(it, "exigeToken") }.toBoolean()

                if (requestPinCode) {
                    val authenticator =
                        PayBillAuthenticator(activity as AppCompatActivity, getString(R.string.label_charge))
                    // submitCharge runs only from this callback, after the authenticator accepts
                    // the typed password as a PIN.
                    authenticator.validatePin(binding.cardPasswordEdit.text.toString()) {
                        submitCharge()
                    }
                } else {
                    submitCharge()
                }
            } else {
                (activity as ChargePhoneStepsActivity).showSnackbar((activity as ChargePhoneStepsActivity).rootLayout, getString(R.string.error_conn))
            }
        }
    }

    /**
     * Reads binding, so it requires onCreateView to have run before the fragment is shown as
     * visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            selectedRecharge = (activity as ChargePhoneStepsActivity).address
            // Cleared first so a previous visit's number does not remain when the new Address has
            // no state.
            binding.phoneChargeEdit.setText("")
            if (selectedRecharge?.state != null) {
                // The Address state value becomes the phone text with its parentheses and dashes
                // removed. Its zipCode is then passed to loadValues as the first argument,
                // together with the text between the parentheses.
                binding.phoneChargeEdit.setText(selectedRecharge!!.state?.replace("(", "")?.replace(")", "")?.replace("-", ""))
                selectedRecharge?.let {
                    it.zipCode?.run {
                        loadValues(
                            this,
                            FormatUtils.extractBetween(binding.phoneChargeEdit.text.toString(), "(", ")")
                        )
                    }
                }
                // The favorite option is hidden whenever a stored Address supplied the phone.
                binding.addFavoriteLayout.visibility = View.GONE
            } else {
                // Stays disabled until onTextChanged sees a complete, valid phone.
                binding.chargeValueButton.isEnabled = false
            }

            // The Address zipCode is what getCarrierIcon matches against.
            Picasso.get().load(getCarrierIcon(selectedRecharge?.zipCode))
                .placeholder(R.drawable.icon_statement_undefined)
                .error(R.drawable.icon_statement_undefined)
                .into(binding.operatorImage)

            activity?.setTitle(getString(R.string.charge_phone_payment_service_title))
            binding.cardNumberText.text = (activity as ChargePhoneStepsActivity).getPreference("proxy")

            (activity as ChargePhoneStepsActivity).locale = selectedRecharge?.complement
        }
    }

    /**
     * Every menu item carries the button's id (see onCreateContextMenu), so the clicked title
     * alone identifies the plan. Setting the text also makes isValueChosen true.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btnChargeValue -> {
                binding.chargeValueButton.text = item.title
                selectedAmount = findAmount(item.title.toString())
                selectedPlanCode = findPlanCode(item.title.toString())
                binding.chargeValueButton.error = null
            }
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChargePhoneStepTwoBinding.inflate(inflater)
        // The menu opens only after validatePhone passes, so no values are offered for an empty or
        // invalid number.
        binding.chargeValueButton.setOnClickListener {
            if (validatePhone()) {
                it.showContextMenu()
            }
        }
        binding.nextStepButton.setOnClickListener { onConfirmClick() }

        registerForContextMenu(binding.chargeValueButton)

        // Checa valores para exibir componentes
        binding.addFavoriteSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.nameFavoriteLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        return binding.root
    }

    /**
     * Builds one item per plan reference, all sharing the button's id. An empty or null list
     * leaves the menu empty.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        if (v.id == R.id.btnChargeValue) {
            val items = getPlanList()

            if (items?.isNotEmpty() == true) {
                val menuItems = arrayOfNulls<String>(items.size)
                for (i in items.indices) {
                    menuItems[i] = items[i].reference
                }

                for (menuItem: String? in menuItems) {
                    menu.add(Menu.NONE, v.id, Menu.NONE, menuItem)
                }

                // Each item gets a direct listener that routes to onContextItemSelected and
                // reports the click as handled.
                val listener = MenuItem.OnMenuItemClickListener { item ->
                    onContextItemSelected(item)
                    true
                }

                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    item.setOnMenuItemClickListener(listener)
                }
            }
        }
    }

    /**
     * validateRequired runs first so an empty field gets the required-field message. isValidPhone
     * then checks the masked text, whereas validateForm checks the stripped text with
     * isValidCellphone.
     */
    private fun validatePhone(): Boolean {
        return FieldValidator.validateRequired(binding.phoneChargeEdit, getString(R.string.phone_attendance_error)) &&
                FieldValidator.isValidPhone(binding.phoneChargeEdit.text.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the watcher below, so the mask watcher is attached first.
        binding.phoneChargeEdit.addTextChangedListener(FieldValidator.addPhoneWatcher(binding.phoneChargeEdit))

        binding.phoneChargeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                charSequence?.apply {
                    // A masked number such as "(11) 9123-4567" has 14 characters. Any other length
                    // clears the error instead of validating.
                    if (length == 14) {
                        if (FieldValidator.isValidPhone(binding.phoneChargeEdit.text.toString())) {
                            selectedRecharge?.zipCode?.let {
                                // With no selected recharge, or one without a carrier, nothing is
                                // loaded but the value button is still enabled.
                                loadValues(it,
                                    FormatUtils.extractBetween(binding.phoneChargeEdit.text.toString(), "(", ")")
                                )
                            }
                            binding.chargeValueButton.isEnabled = true
                            registerForContextMenu(binding.chargeValueButton)
                        } else {
                            binding.phoneChargeEdit.error = getString(R.string.invalid_phone)
                        }
                    } else {
                        binding.phoneChargeEdit.error = null
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }
}
