/*
 * Lets the user change the card password. It fills the card number from the "proxy" preference,
 * validates the three password fields, and sends them to SubmitViewModel together with the
 * "contraSenha" flag. The ViewModel's success and failure LiveData feed back into onMessage and
 * onFailure, and both dismiss the loading overlay shown on submit. Success shows an alert with
 * this activity as listener, whose onComplete finishes the screen. onCreate must inflate the
 * binding before observers and listeners are set, because every handler reads views through it.
 */
package com.meltetra.bRendimentoAgil.activity.password

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ChangeCardPasswordsBinding
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.viewmodel.SubmitViewModel

class ChangeCardPasswordsActivity : BaseActivity(), MessageView, CompleteListener {

    lateinit var binding: ChangeCardPasswordsBinding
    /**
     * Created on first access in observeViewModel. ViewModelProvider keeps the same instance
     * across activity recreation, so results of a running submit still reach the new observers.
     */
    private val viewModel: SubmitViewModel by lazy { ViewModelProvider(this, ViewModelFactory(this)).get(SubmitViewModel::class.java) }
    private var hasCardPassword = false

    /**
     * Ignores modelClass and always builds a SubmitViewModel, so the unchecked cast holds only
     * because this activity asks for that class alone.
     */
    private class ViewModelFactory(private val activity: ChangeCardPasswordsActivity) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SubmitViewModel(activity.application) as T
        }
    }

    private fun initViews() {
        binding.btnChangeCardPassword.setOnClickListener(::onConfirmClicked)
        binding.txtCardNumber.setText(getPreference("proxy"))
        // Only a stored value equal to "true", in any case, sets the flag. A missing key or "1"
        // leaves it false, which switches the label below.
        hasCardPassword = SharedPrefsHelper.getString(this, "contraSenha").toBoolean()
        if (!hasCardPassword) binding.txtPassword.setText(R.string.current_card_password)
    }

    private fun onConfirmClicked(v: View) {
        // The offline check runs before validation, so with no network no field errors are shown.
        if (!DeviceUtil.isNetworkConnected(contextBase)) {
            showSnackbar(binding.rootLayoutChangeCardPassword, getString(R.string.error_conn)); return
        }
        if (validateFields()) {
            // The loading overlay stays up until a success or failure message arrives; onFailure
            // and onMessage both dismiss it.
            showMessage(null, getString(R.string.wait))
            viewModel.submit(hasCardPassword,
                binding.edtCurrentCardPassword.text.toString(),
                binding.edtNewCardPassword.text.toString(),
                binding.edtConfirmNewCardPassword.text.toString())
        }
    }

    private fun observeViewModel() {
        viewModel.successMessage.observe(this) { msg -> handleSuccess(msg) }
        viewModel.failureMessage.observe(this) { msg -> handleError(msg) }
    }

    private fun handleSuccess(status: String?) { onMessage(status) }
    private fun handleError(message: String?) { onFailure(message) }

    /**
     * Stops at the first failing check, in this order: the three required fields, then equality,
     * then length. For example, new "123" with confirm "123" passes equality but fails on length
     * 3.
     */
    fun validateFields(): Boolean {
        return when {
            !FieldValidator.validateRequired(binding.edtCurrentCardPassword, getString(R.string.current_card_password_change_error)) -> false
            !FieldValidator.validateRequired(binding.edtNewCardPassword, getString(R.string.new_card_password_change_error)) -> false
            !FieldValidator.validateRequired(binding.edtConfirmNewCardPassword, getString(R.string.confirm_new_card_password_change_error)) -> false
            binding.edtNewCardPassword.text.toString() != binding.edtConfirmNewCardPassword.text.toString() -> {
                onFailure(getString(R.string.password_must_be_identical)); false
            }
            binding.edtNewCardPassword.text.toString().length < 4 -> {
                onFailure("A senha deve conter 4 caracteres"); false
            }
            else -> true
        }
    }

    override fun onFailure(message: String?) {
        dismissLoading()
        showSnackbar(binding.rootLayoutChangeCardPassword, message)
    }

    override fun onComplete() { finish() }
    override fun onMessage(message: String?) {
        dismissLoading()
        if (message != null) showAlertDialog(null, message, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeCardPasswordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarTypeface()
        enableHomeButton()
        observeViewModel()
        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
