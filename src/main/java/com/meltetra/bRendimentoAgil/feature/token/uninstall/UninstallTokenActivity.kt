/*
 * Shows a confirmation dialog for removing the token. Close and No end the screen with
 * RESULT_CANCELED. Yes builds a CreditCard from three stored preferences and passes it to the
 * presenter's deleteToken. The presenter reports back through the view interface, and only
 * onUninstallSuccess ends the screen with RESULT_OK.
 */
package com.meltetra.bRendimentoAgil.feature.token.uninstall

import android.app.Activity
import android.os.Bundle
import android.view.View
import br.com.solvezo.sdkandroid.model.CreditCard
import com.meltetra.bRendimentoAgil.databinding.UninstallTokenDialogBinding
import com.meltetra.bRendimentoAgil.feature.FeatureActivity
import com.meltetra.bRendimentoAgil.feature.token.task.TokenRequest
import com.meltetra.bRendimentoAgil.feature.token.uninstall.UninstallTokenContract.UninstallTokenPresenter
import com.meltetra.bRendimentoAgil.feature.token.uninstall.UninstallTokenContract.UninstallTokenView

class UninstallTokenActivity : FeatureActivity(), UninstallTokenView {

    lateinit var binding: UninstallTokenDialogBinding

    private var presenter: UninstallTokenPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UninstallTokenDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter = UninstallTokenPresenterImpl()
        // The presenter is attached before setupListeners runs, so a Yes press always finds it
        // set.
        presenter!!.attachView(this)

        setupListeners()
    }

    private fun setupListeners() {
        val listenerToClose = View.OnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Dialog
        binding.btnClose.filterTouchesWhenObscured = true
        binding.btnClose.setOnClickListener(listenerToClose)

        // Body
        binding.btnNo.filterTouchesWhenObscured = true
        binding.btnNo.setOnClickListener(listenerToClose)
        // Like Close and No, Yes drops touches that arrive while another window covers it.
        binding.btnYes.filterTouchesWhenObscured = true
        binding.btnYes.setOnClickListener {
            showLoading()
            // The card is rebuilt from preferences on every press rather than once in onCreate.
            val creditCard = CreditCard()
            creditCard.cardHolder = getPreference("proxy")
            creditCard.cardNumber = getPreference("token")
            creditCard.expiryMonth = getPreference("documento")

            presenter?.deleteToken(
                TokenRequest(creditCard)
            )
        }
    }

    /**
     * Left empty: a removal-required report from the presenter changes nothing on this screen.
     */
    override fun onUninstallRequired() {
        //NOP
    }

    override fun onUninstallSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
