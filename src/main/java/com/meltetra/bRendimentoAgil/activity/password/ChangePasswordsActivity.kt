/*
 * Changes the user's electronic password. After a network check and field validation it sends the
 * "usuario" preference and the three entered passwords to BackupSubmitViewModel. The ViewModel
 * answers through successMessage and failureMessage LiveData. On success the new password is also
 * encrypted into the fingerprint proxy map before the alert appears; on failure a snackbar shows
 * the message. Both paths dismiss the loading overlay shown on submit, and the alert is given this
 * activity, whose onComplete finishes it. onCreate sets the binding before the observers and the
 * click listener, since all of them read views through it.
 */
package com.meltetra.bRendimentoAgil.activity.password

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ChangePasswordBinding
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import com.meltetra.bRendimentoAgil.util.BiometricCipher
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.util.biometrics.BiometricException
import com.meltetra.bRendimentoAgil.viewmodel.BackupSubmitViewModel

class ChangePasswordsActivity : BaseActivity(), MessageView, CompleteListener {
    lateinit var binding: ChangePasswordBinding
    private val viewModel: BackupSubmitViewModel by lazy { ViewModelProvider(this, ViewModelFactory(this)).get(BackupSubmitViewModel::class.java) }

    // Replaces this user's stored password in the fingerprint list with the encrypted new one.
    private fun saveProxyPassword(proxy: String?, password: String) {
        // Nothing is stored when biometrics are unavailable or no list has been saved yet. This
        // method never creates the map; it only updates an existing one.
        if (!BiometricCipher.isBiometricAvailable(this)) {
            return
        }
        val pref = TokenPreferenceKey.FINGERPRINT_PROXY_LIST
        if (!pref.isPresent()) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val proxyMap = pref.getObject(ProxyMapTypeToken().type) as HashMap<String, String>
        // A null user key skips the update. Otherwise an existing entry for the same key is
        // overwritten, so each user keeps one encrypted password.
        if (proxy != null) {
            try {
                proxyMap[proxy] = BiometricCipher().encrypt(password)
                pref.setObject(proxyMap)
            } catch (e: BiometricException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Supplies the generic HashMap type passed to getObject. Its nullable type arguments are cast
     * away to a non-null String map above.
     */
    private class ProxyMapTypeToken : TypeToken<HashMap<String?, String?>?>()

    private fun initViews() {
        binding.btnChangePassword.setOnClickListener(::onConfirmClicked)
        binding.txtCardNumber.setText(getPreference("proxy"))
    }

    private fun onConfirmClicked(v: View) {
        if (!DeviceUtil.isNetworkConnected(contextBase)) {
            showSnackbar(binding.rootLayoutChangePassword, getString(R.string.error_conn))
            return
        }
        if (validateFields()) {
            showMessage(null, getString(R.string.wait))
            viewModel.submitBackup(
                getPreference("usuario"),
                binding.edtCurrentPassword.text.toString(),
                binding.edtNewPassword.text.toString(),
                binding.edtConfirmNewPassword.text.toString()
            )
        }
    }

    private fun observeViewModel() {
        viewModel.successMessage.observe(this) { msg ->
            handleSuccess(msg)
        }
        viewModel.failureMessage.observe(this) { msg ->
            handleError(msg)
        }
    }

    private class ViewModelFactory(private val activity: ChangePasswordsActivity) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds BackupSubmitViewModel whatever modelClass asks for. The unchecked cast
            // holds only because this activity requests that class alone.
            return BackupSubmitViewModel(activity.application) as T
        }
    }

    private fun handleSuccess(status: String?) {
        // Reads the new password from the field when the answer arrives, not from the value
        // submitted, so it relies on the field still holding what was sent.
        saveProxyPassword(getPreference("usuario"), binding.edtNewPassword.text.toString())
        onMessage(status)
    }

    private fun handleError(message: String?) {
        onFailure(message)
    }

    /**
     * First failing rule wins; required-field checks show their own errors, the match and length
     * checks go through onFailure.
     */
    fun validateFields(): Boolean {
        return when {
            !FieldValidator.validateRequired(binding.edtCurrentPassword, getString(R.string.current_password_change_error)) -> {
                false
            }
            !FieldValidator.validateRequired(binding.edtNewPassword, getString(R.string.new_password_change_error)) -> {
                false
            }
            !FieldValidator.validateRequired(binding.edtConfirmNewPassword, getString(R.string.confirm_new_password_change_error)) -> {
                false
            }
            binding.edtNewPassword.text.toString() != binding.edtConfirmNewPassword.text.toString() -> {
                onFailure(getString(R.string.password_must_be_identical))
                false
            }
            // Length is checked after equality, so "abc" with "abc" reaches here and fails with
            // length 3, while "abcd" passes.
            binding.edtNewPassword.text.toString().length < 4 -> {
                onFailure("A senha deve conter ao menos 4 caracteres")
                false
            }
            else -> true
        }
    }

    override fun onFailure(message: String?) {
        dismissLoading()
        showSnackbar(binding.rootLayoutChangePassword, message)
    }

    override fun onComplete() {
        finish()
    }

    override fun onMessage(message: String?) {
        dismissLoading()
        if (message != null) showAlertDialog(null, message, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangePasswordBinding.inflate(layoutInflater)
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
