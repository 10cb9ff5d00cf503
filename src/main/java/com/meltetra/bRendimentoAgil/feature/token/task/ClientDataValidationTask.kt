/*
 * Validates a client's SMS token for a card in the background and reports the parsed success flag
 * through the presenter's callback. run hands the request to a private AsyncTask, whose
 * doInBackground first registers a listener on the validation service and then starts validation
 * with the request's card. Results reach the caller only through that listener, because
 * doInBackground always returns null.
 */
package com.meltetra.bRendimentoAgil.feature.token.task

import android.os.AsyncTask
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.parser.SuccessResultParser
import br.com.solvezo.sdkandroid.service.ClientTokenSmsValidationService
import com.meltetra.bRendimentoAgil.feature.base.FeatureCallback
import com.meltetra.bRendimentoAgil.feature.base.FeaturePresenter

class ClientDataValidationTask : FeaturePresenter<TokenRequest, TokenResult>() {

    override fun run(request: TokenRequest?) {
        ClientDataValidationAsyncTask(callback).execute(request)
    }

    /**
     * The callback is captured when the task is built in run, so the listener reports to the
     * callback that was current at that moment.
     */
    private inner class ClientDataValidationAsyncTask(private val callback: FeatureCallback<TokenResult>?) : AsyncTask<TokenRequest, Void?, TokenResult?>() {

        override fun doInBackground(vararg requestValues: TokenRequest?): TokenResult? {
            val crq = requestValues[0]

            val clientTokenSmsValidationService = ClientTokenSmsValidationService()
            clientTokenSmsValidationService.setListener(object : ResultListener {
                override fun onResult(action: String, resultMessage: Boolean) {
                    val parser = SuccessResultParser()
                    // A null parsedResult makes the listener return silently, so neither onSuccess
                    // nor onError is called for that result.
                    if (clientTokenSmsValidationService.parsedResult != null) {
                        try {
                            parser.parseResponse(clientTokenSmsValidationService.parsedResult)
                            callback?.onSuccess(TokenResult(parser.success))
                        } catch (e: Throwable) {
                            callback?.onError(e)
                        }
                    }
                }
            })
            // With a null request no validation call is made, so the service is never asked to
            // validate anything.
            if (crq != null) {
                clientTokenSmsValidationService.validateClientTokenSms(crq.tokenRequest)
            }

            return null
        }
    }
}
