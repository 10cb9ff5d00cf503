/*
 * Runs a three-step token install wizard. The steps are 0, 1 and 2, showing InstallFirstFragment,
 * SmsCodeFragment and InstallThirdFragment, with header indicators tagged tv_0 to tv_2.
 * currentStep is the shared state that names the fragment tag, picks the header view and selects
 * the Next button branch. Presenter callbacks move the step forward. At step 2, both the Finish
 * button and back return RESULT_OK.
 */
package com.meltetra.bRendimentoAgil.feature.token.install

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import br.com.solvezo.sdkandroid.model.CreditCard
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.databinding.InstallTokenDialogBinding
import com.meltetra.bRendimentoAgil.feature.FeatureActivity
import com.meltetra.bRendimentoAgil.feature.token.install.fragment.InstallFirstFragment
import com.meltetra.bRendimentoAgil.feature.token.install.fragment.InstallThirdFragment
import com.meltetra.bRendimentoAgil.feature.token.install.fragment.InstallTokenBaseFragment
import com.meltetra.bRendimentoAgil.feature.token.install.fragment.SmsCodeFragment
import com.meltetra.bRendimentoAgil.feature.token.model.TokenConfig
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import com.meltetra.bRendimentoAgil.util.AppContextHolder
import com.meltetra.bRendimentoAgil.util.ConfigFileStore
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.ResourceUtil
import java.io.IOException
import javax.net.ssl.SSLException

class InstallTokenActivity: FeatureActivity(), InstallContract.InstallView {

    /**
     * Ranges from 0 to 2. Only onPhoneStepReady and onTokenStepReady increase it, and nothing here
     * resets it.
     */
    private var currentStep = 0
    lateinit var binding: InstallTokenDialogBinding

    var presenter: InstallContract.InstallPresenter? = null
    var device: CreditCard? = null

    companion object {
        private val TAG = InstallTokenActivity::class.java.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InstallTokenDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        device = CreditCard()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Fixa a orientação em retrato abaixo do Android O.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The view is attached before startInstall, because startInstall may call the presenter
        // right away.
        presenter = TokenInstallPresenter()
        presenter?.attachView(this)
        startInstall()
    }

    override fun onPhoneStepReady() {
        runOnUiThread {
            // The guard makes repeated callbacks advance only once. From 0, tv_0 is checked, tv_1
            // goes pending, and the SMS fragment is tagged "<TAG>_1", which Next then finds on
            // step 1.
            if (currentStep == 0) {
                markStepCompleted(currentStep)
                currentStep++
                markStepPending(currentStep)
                showStepFragment(SmsCodeFragment.newInstance())
            }
        }
    }

    override fun onTokenReceived(token: String?) {
        // Salva o token recebido
        TokenPreferenceKey.TOKEN.saveString(token)
        // Lê o certificado público e o envia ao presenter
        try {
            // If the certificate cannot be read, a generic error is shown, but the token saved
            // above stays stored.
            presenter?.requestToken(ResourceUtil.readPublicCertificate(this))
        } catch (e: IOException) {
            showError(Throwable(getString(R.string.error)))
        }
    }

    override fun onTokenStepReady() {
        // Fim do install: atualiza a UI da terceira etapa
        runOnUiThread {
            // This has no step guard and is expected from step 1. Going 1→2 tags the third
            // fragment "<TAG>_2", which makes the relabeled button take Next branch 2.
            markStepCompleted(currentStep)
            currentStep++
            markStepPending(currentStep)
            showStepFragment(InstallThirdFragment.newInstance())
            binding.btnNext.background = ContextCompat.getDrawable(
                contextBase, R.drawable.button_green)
            binding.btnNext.setText(R.string.label_finish)
            binding.btnNext.setTextColor(
                ContextCompat.getColor(contextBase, R.color.white))
            TokenPreferenceKey.TOKEN_INSTALLED.setFlag(true)
            // With the close icon hidden, only Finish or back leave the screen, and both return
            // RESULT_OK.
            binding.ivClose.visibility = View.GONE
        }
    }

    override fun showSmsActivationError() {
        showAlertDialog(getString(R.string.alert), getString(R.string.msg_error_sms_activate))
    }

    override fun onRetry() {
        // Recomeça o fluxo
        setupViews()
    }

