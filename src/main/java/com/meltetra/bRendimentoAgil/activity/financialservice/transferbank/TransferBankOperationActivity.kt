/*
 * Runs a bank-transfer screen for a beneficiary passed in as a serialized Payment extra. It shows
 * that beneficiary's details, offers account types in a popup menu, and asks TaxViewModel for a
 * tax when the card password field gains focus. The transfer button validates the fields and
 * checks the network, then submits through the same view model, with a PIN check first when the
 * stored "exigeToken" flag is true. Tax, error and success results arrive through LiveData
 * observers. A success dialog reports back to this activity, which then finishes.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.transferbank

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.model.Payment
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.util.FormatUtils
import br.com.concrete.canarinho.formatador.Formatador
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.TransferBankOperationBinding
import com.meltetra.bRendimentoAgil.fragment.paybill.PayBillAuthenticator
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.util.ResourceUtil
import com.meltetra.bRendimentoAgil.viewmodel.TaxViewModel

class TransferBankOperationActivity : BaseActivity(), MessageView, CompleteListener, View.OnFocusChangeListener {

    /**
     * Built on first access through the private factory below, so TaxViewModel receives the
     * application.
     */
    private val viewModel: TaxViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(TaxViewModel::class.java)
    }

    private lateinit var binding: TransferBankOperationBinding

    /**
     * Set from the intent in onCreate before setupViews reads it. Its currency, amount and balance
     * are shown as bank, agency and account and are sent unchanged on submit; when it is null,
     * nothing is shown and nulls are submitted.
     */
    private var beneficiary: Payment? = null

    private fun setupTextWatchers() {
        binding.edtValueTransfer.addTextChangedListener(FieldValidator.addCurrencyWatcher(binding.edtValueTransfer))
        binding.edtTax.addTextChangedListener(FieldValidator.addCurrencyWatcher(binding.edtTax))
        binding.edtAmount.addTextChangedListener(FieldValidator.addCurrencyWatcher(binding.edtAmount))
    }

    private fun setupViews() {
        // Checks run in order: field validation, then network, then the optional PIN check. With
        // no network an alert appears and nothing is submitted.
        binding.btnTransfer.setOnClickListener {
            if (validateFields()) {
                if (DeviceUtil.isNetworkConnected(contextBase)) {
                    showMessage(null, getString(R.string.wait))

                    // The PIN path runs only when the stored "exigeToken" text converts to true.
                    if (SharedPrefsHelper.getString(contextBase, "exigeToken").toBoolean()) {
                        val paymentAuthenticator =
                            PayBillAuthenticator(this, getString(R.string.transfer))
                        // submitTransfer is handed to validatePin as its callback rather than
                        // called directly.
                        paymentAuthenticator.validatePin(binding.edtCardPassword.text.toString()) {
                            submitTransfer()
                        }
                    } else {
                        submitTransfer()
                    }
                } else {
                    onFailure(getString(R.string.error_conn))
                }
            }
        }

        // Each item uses its array index as group, id and order. The chosen title becomes the
        // button text, which getAccountTypeValue maps back to a value.
        val data = contextBase.resources.getStringArray(R.array.account_types)
        val popup = PopupMenu(this, binding.btnAccountType)

        for (i in data.indices) {
            popup.menu.add(i, i, i, data[i])
        }

        binding.btnAccountType.setOnClickListener { popup.show() }
        popup.setOnMenuItemClickListener { item ->
            binding.btnAccountType.text = item.title
            true
        }

        registerForContextMenu(binding.btnAccountType)

        // Registering this activity means onFocusChange starts the tax calculation.
        binding.edtCardPassword.onFocusChangeListener = this
        binding.txtCardNumber.text = getPreference("proxy")

        beneficiary?.let {
            binding.txtBeneficiaryName.text = it.merchantName

            // Spaces are stripped before counting, so "123 456 789 01" becomes 11 characters and
            // is labeled CPF. Any length above 11 is labeled CNPJ, but only lengths of exactly 11
            // or 14 are formatted, so a 12-character value shows as CNPJ unformatted.
            var beneficiaryDocument = it.message.replace(" ", "")

            val document = when {
                beneficiaryDocument.length > 11 -> "CNPJ"
                else -> "CPF"
            }

            if (beneficiaryDocument.length == 11 || beneficiaryDocument.length == 14)
                beneficiaryDocument = Formatador.CPF_CNPJ.formata(beneficiaryDocument)

            binding.txtBeneficiaryDocumentTitle.text = document
            binding.txtBeneficiaryDocument.text = beneficiaryDocument
            // With a null currency, the bank text is set to null instead of looking up a name.
            binding.txtBank.text = it.currency?.let { bankId ->
                ResourceUtil.findBankName(contextBase, bankId)
            }

            binding.txtAgency.text = it.amount
            binding.txtAccount.text = it.balance
        }
    }

    private fun doNothing() {}

    private fun observeViewModel() {
        // A tax result fills the tax and total fields, then onMessage(null) only dismisses the
        // loading indicator.
        viewModel.tax.observe(this) {
            updateTax(it)
            onMessage(null)
        }
        // Error text goes through onFailure, which dismisses loading and shows it as an alert.
        viewModel.error.observe(this) { onFailure(it) }
        viewModel.success.observe(this) {
            // A success marks the balance as updated, and its message opens a dialog whose callback
            // is this activity, so onComplete closes the screen.
            setBalanceUpdated(true)
            onMessage(it)
        }
    }

    /**
     * An account type counts as chosen only when the button text matches a label and maps to a
     * non-empty value.
     */
    private fun hasAccountType(): Boolean {
        return getAccountTypeValue().isNotEmpty()
    }

    /**
     * Only a missing account type shows a snackbar here. The other two messages are passed to
     * validateRequired, and the password is checked only after the value passes.
     */
    private fun validateFields(): Boolean {
        if (hasAccountType()) {
            if (FieldValidator
                    .validateRequired(
                        binding.edtValueTransfer,
                        getString(R.string.value_benefit_error)
                    )
            ) {
                if (FieldValidator
                        .validateRequired(
                            binding.edtCardPassword,
                            getString(R.string.password_card_error)
                        )
                ) {
                    return true
                }
            }
        } else showSnackbar(binding.root, getString(R.string.account_type_error))

        return false
    }

    private fun updateTax(taxValue: String) {
        runOnUiThread {
            // Both decimal separators count as zero tax, and either hides the tax row. The tax
            // field and total are still filled in either case.
            if (taxValue == "0.00" || taxValue == "0,00")
                binding.llTax.visibility = View.GONE

            binding.edtTax.setText(taxValue)
            val val1 = FormatUtils.removeWhitespace(FormatUtils.normalizeDecimal(binding.edtValueTransfer.text.toString()))
            val val2 = FormatUtils.removeWhitespace(FormatUtils.normalizeDecimal(taxValue))
            binding.edtAmount.setText(FormatUtils.formatDecimal("${val1.toDouble() + val2.toDouble()}"))
        }
    }

    private fun submitTransfer() {
        viewModel.submitParams(
            beneficiary?.currency,
            beneficiary?.amount,
            beneficiary?.balance,
            FormatUtils.normalizeDecimal(binding.edtValueTransfer.text.toString()),
            FormatUtils.normalizeDecimal(binding.edtTax.text.toString()),
            binding.edtCardPassword.text.toString(),
            getAccountTypeValue()
        )
    }

    /**
     * Assumes account_types and account_types_value are index-aligned. Returns the value at the
     * index of the label equal to the button text, or "" before any choice.
     */
    private fun getAccountTypeValue(): String {
        val data = contextBase.resources.getStringArray(R.array.account_types)
        val values = contextBase.resources.getStringArray(R.array.account_types_value)
        val result: String

        for (i in data.indices) {
            if (data[i] == binding.btnAccountType.text.toString()) {
                result = values[i]
                return result
            }
        }

        return ""
    }

    private fun parseAmount(amount: String): Double {
        return FormatUtils.normalizeAmount(amount).toDouble()
    }

    /**
     * Dismisses any loading message first so the alert is not hidden behind it.
     */
    override fun onFailure(msg: String?) {
        dismissLoading()
        showAlertDialog(getString(R.string.alert), msg)
    }

    override fun onComplete() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TransferBankOperationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()

        // Must come before setupViews, which fills the beneficiary fields from this value.
        beneficiary = intent.getSerializableExtra(EXTRA_ITEM_BENEFICIARY) as Payment?

        // initialize
        setupTextWatchers()
        setupViews()
        observeViewModel()
    }

    /**
     * Tax is requested only when the password field gains focus and the transfer value passes its
     * required check. The loading message stays up until the tax or error observer dismisses it.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.edtCardPassword -> {
                if (FieldValidator
                        .validateRequired(
                            binding.edtValueTransfer,
                            getString(R.string.value_benefit_error)
                        )
                ) {
                    if (hasFocus) {
                        if (DeviceUtil.isNetworkConnected(contextBase)) {
                            showMessage(null, getString(R.string.wait))
                            viewModel.calculateTax(FormatUtils.normalizeDecimal(binding.edtValueTransfer.text.toString()))
                        } else showSnackbar(binding.root, getString(R.string.error_conn))
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // The super result is still returned after finish for the home item.
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null result only dismisses loading. Otherwise the dialog gets this activity as its
     * listener, so closing it leads to onComplete.
     */
    override fun onMessage(result: String?) {
        dismissLoading()

        if (result != null) showAlertDialog(null, result, this)
    }

    /**
     * Ignores modelClass and always builds a TaxViewModel, then casts it to T.
     */
    private class ViewModelFactory(private val activity: TransferBankOperationActivity) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TaxViewModel(activity.application) as T
        }
    }

    companion object {
        /**
         * The intent extra key read in onCreate for the serialized Payment beneficiary.
         */
        const val EXTRA_ITEM_BENEFICIARY = "ItemBeneficiary"
    }
}
