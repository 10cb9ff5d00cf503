/*
 * Collects email addresses and, for the bill passed in the intent, issues requestPaymentStatus on
 * PaymentViewModel with the bill's customer and each address, one after another. Addresses are
 * validated, kept free of duplicates and shown in a list backed by emails. Send requests the
 * address at emailIndex, and each success LiveData event runs onMessage, which moves to the next
 * address until the list ends. View model errors open an alert, and the address list and the bill
 * survive recreation through the saved instance state.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.paybill

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.model.Bill
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.adapter.lists.EmailListAdapter
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.DismissListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.SendReceiptBinding
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.viewmodel.PaymentViewModel

class PayBillSendReceiptActivity : BaseActivity(), MessageView, CompleteListener,
    DismissListener {
    /**
     * Addresses in the order they were added; the adapter holds this same list object, so
     * replacing the list also requires a new adapter.
     */
    private var emails = ArrayList<String>()
    /**
     * Position in emails of the address being sent; it goes back to 0 once the whole list is done.
     * With three addresses, index 0 is sent, then each success raises it to 1 and 2, and 3 reaches
     * size and ends the run.
     */
    private var emailIndex = 0
    private var itemBill: Bill? = null
    private var emailAdapter: EmailListAdapter? = null
    /**
     * Created on first use in observeViewModel through ViewModelFactory, which always builds a
     * PaymentViewModel.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelFactory(this)).get(PaymentViewModel::class.java) }
    lateinit var binding: SendReceiptBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SendReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()

        initAdapter()
        setupListeners()
        observeViewModel()
        // Read from the launching intent; a saved state in the block below overrides it.
        this.itemBill = this.intent.getSerializableExtra(EXTRA_ITEM_BILL) as Bill?

        savedInstanceState?.let { bundle ->
            this.emails = bundle.getSerializable(EXTRA_EMAILS_LIST) as ArrayList<String>
            this.itemBill = bundle.getSerializable(EXTRA_ITEM_BILL) as Bill?
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // initAdapter in onCreate bound the adapter to a fresh list before emails was replaced
        // from the bundle, so a new adapter over the restored list is bound here.
        this.emails = savedInstanceState.getSerializable(EXTRA_EMAILS_LIST) as ArrayList<String>
        emailAdapter = EmailListAdapter(emails, this)
        binding.lvEmailsToSend.adapter = emailAdapter
        this.itemBill = savedInstanceState.getSerializable(EXTRA_ITEM_BILL) as Bill?
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable(EXTRA_EMAILS_LIST, this.emails)
        outState.putSerializable(EXTRA_ITEM_BILL, this.itemBill)
    }

    override fun onFailure(message: String?) {
        this.showAlertDialog(getString(R.string.alert), message)
    }

    override fun onComplete() {
        finish()
    }

    override fun onDismiss() {
        binding.llListView.visibility = View.GONE
    }

    override fun onMessage(message: String?) {
        this.emailIndex++

        if (emailIndex < emails.size) {
            val email = emails[emailIndex]
            sendEmail(email)
        } else {
            dismissLoading()
            this.emailIndex = 0
            // No alert is shown when the last success carried no message, but the loading
            // indicator is dismissed either way.
            message?.let { this.showAlertDialog(null, message, this) }
        }
    }

    private fun observeViewModel() {
        this.viewModel.error.observe(this) { message -> onSendError(message) }
        this.viewModel.success.observe(this) { message -> onSendSuccess(message) }
    }

    private fun onSendSuccess(message: String?) {
        onMessage(message)
    }

    private fun onSendError(message: String?) {
        onFailure(message)
    }

    private fun validateEmailInput(): Boolean {

        // The required check runs first, so an empty field gets the need-email error rather than
        // the invalid-email one.
        val validRequired = FieldValidator.validateRequired(
            binding.edtEmailSendReceipt,
            getString(R.string.need_email_error)
        )

        if (!validRequired) {
            return false
        }

        val valid =
            FieldValidator.isValidEmail(binding.edtEmailSendReceipt.text.toString())

        if (!valid) {
            binding.edtEmailSendReceipt.error = getString(R.string.invalid_email)
            return false
        }

        return true
    }

    private fun sendEmail(email: String) {
        // Nothing is requested when itemBill or its customer is null. Otherwise the view model's
        // success or error LiveData decides the next step.
        itemBill?.customer?.let { this.viewModel.requestPaymentStatus(it, email) }
    }

    private fun initAdapter() {
        this.emails = ArrayList()
        emailAdapter = EmailListAdapter(emails, this)
    }

    private fun setupListeners() {
        binding.btnAddEmail.setOnClickListener { this.addEmailToList(it) }

        binding.btnSendReceipt.setOnClickListener { sendCurrentEmail(it) }

        binding.lvEmailsToSend.adapter = emailAdapter
    }

    private fun addEmailToList(view: View) {
        if(validateEmailInput()) {
            binding.llListView.visibility = View.VISIBLE

            val email = binding.edtEmailSendReceipt.text.toString()

            // A duplicate address is not added again: the field keeps its text and a toast reports
            // it, although the list container has already been made visible.
            if (!emails.contains(email)) {

                emails.add(email)

                emailAdapter?.notifyDataSetChanged()

                binding.edtEmailSendReceipt.setText("")

            } else Toast.makeText(
                contextBase,
                getString(R.string.email_included),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun sendCurrentEmail(view: View) {
        // An empty list only shows a toast. With no network, onFailure's alert is shown and
        // nothing is sent.
        if (emails.size > 0) {
            if (DeviceUtil.isNetworkConnected(contextBase)) {
                // Primeira chamada para sdk.

                showMessage(null, getString(R.string.sending_email))

                // Sending starts from the current emailIndex, which begins at 0. The rest of the
                // list is driven by onMessage.
                val email = emails[emailIndex]

                sendEmail(email)
            } else {
                onFailure(getString(R.string.error_conn))
            }
        } else {
            Toast.makeText(
                contextBase,
                getString(R.string.need_email_send_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun resetState() {

    }

    companion object {
        const val EXTRA_ITEM_BILL = "ItemBill"

        const val EXTRA_EMAILS_LIST = "EmailsList"
    }
}
