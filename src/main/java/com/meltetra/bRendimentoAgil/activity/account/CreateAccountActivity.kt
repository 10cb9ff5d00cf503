/*
 * Runs the account-creation form, optionally prefilled from a FormConfig passed in the launching
 * intent, and hands the validated fields to CreateAccountViewModel. onCreate must bind the layout
 * before initViews and observeViewModel touch the views. The confirm button checks connectivity,
 * then validateForm, then sends the fields to the view model. The view model's error and message
 * LiveData come back through onFailure and onMessage, and a message alert can close the screen
 * through onComplete.
 */
package com.meltetra.bRendimentoAgil.activity.account

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.model.FormConfig
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ActivityCreateAccountBinding
import com.meltetra.bRendimentoAgil.fragment.dialog.EulaDialogFragment
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.viewmodel.CreateAccountViewModel

class CreateAccountActivity : BaseActivity(), View.OnClickListener, MessageView, CompleteListener {
    /*     Views    */
    private lateinit var binding: ActivityCreateAccountBinding
    /**
     * Built lazily on first access, which happens in observeViewModel during onCreate; the factory
     * below supplies the application to the constructor.
     */
    private val viewModel by lazy { ViewModelProvider(this, AccountViewModelFactory(this))[CreateAccountViewModel::class.java] }
    private var itemCard: FormConfig? = null

    /*     Life cycle     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the extra is absent; a Serializable of another type would throw
        // ClassCastException here.
        itemCard = intent.getSerializableExtra(EXTRA_ITEM_CARD) as FormConfig?
        setupToolbarTypeface()
        enableHomeButton()
        initViews()
        observeViewModel()
    }

    /*     Setup Views    */
    private fun initViews() {
        binding.btnConfirmFormAccount.setOnClickListener(this)
        // Android drops touches on these views while another visible window covers them.
        binding.btnConfirmFormAccount.filterTouchesWhenObscured = true
        binding.txtUsageConditions.setOnClickListener(this)
        binding.txtUsageConditions.filterTouchesWhenObscured = true
        // With no FormConfig, the card number stays empty and the card password row stays visible.
        itemCard?.let {
            binding.edtCardNumberAccount.setText(it.title)
            if (!it.isEnabled) {
                binding.llCardPassword.visibility = View.GONE
            }
        }
    }

    /*     ViewModel Observers    */
    private fun observeViewModel() {
        viewModel.error.observe(this, ::forwardAlert)
        viewModel.message.observe(this, ::forwardMessage)
    }

    /*     CompleteListener    */
    override fun onComplete() {
        finish()
    }

    /*     onClick Implementation    */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnConfirmFormAccount -> {
                if (DeviceUtil.isNetworkConnected(contextBase)) {
                    if (validateForm()) {
                        // Null itemCard counts as no card, because null == true is false.
                        val hasCard = itemCard?.isEnabled == true
                        // The order is card number, card password, username, password,
                        // confirmation, email, then the acceptance flag, for example "0" when the
                        // box is unchecked. The card password is read even when its row is hidden.
                        val formData = arrayOf(
                            binding.edtCardNumberAccount.text.toString(),
                            binding.edtPasswordCardAccount.text.toString(),
                            binding.edtUsernameAccount.text.toString(),
                            binding.edtPasswordAccount.text.toString(),
                            binding.edtConfirmPasswordAccount.text.toString(),
                            binding.edtEmailAccount.text.toString(),
                            if (binding.ckbAccept.isChecked) "1" else "0"
                        )
                        // The spread operator passes the array as the view model's vararg strings.
                        viewModel.loadStatement(hasCard, *formData)
                    }
                } else {
                    showSnackbar(binding.root, getString(R.string.error_conn))
                }
            }

            R.id.txtUsageConditions -> {
                EulaDialogFragment.showEulaDialog(applicationContext, supportFragmentManager)
            }
        }
    }

    /*     Toolbar Implementation    */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Calls super even after finish so the base class can still handle the item.
        return super.onOptionsItemSelected(item)
    }

    /*     MessageView Implementation    */
    private fun forwardAlert(message: String?) {
        onFailure(message)
    }

    override fun onFailure(message: String?) {
        dismissLoading()
        // dismissLoading runs first so any loading indicator is gone before the alert appears.
        showAlertDialog(getString(R.string.alert), message)
    }

    private fun forwardMessage(message: String?) {
        onMessage(message)
    }

    override fun onMessage(message: String?) {
        dismissLoading()
        // A null message only dismisses the loading; no dialog is shown.
        if (message != null) {
            // Passing this, whose onComplete calls finish, lets the alert close the screen.
            showAlertDialog(null, message, this)
        }
    }

    /*     Validations    */
    fun validateForm(): Boolean {
        // Checks stop at the first failure, so only one field is flagged per tap.
        val hasCard = itemCard?.isEnabled == true

        if (hasCard) {
            // With a card, the card number and card password are both required; otherwise only the
            // card number is.
            if (!FieldValidator.validateRequired(binding.edtCardNumberAccount, getString(R.string.cardnumber_account_error))) return false
            if (!FieldValidator.validateRequired(binding.edtPasswordCardAccount, getString(R.string.passwordcard_account_error))) return false
        } else {
            if (!FieldValidator.validateRequired(binding.edtCardNumberAccount, getString(R.string.cardnumber_account_error))) return false
        }

        if (!FieldValidator.validateRequired(binding.edtUsernameAccount, getString(R.string.username_account_error))) return false
        if (!FieldValidator.validateRequired(binding.edtPasswordAccount, getString(R.string.password_account_error))) return false
        if (!FieldValidator.validateRequired(binding.edtConfirmPasswordAccount, getString(R.string.confirm_password_account_error))) return false
        if (!FieldValidator.validateRequired(binding.edtEmailAccount, getString(R.string.email_account_error))) return false
        // The email format is checked only after the required check has passed.
        if (!FieldValidator.isValidEmail(binding.edtEmailAccount.text.toString())) {
            binding.edtEmailAccount.error = getString(R.string.invalid_email)
            return false
        }
        // The strings must match exactly, including case and whitespace.
        if (binding.edtPasswordAccount.text.toString() != binding.edtConfirmPasswordAccount.text.toString()) {
            showAlertDialog(getString(R.string.alert), "Senhas não estão compatíveis")
            return false
        }
        return true
    }

    /*     Companion Object    */
    companion object {
        /**
         * Key under which the launching intent must store the FormConfig read in onCreate.
         */
        const val EXTRA_ITEM_CARD = "itemCard"
    }

    /*     ViewModelFactory Implementation */
    private class AccountViewModelFactory(private val activity: CreateAccountActivity) : ViewModelProvider.Factory {
        /**
         * The factory ignores modelClass and always returns a CreateAccountViewModel, so it is
         * only valid for that class, as at its single use above.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CreateAccountViewModel(activity.application) as T
    }
}
