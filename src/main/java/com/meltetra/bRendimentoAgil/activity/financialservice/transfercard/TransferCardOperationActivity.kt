/*
 * Shows a card transfer form for the Payment passed in the launching intent and masks the three
 * money fields as currency. It drives a ValueViewModel in two rounds. When the password field
 * gains focus and a value is filled, the view model is asked for the tax, and its result fills the
 * tax and total fields. Confirming validates the fields and checks the network. When the
 * "exigeToken" preference parses as true, it checks the PIN before sending the card token, value,
 * tax and password. Each request first shows a wait message, and each result or error observer
 * dismisses it.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.transfercard

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.TransferCardOperationBinding
import com.meltetra.bRendimentoAgil.fragment.paybill.PayBillAuthenticator
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.viewmodel.ValueViewModel
import br.com.solvezo.sdkandroid.model.Payment
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.util.FormatUtils

class TransferCardOperationActivity : BaseActivity(), MessageView, CompleteListener, View.OnFocusChangeListener {

    companion object {
        /**
         * Intent extra key under which the caller puts a serializable Payment.
         */
        const val ITEM_BENEFICIARY_KEY = "ItemBeneficiary"
    }

    private lateinit var binding: TransferCardOperationBinding
    private var beneficiary: Payment? = null

    /**
     * Built on first use, which happens in observeViewModel during onCreate; ViewModelProvider
     * keeps the same instance across configuration changes of this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(this)
        )[ValueViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransferCardOperationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarTypeface()
        enableHomeButton()
        // The cast target is nullable, so a missing extra leaves beneficiary null rather than
        // throwing, and the card token is later sent as null.
        val modelPrize = (intent.getSerializableExtra(ITEM_BENEFICIARY_KEY) as Payment?)
        beneficiary = modelPrize
        setupMoneyMasks()
        configureViews()
        // Observers are attached last, after the fields they write into are masked and wired.
        observeViewModel()
    }

    private fun setupMoneyMasks() {
        binding.edtValueTransfer.addTextChangedListener(FieldValidator.addCurrencyWatcher(binding.edtValueTransfer))
        binding.edtTax.addTextChangedListener(FieldValidator.addCurrencyWatcher(binding.edtTax))
        binding.edtAmount.addTextChangedListener(FieldValidator.addCurrencyWatcher(binding.edtAmount))
    }

    private fun configureViews() {
        binding.btnTransfer.setOnClickListener { onConfirmClick() }
        binding.edtCardPassword.onFocusChangeListener = this
        // The card number shown is read from the "proxy" preference, not taken from the
        // beneficiary.
        binding.txtCardNumber.setText(getPreference("proxy"))

        // Configura o texto do número de série, se aplicável
        beneficiary?.let {
            binding.txtNumberSerie.text = it.cardToken
        }
    }

    private fun onConfirmClick() {
        // The network is checked before validation, so an offline device gets a snackbar and no
        // field errors. A connection lost after validation goes through onFailure and an alert
        // dialog instead.
        if (DeviceUtil.isNetworkConnected(contextBase)) {
            if (validateFields()) {
                if (DeviceUtil.isNetworkConnected(contextBase)) {
                    // parseBoolean yields true only for the text "true" in any letter case, so a
                    // missing or other value sends without a PIN check. When the check applies,
                    // the transfer is requested only from the callback.
                    if (java.lang.Boolean.parseBoolean(SharedPrefsHelper.getString(contextBase, "exigeToken"))) {
                        val authenticator = PayBillAuthenticator(
                            this,
                            getString(R.string.transfer)
                        )
                        authenticator.validatePin(binding.edtCardPassword.text.toString()) {
                            requestTransfer()
                        }
                    } else {
                        requestTransfer()
                    }
                } else {
                    onFailure(getString(R.string.error_conn))
                }
            }
        } else {
            showSnackbar(binding.rootLayoutCardTransfer, getString(R.string.error_conn))
        }
    }

    private fun observeViewModel() {
        // Calling onMessage(null) only dismisses the loading indicator and opens no dialog.
        viewModel.valueResultLiveData.observe(this) { tax ->
            updateTax(tax)
            onMessage(null)
        }
        // Errors from both the tax lookup and the send go to onFailure, which also dismisses the
        // wait message shown before each request.
        viewModel.valueStatusLiveData.observe(this) { error -> onFailure(error) }
        viewModel.sendResultLiveData.observe(this) { result ->
            setBalanceUpdated(true)
            // A successful send marks the balance as changed before showing the result.
            onMessage(result)
        }
        viewModel.sendStatusLiveData.observe(this) { error -> onFailure(error) }
    }

    /**
     * The && short-circuits, so the password check runs only when the value check passes.
     */
    private fun validateFields(): Boolean {
        return FieldValidator.validateRequired(
            binding.edtValueTransfer,
            getString(R.string.value_benefit_error)
        ) && FieldValidator.validateRequired(
            binding.edtCardPassword,
            getString(R.string.password_card_error)
        )
    }

    private fun updateTax(tax: String) {
        runOnUiThread { updateTaxAndAmount(tax, this) }
    }

    private fun updateTaxAndAmount(tax: String, activity: TransferCardOperationActivity) {
        // Only an exact "0.00" hides the tax row, and the tax and total are still written below.
        // Nothing here makes the row visible again.
        if (tax == "0.00") {
            activity.binding.llTaxCard.visibility = View.GONE
        }

        activity.binding.edtTax.setText(tax)
        // The total is value plus tax as doubles: a value of 100.00 and a tax of 2.50 give 102.5,
        // which formatDecimal renders for the field.
        activity.binding.edtAmount.setText(
            FormatUtils.formatDecimal(
                (activity.parseMoney(activity.binding.edtValueTransfer.text.toString()) + activity.parseMoney(
                    tax
                )).toString()
            )
        )
    }

    private fun requestTransfer() {
        runOnUiThread { sendTransferRequest() }
    }

    private fun sendTransferRequest() {
        showMessage(null, getString(R.string.wait))
        // Amounts are normalized from the masked text. The tax sent is whatever the tax field
        // holds, as last filled by updateTaxAndAmount.
        viewModel.sendValues(
            beneficiary?.cardToken,
            FormatUtils.normalizeAmount(binding.edtValueTransfer.text.toString()),
            FormatUtils.normalizeAmount(binding.edtTax.text.toString()),
            binding.edtCardPassword.text.toString(),
        )
    }

    private fun parseMoney(money: String): Double {
        return FormatUtils.normalizeAmount(money).toDouble()
    }

    override fun onFailure(error: String?) {
        dismissLoading()
        showAlertDialog(getString(R.string.alert), error)
    }

    override fun onComplete() {
        finish()
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v.id == R.id.edtCardPassword) {
            val isValid = FieldValidator.validateRequired(
                binding.edtValueTransfer,
                getString(R.string.value_benefit_error)
            )
            // The tax lookup runs every time the password field gains focus while the value is
            // valid, so refocusing repeats the request.
            if (isValid && hasFocus) {
                if (DeviceUtil.isNetworkConnected(contextBase)) {
                    showMessage(null, getString(R.string.wait))
                    viewModel.sendValue(FormatUtils.normalizeAmount(binding.edtValueTransfer.text.toString()))
                } else {
                    showSnackbar(binding.rootLayoutCardTransfer, getString(R.string.error_conn))
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home finishes the activity, but the call still falls through to super.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onMessage(message: String?) {
        dismissLoading()
        message?.let {
            // The dialog gets this activity as its CompleteListener; onComplete finishes the
            // screen.
            showAlertDialog(null, it, this)
        }
    }

    private class ViewModelFactory(private val activity: TransferCardOperationActivity) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a ValueViewModel built from the application whatever modelClass asks for;
            // the lazy viewModel requests only that class, and the cast is unchecked.
            return ValueViewModel(activity.application) as T
        }
    }
}
