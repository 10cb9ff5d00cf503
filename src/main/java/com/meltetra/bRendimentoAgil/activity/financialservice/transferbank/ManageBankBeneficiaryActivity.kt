/*
 * Lets the user add, edit or remove a bank transfer beneficiary. A beneficiary passed in the
 * intent switches the screen into edit mode and prefills the form. Each action button runs
 * onClick, which checks the network, validates the form, builds a Payment and hands it to
 * TransferViewModel with the matching BeneficiaryAction. The view model's failure and success
 * LiveData route back to onFailure and onMessage. Both documentTextWatcher and beneficiary are
 * shared state that the document toggles and the submit path rely on.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.transferbank

import android.os.Bundle
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.model.Payment
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ManageBankBeneficiaryBinding
import com.meltetra.bRendimentoAgil.enums.ActionTypes.BeneficiaryAction
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.DocumentValidator
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.util.ResourceUtil
import com.meltetra.bRendimentoAgil.viewmodel.TransferViewModel

class ManageBankBeneficiaryActivity : BaseActivity(), MessageView, View.OnClickListener,
    CompleteListener {
    /**
     * Null means a new beneficiary is being added. It is set once in onCreate from the intent
     * extra and later supplies the transactionId for submits.
     */
    private var beneficiary: Payment? = null
    /**
     * Holds the mask watcher that is currently attached, so a document-type toggle can detach
     * exactly that one before attaching a new mask.
     */
    private lateinit var documentTextWatcher: TextWatcher
    companion object {
        /**
         * The extra must carry a Serializable Payment, which onCreate reads back under this key.
         */
        const val EXTRA_ITEM_BENEFICIARY = "ItemBeneficiary"
    }

    override fun onFailure(message: String?) {
        dismissLoading()
        showAlertDialog(this.getString(R.string.alert), message)
    }

    override fun onMessage(message: String?) {
        dismissLoading()
        if (message != null) {
            // Passing this as callback makes dismissing a success message call onComplete,
            // which closes the screen.
            showAlertDialog(null, message, callback = this)
        }
    }

    override fun onComplete() {
        finish()
    }

    /**
     * Assigned in onCreate before setupViews runs, and every view access goes through it.
     */
    private lateinit var binding: ManageBankBeneficiaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManageBankBeneficiaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarTypeface()
        enableHomeButton()
        // A missing extra gives null and keeps add mode. An extra of another type would make this
        // cast throw.
        beneficiary = intent.getSerializableExtra(EXTRA_ITEM_BENEFICIARY) as Payment?
        beneficiary?.let {
            title = getString(R.string.edit_beneficiary_transfer_service_title)
        }
        // Must run after beneficiary is read because it prefills from it. observeViewModel is the
        // first use of viewModel, so it creates the lazy view model.
        setupViews()
        observeViewModel()
    }

    /**
     * Ignores modelClass and always builds a TransferViewModel. The unchecked cast holds only
     * because this screen requests nothing else.
     */
    class ViewModelFactory(private val activity: ManageBankBeneficiaryActivity) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TransferViewModel(activity.application) as T
        }
    }

    /**
     * Created on first access, which happens in observeViewModel during onCreate.
     */
    private val viewModel: TransferViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(this)
        ).get(TransferViewModel::class.java)
    }

    private fun setupViews() {

        // The default mask is the 11-digit personal (CPF) layout, matching the personal toggle.
        documentTextWatcher = FieldValidator.addMaskWatcher("###.###.###-##", binding.edtBeneficiaryDocument)
        binding.edtBeneficiaryDocument.addTextChangedListener(documentTextWatcher)


        binding.excludeBeneficiaryButton.setOnClickListener(this)
        binding.includeBeneficiaryButton.setOnClickListener(this)
        binding.saveBeneficiaryButton.setOnClickListener(this)
        binding.checkPersonalButton.setOnClickListener { switchToPersonalDocument(it) }
        binding.checkCompanyButton.setOnClickListener { switchToCompanyDocument(it) }

        // Preencher dados se for edição
        val beneficiaryItem = beneficiary
        if (beneficiaryItem != null) {
            binding.editLayout.visibility = View.VISIBLE
            binding.includeLayout.visibility = View.GONE
            with(beneficiaryItem) {
                binding.beneficiaryNameEditText.setText(merchantName)
                // The stored document lives in message and has its mask stripped on submit. An
                // unmasked 14-digit company number is longer than 11 and triggers this branch,
                // while an 11-digit personal number stays on the default mask. performClick runs
                // switchToCompanyDocument before setText, so the company mask formats the text.
                if (message.length > 11) {
                    binding.checkCompanyButton.performClick()
                }
                binding.edtBeneficiaryDocument.setText(message)
                // A null currency is passed as an empty string to the bank-name lookup.
                binding.bankCodeButton.text =
                    ResourceUtil.findBankName(
                        contextBase, currency ?: ""
                    )
                // Payment fields are reused as form storage: amount holds the agency and balance
                // holds the account, mirroring what onClick writes.
                binding.agencyEditText.setText(amount)
                binding.accountEditText.setText(balance)
            }
        }


        val bankArray = contextBase.resources.getStringArray(R.array.bank_list)
        val banksPopupMenu = PopupMenu(this, binding.bankCodeButton)
        // Group, item id and order all equal the array index, so menu items keep the array's
        // order.
        for (i in bankArray.indices) {
            banksPopupMenu.menu.add(i, i, i, bankArray[i])
        }

        binding.bankCodeButton.setOnClickListener {
            showBankMenu(
                banksPopupMenu,
                it
            )
        }
        banksPopupMenu.setOnMenuItemClickListener { onBankSelected(it) }
    }

    private fun showBankMenu(banksPopupMenu: PopupMenu, view: View) {
        banksPopupMenu.show()
    }

    private fun switchToPersonalDocument(view: View) {
        // The current text is captured so it can be set again after the mask swap, letting the new
        // watcher reformat it.
        val textValue = binding.edtBeneficiaryDocument.text
        binding.edtBeneficiaryDocument.removeTextChangedListener(documentTextWatcher)
        binding.documentLabel.text = getString(R.string.beneficiary_personal_document)
        documentTextWatcher = FieldValidator.addMaskWatcher("###.###.###-##", binding.edtBeneficiaryDocument)
        binding.edtBeneficiaryDocument.addTextChangedListener(documentTextWatcher)
        binding.edtBeneficiaryDocument.setText(textValue)
    }

    private fun switchToCompanyDocument(view: View) {
        val textValue = binding.edtBeneficiaryDocument.text
        binding.edtBeneficiaryDocument.removeTextChangedListener(documentTextWatcher)
        binding.documentLabel.text = getString(R.string.beneficiary_company_document)
        documentTextWatcher =
            FieldValidator.addMaskWatcher("##.###.###/####-##", binding.edtBeneficiaryDocument)
        binding.edtBeneficiaryDocument.addTextChangedListener(documentTextWatcher)
        binding.edtBeneficiaryDocument.setText(textValue)
    }

    private fun onBankSelected(menuItem: MenuItem): Boolean {
        // The chosen title becomes the button text, which hasNumericPrefix and the four-character
        // bank code in onClick both read.
        binding.bankCodeButton.text = menuItem.title.toString()
        return true
    }

    private fun observeViewModel() {
        // Failures go to onFailure, which always shows an alert titled R.string.alert. Successes
        // go to onMessage, which shows nothing for a null message.
        viewModel.transferFailure.observe(
            this
        ) { forwardAlert(it) }
        viewModel.transferSuccess.observe(
            this
        ) { forwardMessage(it) }
    }

    private fun forwardMessage(s: String?) {
        onMessage(s)
    }

    private fun forwardAlert(s: String?) {
        onFailure(s)
    }

    /**
     * Confere se campo Banco está preenchido com um número e não com uma letra ou nulo
     * ou seja, o usuário escolheu por meio do PopUpMenu (seletor)
     */
    private fun hasNumericPrefix(): Boolean {
        // For example, a label starting with "3" passes, while a label that begins with a letter
        // fails and blocks the submit.
        val bankCode = binding.bankCodeButton.text.toString()
        val prefix = bankCode.substring(0, 1)
        return Regex("[0-9]").matches(prefix)
    }

    private fun validateFields(): Boolean {

        if (!FieldValidator.validateRequired(
                binding.beneficiaryNameEditText,
                getString(R.string.beneficiary_name_error)
            )
        ) return false

        // The empty-field message follows the personal/company toggle, the same choice that picks
        // the mask.
        val documentEmptyErrorMessage = if (binding.checkPersonalButton.isChecked)
            getString(R.string.beneficiary_document_error)
        else
            getString(R.string.beneficiary_cnpj_document_error)
        if (!FieldValidator.validateRequired(
                binding.edtBeneficiaryDocument,
                documentEmptyErrorMessage
            )
        ) return false

        // The personal toggle picks CPF validation; anything else is validated as CNPJ. The masked
        // text is checked without its mask.
        val documentValid = if (binding.checkPersonalButton.isChecked)
            DocumentValidator.isValidCpf(binding.edtBeneficiaryDocument.text.toString())
        else
            DocumentValidator.isValidCnpj(binding.edtBeneficiaryDocument.text.toString().replace(Regex("\\D"), ""))

        // An invalid document is flagged here but does not stop the checks. Agency, account and
        // bank are still validated, and documentValid is returned only at the end.
        binding.edtBeneficiaryDocument.error = if (documentValid) null else "Número de documento inválido"

        if (!FieldValidator.validateRequired(
                binding.agencyEditText,
                getString(R.string.agency_error)
            )
        ) return false
        if (!FieldValidator.validateRequired(
                binding.accountEditText,
                getString(R.string.account_error)
            )
        ) return false

        // Shows friendly snackbar

        if (!hasNumericPrefix()) {
            // The bank error is shown both on the button and as a snackbar.
            binding.bankCodeButton.error = getString(R.string.bank_beneficiary_error)
            showSnackbar(
                binding.root, getString(R.string.bank_beneficiary_error)
            )
            return false
        }
        return documentValid
    }

    override fun onClick(v: View) {
        // The wait indicator appears only after the connectivity check passes. Every path that
        // does not submit then dismisses it.
        if (DeviceUtil.isNetworkConnected(contextBase)) {
            showMessage(null, getString(R.string.wait))

            if (validateFields()) {
                val beneficiaryData = Payment().apply {
                    // This is null when adding. When editing it carries over the original
                    // beneficiary's id.
                    transactionId = beneficiary?.transactionId
                    balance = binding.accountEditText.text.toString()
                    amount = binding.agencyEditText.text.toString()
                    // Mask characters are stripped, so "123.456.789-09" is stored as
                    // "12345678909". That length is what setupViews later uses to pick the mask.
                    message = binding.edtBeneficiaryDocument.text.toString()
                        .replace(".", "")
                        .replace("-", "")
                        .replace("/", "")
                    merchantName = binding.beneficiaryNameEditText.text.toString()
                    // Only the first four characters of the selected bank label are sent as the
                    // bank code. This relies on hasNumericPrefix having confirmed that a menu
                    // entry was chosen.
                    currency = binding.bankCodeButton.text.toString().substring(0, 4)
                    date = this@ManageBankBeneficiaryActivity.today
                }
                viewModel.run {
                    // The clicked button's id selects the action, while the same beneficiaryData
                    // is sent for exclude, include and save.
                    when (v.id) {
                        R.id.btnExcludeBeneficiary -> submitTransfer(
                            BeneficiaryAction.EXCLUDE_BENEFICIARY,
                            beneficiaryData
                        )
                        R.id.btnIncludeBeneficiary -> submitTransfer(
                            BeneficiaryAction.ADD_BENEFICIARY,
                            beneficiaryData
                        )
                        R.id.btnSaveBeneficiary -> submitTransfer(
                            BeneficiaryAction.EDIT_BENEFICIARY,
                            beneficiaryData
                        )

                    }
                }

            } else dismissLoading()
        } else {
            // Without a connection nothing is validated or submitted, and only the connection
            // snackbar is shown.
            dismissLoading()
            showSnackbar(
                binding.root, getString(R.string.error_conn)
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button closes the screen, and the item is still passed on to the
        // superclass afterwards.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun doNothing() = Unit
}
