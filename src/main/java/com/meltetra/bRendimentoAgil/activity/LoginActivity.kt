/*
 * Runs the login screen: it takes a username and password, passes them to LoginViewModel, and
 * reacts to the events and flags the view model posts back. When the device supports biometrics, a
 * map from username to encrypted password is loaded from
 * TokenPreferenceKey.FINGERPRINT_PROXY_LIST. A typed username found in that map opens the
 * BiometricCipher prompt, and onSucceeded decrypts the password into the field and reruns the
 * credential login. A successful login stores the encrypted password when the fingerprint switch
 * is on, then opens MainActivity with the card flags from the view model. Every change to the map
 * is written back to preferences at once.
 */
package com.meltetra.bRendimentoAgil.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.biometric.BiometricPrompt
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.reflect.TypeToken

import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.account.CheckCardActivity
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.LoginBinding
import com.meltetra.bRendimentoAgil.events.LoginEvent
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import com.meltetra.bRendimentoAgil.fragment.dialog.HelpDialog
import com.meltetra.bRendimentoAgil.util.BiometricCipher
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.util.biometrics.BiometricException
import com.meltetra.bRendimentoAgil.viewmodel.LoginViewModel

import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper

import java.util.HashMap

class LoginActivity : BaseActivity(), BiometricCipher.AuthCallback, MessageView {

    /**
     * An inline factory is used because LoginViewModel takes the Application in its constructor.
     * The lazy delegate first runs from observeViewModel in onCreate, which ties the view model to
     * this activity's store.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LoginViewModel(application) as T
            }
        })[LoginViewModel::class.java]
    }

    private lateinit var biometricUtils: BiometricCipher
    private var biometricAvailable = false
    /**
     * True while a login that uses a decrypted biometric password is in flight, so
     * saveBiometricCredentials skips encrypting that password and storing it again.
     */
    private var biometricLogin = false
    /**
     * Set only around changes the code makes to the fingerprint switch, so its listener ignores
     * them.
     */
    private var suppressCheckListener = false
    /**
     * Changes only when the user flips the switch by hand, because changes made through
     * setFingerprintCheckedSilently skip the listener that sets it.
     */
    private var fingerprintEnabled = false
    /**
     * Once a non-timeout prompt error sets this, startBiometricLogin stops opening the prompt for
     * the rest of this activity's life; nothing in this class clears it.
     */
    private var biometricFailed = false

    private lateinit var binding: LoginBinding

    private var showFinancialService = false
    private var showCardData = false