    override fun getSerialNumber(): String {
        // Reads the serial number from the properties file kept by ConfigFileStore.
        return ConfigFileStore.loadConfig().getProperty("serial_number")
    }

    override fun showDeviceAlreadyActive() {
        showAlertDialog(
            getString(R.string.alert),
            getString(R.string.msg_device_activate))
    }

    override fun showOtherDeviceError() {
        showAlertDialog(
            getString(R.string.alert),
            getString(R.string.msg_other_device))
    }

    override fun showClosingError(error: Throwable?) {
        var message = error?.message
        // Only an SSL "Connection reset by peer" is replaced with a friendlier message; other
        // messages pass through unchanged, even when null. Dismissing the alert finishes the
        // activity.
        if (error is SSLException && (message?.contains("Connection reset by peer") == true)) {
            message = "Ocorreu um erro de conexão, por favor tente novamente."
        }
        showAlertDialog(getString(R.string.alert), message, {
            finish()
        })
    }

    override fun showFailure(error: Throwable?) {
        // Same message handling as showClosingError, and it also ends the activity after the
        // alert.
        var message = error?.message
        if (error is SSLException && (message?.contains("Connection reset by peer") == true)) {
            message = "Ocorreu um erro de conexão, por favor tente novamente."
        }
        showAlertDialog(getString(R.string.alert), message, {
            finish()
        })
    }

    /**
     * This sets up the Next and close listeners and shows step 0. Because onRetry calls it, the
     * listeners are set again on every retry.
     */
    fun setupViews() {
        binding.ivClose.setOnClickListener { finish() }
        binding.btnNext.setOnClickListener {
            hideKeyboard()
            val proxy = getPreference("proxy")
            val token = getPreference("token")
            val tag = "${TAG}_$currentStep"
            // If no fragment carries the current tag, steps 0 and 1 do nothing, because the
            // validateInput() == true check fails on null.
            var fragment = supportFragmentManager.findFragmentByTag(tag) as InstallTokenBaseFragment?
            fragment?.fillModel()
            when (currentStep) {
                0 -> {
                    // Step 0 adds the saved proxy, token and key to the model before validating
                    // and activating the device.
                    val model = fragment?.model
                    model?.cardHolder = proxy
                    model?.cardNumber = token
                    model?.expiryYear = TokenConfig.KeyProvider.getKey()
                    if (fragment?.validateInput() == true) {
                        presenter?.activateDevice(model)
                    }
                }
                1 -> {
                    if (fragment?.validateInput() == true) {
                        presenter?.completeInstall(fragment.model)
                    }
                }
                2 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

        // Mostra a primeira etapa
        showStepFragment(InstallFirstFragment.newInstance())
        markStepPending(0)
    }

    /**
     * The tag uses currentStep as it stands, so callers must increment it before showing the next
     * fragment.
     */
    private fun showStepFragment(fragment: Fragment) {
        val tag = "${TAG}_${currentStep}"
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, tag)
            .commit()
    }

    private fun markStepCompleted(i: Int) {
        // The header must contain a TextView tagged "tv_i"; if it is missing, the cast fails.
        val tv = findViewById<View>(R.id.rl_header).findViewWithTag("tv_$i") as TextView
        tv.isEnabled = true
        tv.background = ContextCompat.getDrawable(AppContextHolder.getAppContext(), R.drawable.ic_checked)
        // The step number is cleared so only the check drawable shows.
        tv.text = ""
    }

    private fun markStepPending(i: Int) {
        val tv = findViewById<View>(R.id.rl_header).findViewWithTag("tv_$i") as TextView
        // A pending step is disabled and drawn with white text.
        tv.isEnabled = false
        tv.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white))
    }

    /**
     * Inicia a instalação: com a configuração já salva, mostra as etapas;
     * caso contrário, inicia a verificação do dispositivo.
     */
    private fun startInstall() {
        // Saved configuration skips the device check and goes straight to the steps; without it, a
        // network check comes first and a failure ends the screen through showClosingError.
        if (ConfigFileStore.configExists()) {
            setupViews()
        } else {
            if (DeviceUtil.isNetworkConnected(applicationContext)) {
                presenter?.startDeviceCheck("YOUR_API_KEY")
            } else {
                showClosingError(Throwable(getString(R.string.error_conn)))
            }
        }
    }

    override fun onBackPressed() {
        // At step 2, back acts like Finish; earlier steps use the default back behavior.
        if (currentStep == 2) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
