/*
 * Registers a client in the background by sending a card and an optional code to the registration
 * service. The callback gets the outcome from a listener set before addClient is called. That
 * listener parses the integration result and reports TokenResult(true) when codeValid is true.
 * Every other parsed outcome goes to onError, carrying parser.message.
 */
package com.meltetra.bRendimentoAgil.feature.token.task

import android.os.AsyncTask
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.model.CreditCard
import br.com.solvezo.sdkandroid.parser.IntegrationResultParser
import br.com.solvezo.sdkandroid.service.ClientRegistrationService
import com.meltetra.bRendimentoAgil.feature.base.FeatureCallback
import com.meltetra.bRendimentoAgil.feature.base.FeaturePresenter

class TokenSendTask : FeaturePresenter<TokenSendTask.TokenSendRequest, TokenResult>() {

    override fun run(request: TokenSendRequest?) {
        TokenSendAsyncTask(callback).execute(request)
    }

    /**
     * code may be null and is passed unchanged to addClient.
     */
    class TokenSendRequest(tokenRequest: CreditCard, val code: String?) : TokenRequest(tokenRequest)

    private inner class TokenSendAsyncTask(private val callback: FeatureCallback<TokenResult>?) : AsyncTask<TokenSendRequest, Void?, Void?>() {

        override fun doInBackground(vararg requestValues: TokenSendRequest?): Void? {
            val crq = requestValues[0]

            val clientRegistrationService = ClientRegistrationService()
            clientRegistrationService.setListener(object : ResultListener {
                override fun onResult(action: String, resultMessage: Boolean) {

                    val parser = IntegrationResultParser()

                    // If parsedResult is null nothing is reported, so the caller gets neither
                    // success nor error.
                    if (clientRegistrationService.parsedResult != null) {
                        try {

                            parser.parseIntegrationResult(clientRegistrationService.parsedResult)

                            // Comparing to true treats a null codeValid flag the same as false,
                            // so the error path carries parser.message as its message.
                            if (parser.codeValid == true) {
                                callback?.onSuccess(TokenResult(true))
                            } else {
                                callback?.onError(Throwable(parser.message))
                            }
                        } catch (e: Throwable) {
                            callback?.onError(e)
                        }
                    }
                }
            })
            // A null request skips addClient, so no registration is attempted.
            if (crq != null) {
                clientRegistrationService.addClient(crq.tokenRequest, crq.code)
            }

            return null
        }
    }

}
