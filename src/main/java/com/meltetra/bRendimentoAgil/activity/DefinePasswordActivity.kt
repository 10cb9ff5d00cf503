/*
 * Screen for defining a card password or starting password recovery. The define button checks
 * connectivity and four required fields, then passes their texts to fetchPrimaryStatus. The
 * recover link passes only the card number to lookupCard. Results come back through the view
 * model's observed values. Card info opens SendPasswordDialog with this activity passed in, and
 * its onToggle callback starts fetchSecondaryStatus. Every error and message value ends in
 * onFailure or onMessage, which dismiss loading and show an alert.
 */
package com.meltetra.bRendimentoAgil.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.contract.ToggleListener
import br.com.solvezo.sdkandroid.model.ContactInfo
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ActivityDefinePasswordBinding
import com.meltetra.bRendimentoAgil.fragment.dialog.SendPasswordDialog
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.viewmodel.DefinePasswordViewModel

class DefinePasswordActivity : BaseActivity(), MessageView, CompleteListener, ToggleListener {

    private lateinit var binding: ActivityDefinePasswordBinding
    /**
     * Built lazily on first access, because the factory needs application. The provider reuses a
     * stored instance across configuration changes, so create only runs when none exists.
     */
    private val viewModelDelegate: DefinePasswordViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds only because the provider is always asked for
                // DefinePasswordViewModel.
                return DefinePasswordViewModel(application) as T
            }
        })[DefinePasswordViewModel::class.java]
    }

    companion object {
        const val BUNDLE_TYPE = "DefinePasswordActivity.BUNDLE_TYPE"
        const val MODE_CREATE = 1
        const val MODE_RESET = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be set before setupListeners and observeViewModel, since both read it.
        binding = ActivityDefinePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        binding.btnConfirmFormDefinePass.setOnClickListener(View.OnClickListener { this.onDefineClicked(it) })

        binding.txtForgetPassword.setOnClickListener(View.OnClickListener { this.onRecoverClicked(it) })
    }

    private fun onDefineClicked(v: View) {
        // When offline, only a snackbar is shown and no field is validated.
        if (DeviceUtil.isNetworkConnected(contextBase)) {
            // && short-circuits, so validation stops at the first empty field and later validators
            // are not called. Only emptiness is checked here.
            val valid =
                FieldValidator.validateRequired(
                    binding.edtCardNumberDefinePass,
                    getString(R.string.cardnumber_define_pass_error)
                ) &&
                FieldValidator.validateRequired(
                    binding.edtPasswordCardDefinePass,
                    getString(R.string.passwordcard_define_pass_error)
                ) &&
                FieldValidator.validateRequired(
                    binding.edtPasswordDefinePass,
                    getString(R.string.password_define_pass_error)
                ) &&
                FieldValidator.validateRequired(
                    binding.edtConfirmPasswordDefinePass,
                    getString(R.string.confirm_password_define_pass_error)
                )

            if (valid) {
                // The observers below call dismissLoading once a result or error arrives.
                showMessage(null, getString(R.string.wait))
                // Array order is card number, card password, new password, confirmation; it is
                // spread into the vararg in exactly that order.
                viewModel.fetchPrimaryStatus(
                    *arrayOf(
                        binding.edtCardNumberDefinePass.text.toString(),
                        binding.edtPasswordCardDefinePass.text.toString(),
                        binding.edtPasswordDefinePass.text.toString(),
                        binding.edtConfirmPasswordDefinePass.text.toString()
                    )
                )
            }
        } else {
            showSnackbar(
                binding.root, getString(R.string.error_conn)
            )
        }
    }

    private fun onRecoverClicked(v: View) {
        // Only an exactly empty string is caught; a field holding just spaces goes on to
        // lookupCard.
        if (binding.edtCardNumberDefinePass.text.toString() == "") {
            showAlertDialog(
                getString(R.string.alert),
                "Para resgate de senha preencha o número de série do seu cartão ou conta"
            )
        } else {
            showMessage(null, getString(R.string.wait))
            viewModel.lookupCard(binding.edtCardNumberDefinePass.text.toString())
        }
    }

    private fun observeViewModel() {
        // Observing with this as owner ties delivery to the activity lifecycle and removes the
        // observers on destroy. Three error sources all lead to onFailure, and both message
        // sources lead to onMessage.
        viewModel.cardInfo.observe(this, Observer(this::onDialogModelObserved))
        viewModel.primaryError.observe(this, Observer(this::onPrimaryErrorObserved))
        viewModel.primaryMessage.observe(this, Observer(this::onPrimaryMessageObserved))
        viewModel.secondaryError.observe(this, Observer(this::onSecondaryErrorObserved))
        viewModel.secondaryMessage.observe(this, Observer(this::onSecondaryMessageObserved))
        viewModel.lookupError.observe(this, Observer(this::onWarningAlertObserved))
    }

    private fun onDialogModelObserved(d: ContactInfo) {
        showResultDialog(d)
    }

    private fun onPrimaryErrorObserved(msg: String?) {
        onFailure(msg)
    }

    private fun onPrimaryMessageObserved(msg: String?) {
        onMessage(msg)
    }

    private fun onSecondaryErrorObserved(msg: String?) {
        onFailure(msg)
    }

    private fun onSecondaryMessageObserved(msg: String?) {
        onMessage(msg)
    }

    private fun onWarningAlertObserved(msg: String?) {
        onFailure(msg)
    }

    /**
     * The dialog is shown before dismissLoading, so the loading state ends only once the card info
     * has produced a dialog.
     */
    private fun showResultDialog(contact: ContactInfo) {
        SendPasswordDialog.show(
            supportFragmentManager,
            contact,
            this
        )
        dismissLoading()
    }

    private val viewModel: DefinePasswordViewModel
        get() = viewModelDelegate

    private fun noOp() {
    }

    /**
     * Shared by the primary, secondary and lookup error observers, so the alert cannot tell which
     * request failed.
     */
    override fun onFailure(message: String?) {
        dismissLoading()
        showAlertDialog(getString(R.string.alert), message)
    }

    override fun onComplete() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button finishes the screen, yet super's result is still returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Unlike onFailure, the activity itself is passed to showAlertDialog.
     */
    override fun onMessage(message: String?) {
        dismissLoading()
        showAlertDialog(null, message, this)
    }

    /**
     * The card number is read from the field when the toggle fires. For example, on=true and
     * isEditing=false send [card number, "true", "false"].
     */
    override fun onToggle(on: Boolean, isEditing: Boolean) {
        showMessage(null, getString(R.string.wait))
        viewModel.fetchSecondaryStatus(
            *arrayOf(
                binding.edtCardNumberDefinePass.text.toString(),
                on.toString(),
                isEditing.toString()
            )
        )
    }
}