    /**
     * Maps a username to its encrypted password. It stays null when biometrics are unavailable, so
     * every use goes through a safe call.
     */
    private var savedCredentials: HashMap<String?, String?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        setupListeners()
        observeViewModel()
    }

    private fun setupViews() {
        biometricUtils = BiometricCipher()
        binding.versionNumber.text = "versão 3.5.21-prod"
        binding.forgotPasswordText.text = HtmlCompat.fromHtml(
            resources.getString(R.string.forgot_password), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // setupViews runs before setupListeners, so setting the remembered login here does not
        // fire the username watcher. An empty stored value leaves the field blank and focus
        // unchanged.
        if (hasFlag("rememberUserLogin")) {
            binding.rememberUserSwitch.isChecked = true
            val login = getPreference("usuario")
            if (login != "") {
                binding.usernameEdit.setText(login)
                binding.passwordEdit.requestFocus()
            }
        }
        biometricAvailable = BiometricCipher.isBiometricAvailable(this)
        if (!biometricAvailable) {
            binding.fingerprintView.visibility = View.GONE
        } else {
            // Carrega credenciais biométricas (mapa)
            val mapKey = TokenPreferenceKey.FINGERPRINT_PROXY_LIST
            // A missing key yields an empty map, so later puts have a map to write into.
            savedCredentials = if (mapKey.isPresent()) {
                mapKey.getObject<HashMap<String?, String?>>(StringMapTypeToken().type)
            } else {
                HashMap()
            }
            // When the remembered username has a saved entry, the prompt opens as soon as the
            // screen starts.
            if (hasBiometricCredentials()) {
                setFingerprintCheckedSilently(true)
                startBiometricLogin()
            }
        }
    }

    private fun setupListeners() {
        binding.loginButton.setOnClickListener { attemptLogin() }

        binding.forgotPasswordText.setOnClickListener {
            startActivity(Intent(this, DefinePasswordActivity::class.java).apply {
                putExtra("DefinePasswordActivity.BUNDLE_TYPE", 1)
            })
        }

        binding.tvHelp.setOnClickListener {
            HelpDialog.show(supportFragmentManager)
        }

        binding.tvFirstAccess.setOnClickListener {
            startActivity(Intent(this, CheckCardActivity::class.java))
        }

        binding.rememberUserSwitch.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefsHelper.putBoolean(contextBase, "rememberUserLogin", isChecked)
        }

        // Turning the switch off by hand forgets the saved password for the current username.
        // Turning it on only shows a warning; the password is stored later by
        // saveBiometricCredentials after a successful login.
        binding.fingerprintSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (suppressCheckListener) return@setOnCheckedChangeListener
            fingerprintEnabled = isChecked
            if (isChecked) {
                showAlertDialog(
                    getString(R.string.warning),
                    getString(R.string.fingerprint_info)
                )
            } else {
                resetLoginButton()
                removeBiometricCredential()
            }
        }

        // Returning false lets the keyboard go on with its default handling of the action after
        // the login attempt.
        binding.passwordEdit.setOnEditorActionListener { _: TextView?, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) attemptCredentialLogin()
            false
        }

        binding.usernameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Runs on every keystroke. As soon as the text equals a saved username, the switch is
            // ticked and the prompt opens. Otherwise the switch is cleared unless the user turned
            // it on by hand.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (hasBiometricCredentials()) {
                    setFingerprintCheckedSilently(true)
                    startBiometricLogin()
                } else {
                    if (!fingerprintEnabled) setFingerprintCheckedSilently(false)
                    resetLoginButton()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun observeViewModel() {
        viewModel.errorEvents.observe(this) { handleLoginEvent(it) }
        // A true value leads through saveBiometricCredentials to the LOGGED_IN handling, so it is
        // the path to navigation after a credential login.
        viewModel.loginSuccess.observe(this) { success ->
            if (success) saveBiometricCredentials()
        }
        // This flag and showCardData are read only when navigateToMain builds its intent, so a
        // value that arrives later never reaches MainActivity.
        viewModel.cardsLoaded.observe(this) { hasCards ->
            showFinancialService = hasCards
        }
        viewModel.loading.observe(this, ::setBalanceUpdated)

        viewModel.virtualCardFound.observe(this) { showCardData = it }
    }

    private fun handleLoginEvent(event: LoginEvent) {
        // Events that arrive after the activity has started closing are dropped, so no dialog or
        // navigation acts on it.
        if (isFinishing || isDestroyed) return
        when (event.type) {
            LoginEvent.LoginEventType.LOGGED_IN -> navigateToMain()
            // The saved password for this username is removed here. If the switch is still on, the
            // next successful login stores the new password.
            LoginEvent.LoginEventType.WRONG_CREDENTIALS -> {
                biometricLogin = false
                removeBiometricCredential()
                onFailure(event.message)
            }
            LoginEvent.LoginEventType.FORGOT_PASSWORD -> {
                biometricLogin = false
                removeBiometricCredential()
                dismissLoading()
                binding.usernameEdit.text.clear()
                binding.passwordEdit.text.clear()
                startActivity(Intent(this, DefinePasswordActivity::class.java).apply {
                    putExtra("DefinePasswordActivity.BUNDLE_TYPE", 2)
                })
            }
            else -> {
                biometricLogin = false
                onFailure(event.message)
            }
        }
    }

    private fun attemptLogin() {
        hideKeyboard()
        val passwordBlank = binding.passwordEdit.text.toString().isEmpty()
        // A typed password always takes priority; the fingerprint is used only when the field is
        // empty and the username has a saved entry.
        if (passwordBlank && hasBiometricCredentials()) {
            startBiometricLogin()
        } else {
            attemptCredentialLogin()
        }
    }

    private fun attemptCredentialLogin() {
        // The && skips the password check when the username check fails.
        val validCreds = FieldValidator.validateRequired(binding.usernameEdit, getString(R.string.username_error)) &&
                FieldValidator.validateRequired(binding.passwordEdit, getString(R.string.password_error))

        // Failed validation and missing network both fall through to startBiometricLogin. That
        // call only resets the button label when the username has no saved entry.
        if (DeviceUtil.isNetworkConnected(contextBase)) {
            if (validCreds) {
                performDelayedLogin()
                return
            }
        } else {
            showSnackbar(binding.rootLayoutLoginUsuario, getString(R.string.error_conn))
        }
        // Sem login por senha: tenta o diálogo biométrico
        startBiometricLogin()
    }

    private fun hasBiometricCredentials(): Boolean {
        if (!biometricAvailable) return false
        val login = binding.usernameEdit.text.toString()
        return login.isNotEmpty() && savedCredentials?.containsKey(login) == true
    }

    private fun performDelayedLogin() {
        showMessage(null, getString(R.string.wait))
        // The fields are read when the 250 ms delay ends, so any edit made during the delay is
        // what the view model receives.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.loginWithCredentials(
                binding.usernameEdit.text.toString(),
                binding.passwordEdit.text.toString()
            )
        }, 250)
    }

    /**
     * Runs after every successful login. Whether or not a password gets stored, it ends by sending
     * LOGGED_IN to handleLoginEvent, so navigation depends on this method. An encryption failure
     * is only printed, and the login still goes on.
     */
    private fun saveBiometricCredentials() {
        if (binding.fingerprintSwitch.isChecked && !biometricLogin) {
            val login = binding.usernameEdit.text.toString()
            try {
                val encrypted = biometricUtils.encrypt(binding.passwordEdit.text.toString())
                savedCredentials?.put(login, encrypted)
                TokenPreferenceKey.FINGERPRINT_PROXY_LIST.setObject(savedCredentials)
            } catch (e: BiometricException) {
                e.printStackTrace()
            }
        }
        handleLoginEvent(LoginEvent(LoginEvent.LoginEventType.LOGGED_IN))
    }

    /**
     * onMessage already calls finish; starting MainActivity after that still works because
     * the activity is only marked as finishing.
     */
    private fun navigateToMain() {
        onMessage(null)
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra("showFinancialService", showFinancialService)
            putExtra("showCardData", showCardData)
        })
        finish()
    }

    private fun startBiometricLogin() {
        if (!biometricAvailable) {
            resetLoginButton()
            return
        }
        if (hasBiometricCredentials() && !biometricFailed) {
            // The password field is emptied before the prompt opens; onSucceeded fills it again
            // with the decrypted value.
            binding.passwordEdit.setText("")
            binding.loginButton.setText(R.string.enter_fp)
            hideKeyboard()
            try {
                biometricUtils.authenticate(this, this)
            } catch (e: BiometricException) {
                e.printStackTrace()
                // INVALIDATE_KEY wipes every saved entry, not only the one for the current
                // username.
                if (e.errorCode == BiometricException.ErrorCode.INVALIDATE_KEY) {
                    clearBiometricCredentials()
                    showSnackbar(
                        binding.rootLayoutLoginUsuario,
                        "Biometria removida. Usuário alterou ou removeu credenciais de autenticação."
                    )
                } else {
                    showSnackbar(binding.rootLayoutLoginUsuario, e.localizedMessage)
                }
                resetLoginButton()
            }
        } else {
            resetLoginButton()
        }
    }

    private fun resetLoginButton() { binding.loginButton.setText(R.string.enter) }

    private fun clearBiometricCredentials() {
        savedCredentials?.clear()
        TokenPreferenceKey.FINGERPRINT_PROXY_LIST.setObject(savedCredentials)
    }

    private fun removeBiometricCredential() {
        val login = binding.usernameEdit.text.toString()
        savedCredentials?.remove(login)
        TokenPreferenceKey.FINGERPRINT_PROXY_LIST.setObject(savedCredentials)
    }

    /**
     * isChecked fires the listener synchronously, so the listener sees the flag set and returns
     * early; the flag is cleared right after.
     */
    private fun setFingerprintCheckedSilently(checked: Boolean) {
        suppressCheckListener = true
        binding.fingerprintSwitch.isChecked = checked
        suppressCheckListener = false
    }

    /**
     * The lookup uses the username typed now, so it finds the entry only if the field still holds
     * the name it held when the prompt opened. biometricLogin is set before
     * attemptCredentialLogin, so a success does not encrypt this password again.
     */
    override fun onSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val login = binding.usernameEdit.text.toString()
        val encrypted = savedCredentials?.get(login)
        try {
            if (encrypted == null) throw BiometricException(
                BiometricException.ErrorCode.ENCRYPT_ERROR,
                "Um erro ocorreu ao recuperar os dados biométricos."
            )
            val cr = result.cryptoObject ?: throw BiometricException(
                BiometricException.ErrorCode.ENCRYPT_ERROR,
                "Um erro ocorreu ao recuperar os dados biométricos."
            )
            val decrypted = cr.cipher?.let { biometricUtils.decrypt(encrypted, it) }
            binding.passwordEdit.setText(decrypted)
            biometricLogin = true
            attemptCredentialLogin()
        } catch (e: BiometricException) {
            e.printStackTrace()
            showSnackbar(binding.rootLayoutLoginUsuario, e.localizedMessage)
        }
    }

    /**
     * Nothing is done for a single unrecognised attempt.
     */
    override fun onFailed() {}

    override fun onError(code: Int, errString: CharSequence) {
        Log.d("Biometrics", "ERR: [$code] $errString")
        // Cancel and negative-button errors stay silent. A timeout shows its message but leaves
        // biometrics usable. Any other error shows the message and sets biometricFailed, which
        // blocks later prompts.
        when (code) {
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> { /* Silencia mensagens */ }
            else -> {
                showSnackbar(binding.rootLayoutLoginUsuario, errString.toString())
                if (code == BiometricPrompt.ERROR_TIMEOUT) return
                biometricFailed = true
                resetLoginButton()
            }
        }
    }

    override fun onMessage(message: String?) {
        dismissLoading()
        if (message != null) showSnackbar(binding.rootLayoutLoginUsuario, message)
        finish()
    }

    override fun onStop() {
        super.onStop()
        dismissLoading()
    }

    override fun onFailure(error: String?) {
        dismissLoading()
        val hasCreds = hasBiometricCredentials()
        // A username that still has a saved entry gets the error in a dialog whose callback
        // reopens the prompt. After WRONG_CREDENTIALS the entry is already removed, so that case
        // takes the snackbar path.
        if (hasCreds) {
            showAlertDialog(null, error) { startBiometricLogin() }
        } else {
            showSnackbar(binding.rootLayoutLoginUsuario, error)
            resetLoginButton()
        }
    }

    /**
     * A named subclass lets Gson keep the generic map type at runtime for getObject.
     */
    class StringMapTypeToken : TypeToken<HashMap<String?, String?>>()
}
