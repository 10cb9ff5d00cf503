/*
 * A screen that looks up a card by the serial typed into the proxy field and fills the name and
 * document fields from the returned Payment. When the button is pressed, it asks the view model to
 * load items for that card's token. The view model is created lazily through
 * BeneficiaryViewModelFactory, and its LiveData observers send every result back to this screen.
 * selectedItem fills the fields. itemError and itemListError open an alert dialog. itemDetail
 * opens a dialog that is given this activity as its CompleteListener, and onComplete finishes the
 * activity. The serial lookup and the button both check the network first and show a snackbar when
 * the device is offline.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.transfercard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ManageCardBeneficiaryBinding
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.viewmodel.ItemListViewModel
import br.com.solvezo.sdkandroid.model.Payment

class ManageCardBeneficiaryActivity : BaseActivity(), MessageView, View.OnClickListener,
    CompleteListener {

    /**
     * The first access happens in observeViewModel during onCreate. Because ViewModelProvider is
     * used, a recreated activity receives the same ItemListViewModel instance again.
     */
    private val viewModel: ItemListViewModel by lazy {
        ViewModelProvider(this, BeneficiaryViewModelFactory(this)).get(ItemListViewModel::class.java)
    }

    private lateinit var binding: ManageCardBeneficiaryBinding
    /**
     * This stays null until a lookup result arrives through selectedItem, and onClick refuses to
     * continue while it is null.
     */
    private var selectedBeneficiary: Payment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManageCardBeneficiaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()
        // The observers are registered before bindListeners attaches the watchers, so a lookup
        // started from the text field always has an observer waiting for its result.
        observeViewModel()
        bindListeners()
    }


    private fun bindListeners() {
        binding.proxyBeneficiaryEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A complete serial number has 13 characters
                if (s.length == 13) {
                    // The lookup fires only when the length becomes exactly 13. For example,
                    // typing a 14th character starts nothing new, but deleting back to 13 starts
                    // another lookup.
                    val network = DeviceUtil.isNetworkConnected(contextBase)
                    when (network) {
                        true -> {
                            viewModel.loadItemDetails(binding.proxyBeneficiaryEditText.text.toString())
                        }
                        false -> {
                            showSnackbar(binding.rootLayoutCardBeneficiary, getString(R.string.error_conn))
                        }
                    }
                }
            }
        })


        // The mask watcher is attached to the document field, so text set later by
        // fillBeneficiaryFields also passes through it.
        val documentWatcher = FieldValidator.addMaskWatcher(
            "###.###.###-##",
            binding.edtBeneficiaryDocument
        )
        binding.edtBeneficiaryDocument.addTextChangedListener(documentWatcher)

        binding.includeBeneficiaryButton.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // A loaded Payment fills the fields and then calls onFailure(null), which only dismisses
        // the loading indicator.
        viewModel.selectedItem.observe(this) { payment ->
            onBeneficiaryLoaded(payment)
        }

        //alert
        viewModel.itemError.observe(this) { itemErrorMessage ->
            onAlertReceived(itemErrorMessage)
        }

        //error
        viewModel.itemDetail.observe(this) { itemErrorMessage ->
            onMessageReceived(itemErrorMessage)
        }

        //error
        viewModel.itemListError.observe(this) { itemErrorList ->
            onErrorReceived(itemErrorList)

        }
    }

    private fun onBeneficiaryLoaded(payment: Payment) {
        showBeneficiary(payment)
        // A null message makes onFailure dismiss the loading indicator without opening a dialog.
        onFailure(null)
    }

    private fun onAlertReceived(message: String?) {
        onMessage(message)
    }

    private fun onMessageReceived(message: String?) {
        onFailure(message)
    }

    private fun onErrorReceived(message: String?) {
        onMessage(message)
    }

    /**
     * onClick continues only when this returns true for the serial field.
     */
    private fun validateSerialNumber(): Boolean =
        FieldValidator.validateRequired(
            binding.proxyBeneficiaryEditText,
            getString(R.string.number_serie_error)
        )

    private fun showBeneficiary(payment: Payment) {
        // LiveData observers already run on the main thread, and runOnUiThread runs the block
        // immediately in that case.
        runOnUiThread { fillBeneficiaryFields(payment) }
    }

    private fun fillBeneficiaryFields(payment: Payment) {
        selectedBeneficiary = payment
        binding.beneficiaryNameEditText.setText(payment.merchantName)
        // The document field is filled from payment.message.
        binding.edtBeneficiaryDocument.setText(payment.message)
    }

    /**
     * Unlike onFailure, this shows the alert dialog even when message is null.
     */
    override fun onMessage(message: String?) {
        dismissLoading()
        showAlertDialog(getString(R.string.alert), message)
    }

    /**
     * A non-null message opens a dialog tied to this activity, whose onComplete then finishes the
     * screen.
     */
    override fun onFailure(message: String?) {
        dismissLoading()
        if (message != null) {
            showAlertDialog(null, message, this)
        }
    }

    override fun onComplete() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // The home item finishes the activity, and the event still falls through to the
        // superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The checks run in a fixed order: network, then serial validation, then the button id, then
     * the selected beneficiary. For example, being offline with an empty serial shows only the
     * connection snackbar.
     */
    override fun onClick(view: View) {
        val network = DeviceUtil.isNetworkConnected(contextBase)
        when (network) {
            true -> {
                if (validateSerialNumber()) {
                    if (view.id == R.id.btnIncludeBeneficiary) {
                        if (selectedBeneficiary != null) {
                            // The call passes the card token of the looked-up Payment together
                            // with today.
                            viewModel.loadItems(selectedBeneficiary!!.cardToken, today)
                        } else {
                            showSnackbar(
                                binding.rootLayoutCardBeneficiary,
                                getString(R.string.fill_beneficiary_info_error)
                            )
                        }
                    }
                }
            }
            false -> {
                showSnackbar(binding.rootLayoutCardBeneficiary, getString(R.string.error_conn))
            }
        }

    }
}
