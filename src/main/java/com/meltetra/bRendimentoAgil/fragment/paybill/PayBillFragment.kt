/*
 * Shows the second step of a bill payment wizard. When it becomes visible, it copies the host
 * activity's bill into the form. While the user edits, it keeps the total field recalculated from
 * bill value, fine, interest, fee and discount. On the pay button it validates the form,
 * optionally checks a PIN, and hands the field values to the host's processPayment for step three.
 * The bill field is set only in setUserVisibleHint and is read by validateForm and submitPayment,
 * so binding must already be inflated by onCreateView when the hint turns visible.
 */
package com.meltetra.bRendimentoAgil.fragment.paybill

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.solvezo.sdkandroid.model.Bill
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.util.FormatUtils
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.financialservice.paybill.PayBillStepsActivity
import com.meltetra.bRendimentoAgil.databinding.PayBillStepTwoBinding
import com.meltetra.bRendimentoAgil.enums.ActionTypes
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator

class PayBillFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: PayBillStepTwoBinding

    private var bill: Bill? = null

    private fun parseMoney(s: String): Double {
        return if (FormatUtils.normalizeAmount(s).replace(".", "").length > 5)
            s.replace(".", "").replace(",", ".").toDouble()
        else
            parseDecimal(FormatUtils.formatDecimal(s.replace(".", "").replace(",", ".")))
    }

    private fun parseDecimal(s: String) = FormatUtils.normalizeAmount(s).toDouble()

    /**
     * The nullable cast yields null while the fragment is detached, but throws ClassCastException
     * if the host is any other activity type.
     */
    private fun getPayBillActivity(): PayBillStepsActivity? {
        return activity as PayBillStepsActivity?
    }

    /**
     * Does nothing when detached. The fallbacks to bill values apply only when a field's text is
     * null; an empty field is still passed through normalizeDecimal. The typed due date is
     * converted from the Brazilian format to ISO date-time, and bill.observation, the same source
     * that prefills it, is the fallback.
     */
    private fun submitPayment() {
        val activity = getPayBillActivity() ?: return

        activity.processPayment(
            ActionTypes.WizardStep.STEP_THREE,
            ActionTypes.PaymentAction.PAY,
            bill?.code,
            activity.getPreference("documento"),
            binding.edtDescPayment.text.toString(),
            if (binding.edtDueDate.text != null) FormatUtils.brToIsoDateTime(binding.edtDueDate.text.toString())
                               else bill?.observation,
            if (binding.edtAmount.text != null) FormatUtils.normalizeDecimal(binding.edtAmount.text.toString())
                               else bill?.getTotal().toString(),
            if (binding.edtDiscount.text != null) FormatUtils.normalizeDecimal(binding.edtDiscount.text.toString())
                               else "0.00",
            FormatUtils.normalizeDecimal(binding.edtTaxaSolvezo.text.toString()),
            if (binding.txtJuros.text != null) FormatUtils.normalizeDecimal(binding.txtJuros.text.toString())
                               else "0.00",
            run {
                            if (binding.txtMulta.text != null) FormatUtils.normalizeDecimal(binding.txtMulta.text.toString())
                               else "0.00"
},
            binding.edtCardPassword.text.toString()
        )
    }

    /**
     * Runs on every visibility change. Only a true value reloads the bill from the host, and a
     * null bill leaves all fields as they were.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            bill = getPayBillActivity()?.bill

            bill?.let {
                // The bill value field shows the formatted amount, while edtAmount below gets
                // getTotal, so the two differ whenever getTotal adds charges to amount.
                val totalValue = FormatUtils.formatDecimal(it.amount)
                binding.txtCardNumber.setText(getPayBillActivity()?.getPreference("proxy"))
                binding.txtBarcode.setText(it.code)
                binding.txtTypePayment.setText(it.company)

                it.observation?.let { data ->
                    binding.edtDueDate.setText(FormatUtils.reformatDate(data))
                }

                binding.edtBillValue.setText(totalValue)
                // The fee field is filled from the bill's interest and the discount field from its
                // issuer. This happens before the discount watcher is attached, so it does not
                // recalculate the total.
                binding.edtTaxaSolvezo.setText(it.interest?.let { v -> FormatUtils.formatDecimal(v) })
                binding.edtDiscount.setText(it.issuer?.let { v -> FormatUtils.formatDecimal(v) })
                // Only the exact string "0.00" hides the tax row; "0", "0,00" or null leave it
                // visible.
                if (it.discount == "0.00") {
                    binding.llTaxBill.visibility = View.GONE
                }

                binding.edtAmount.setText(
                    FormatUtils.formatDecimal(it.getTotal().toString())
                )

                // The due date is editable only for bills flagged due. validateForm checks that
                // date only in that case.
                binding.edtDueDate.isEnabled = it.due
                // The bill value is editable only for bills flagged paid, and its recalculating
                // watcher is attached only in that case.
                binding.edtBillValue.isEnabled = it.paid

                if (binding.edtBillValue.isEnabled) {
                    binding.edtBillValue.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun afterTextChanged(s: Editable?) {}

                        // Each value has non-breaking spaces and "R$" stripped before parsing. For
                        // example, bill 100, multa 2, juros 1, taxa 3 and discount 5 give
                        // 100+2+1+3-5 = 101.0, whose toString is reformatted into edtAmount, which
                        // runs edtAmount's currency watcher.
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // Total = valor da conta + multa + juros + taxa - desconto
                            binding.edtAmount.setText(
                                FormatUtils.formatDecimal(
                                    (parseMoney(s.toString().replace("\u00a0", "").replace("R$", "")) +
                                            parseMoney(binding.txtMulta.text.toString().replace("\u00a0", "").replace("R$", "")) +
                                            parseMoney(binding.txtJuros.text.toString().replace("\u00a0", "").replace("R$", "")) +
                                            parseMoney(binding.edtTaxaSolvezo.text.toString().replace("\u00a0", "").replace("R$", "")) -
                                            parseMoney(binding.edtDiscount.text.toString().replace("\u00a0", "").replace("R$", ""))
                                            ).toString()
                                )
                            )
                        }
                    })
                }

                // Attached after the discount text was set at 83, so that prefill is not counted
                // twice; the initial total comes from getTotal instead.
                binding.edtDiscount.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {}

                    // The bill value is read from edtBillValue here, while the discount comes from
                    // s. An empty discount skips recalculation, so clearing the field leaves the
                    // last computed total in place.
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Total = multa + juros + taxa + valor da conta - desconto
                        if (s.isNotEmpty()) {
                            binding.edtAmount.setText(
                                FormatUtils.formatDecimal(
                                    (parseMoney(binding.txtMulta.text.toString().replace("\u00a0", "").replace("R$", "")) +
                                            parseMoney(binding.txtJuros.text.toString().replace("\u00a0", "").replace("R$", "")) +
                                            parseMoney(binding.edtTaxaSolvezo.text.toString().replace("\u00a0", "").replace("R$", "")) +
                                            parseMoney(binding.edtBillValue.text.toString().replace("\u00a0", "").replace("R$", "")) -
                                            parseMoney(s.toString().replace("\u00a0", "").replace("R$", ""))
                                            ).toString()
                                )
                            )
                        }
                    }
                })

                // Multa = expiration, Juros = discount
                binding.txtMulta.setText(FormatUtils.formatDecimal(it.expiration ?: "0"))
                // The payment due date label comes from reference, separate from the editable due
                // date filled from observation.
                binding.txtPaymentDueDate.setText(FormatUtils.reformatDate(it.reference))
                binding.txtJuros.setText(FormatUtils.formatDecimal(it.discount ?: "0"))
            }
        }
    }

    /**
     * A null bill counts as not due. Because && short-circuits, the password error appears only
     * once the description passes. For due bills, a present but invalid date sets invalid_due_date
     * on the field and returns false without checking the other fields.
     */
    fun validateForm(): Boolean {
        val isDue = bill?.due == true

        return if (isDue) {
            if (!FieldValidator.validateRequired(binding.edtDueDate, getString(R.string.due_date_error))) false
            else if (FieldValidator.isValidDate(binding.edtDueDate.text.toString()))
                FieldValidator.validateRequired(binding.edtDescPayment, getString(R.string.desc_payment_error)) &&
                        FieldValidator.validateRequired(binding.edtCardPassword, getString(R.string.password_card_error))
            else { binding.edtDueDate.error = getString(R.string.invalid_due_date); false }
        } else {
            FieldValidator.validateRequired(binding.edtDescPayment, getString(R.string.desc_payment_error)) &&
                    FieldValidator.validateRequired(binding.edtCardPassword, getString(R.string.password_card_error))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The mask and currency watchers are attached here, before setUserVisibleHint attaches the
        // total watchers. That order makes the currency watchers run first on each change.
        binding = PayBillStepTwoBinding.inflate(inflater)
        // Clicks are handled by this fragment's onClick, which checks the button id.
        binding.btnPayBill.setOnClickListener(this)

        // Aplica máscaras e formato monetário
        binding.edtDueDate.addTextChangedListener(FieldValidator.addMaskWatcher("##/##/####", binding.edtDueDate))
        binding.edtBillValue.addTextChangedListener(FieldValidator.addCurrencyWatcher(binding.edtBillValue))
        binding.edtTaxaSolvezo.addTextChangedListener(FieldValidator.addCurrencyWatcher(binding.edtTaxaSolvezo))
        binding.edtDiscount.addTextChangedListener(FieldValidator.addCurrencyWatcher(binding.edtDiscount))
        binding.edtAmount.addTextChangedListener(FieldValidator.addCurrencyWatcher(binding.edtAmount))

        return binding.root
    }

    /**
     * Checks run in order: network, then form validation, then the token preference. Only after
     * all pass is a payment attempted.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.btnPayBill) {
            if (DeviceUtil.isNetworkConnected(requireContext())) {
                if (validateForm()) {
                    // String.toBoolean is true only for "true", ignoring case, so any other stored
                    // value, or a missing one, skips the PIN step.
                    val exigeToken = SharedPrefsHelper.getString(requireContext(), "exigeToken")?.toBoolean() ?: false
                    if (exigeToken) {
                        // When a token is required, submission happens only inside the validatePin
                        // callback, and nothing is sent if the host is detached.
                        getPayBillActivity()?.let { activity ->
                            PayBillAuthenticator(activity, getString(R.string.pay))
                                .validatePin(binding.edtCardPassword.text.toString()) {
                                    submitPayment()
                                }
                        }
                    } else {
                        submitPayment()
                    }
                }
            } else {
                // The connection error is shown only when the host exposes a root view to anchor
                // the snackbar.
                getPayBillActivity()?.rootView?.let {
                    getPayBillActivity()?.showSnackbar(it, getString(R.string.error_conn))
                }
            }
        }
    }
}
