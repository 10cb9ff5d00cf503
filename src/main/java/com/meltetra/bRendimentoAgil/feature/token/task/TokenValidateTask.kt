/*
 * Checks an SMS registration token for a card in the background and reports whether the code was
 * accepted. A listener is attached before validateSmsRegistrationToken is called and parses the
 * service's integration result. It reports TokenResult(true) only when codeValid is true, and
 * every other outcome goes to onError with the parser's message. doInBackground returns null, so
 * the declared TokenResult return type is never filled.
 */
package com.meltetra.bRendimentoAgil.feature.token.task

import android.os.AsyncTask
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.parser.IntegrationResultParser
import br.com.solvezo.sdkandroid.service.SmsRegistrationValidationService
import com.meltetra.bRendimentoAgil.feature.base.FeatureCallback
import com.meltetra.bRendimentoAgil.feature.base.FeaturePresenter

class TokenValidateTask : FeaturePresenter<TokenRequest, TokenResult>() {

    override fun run(request: TokenRequest?) {
        TokenValidateAsyncTask(callback).execute(request)
    }

    private inner class TokenValidateAsyncTask(private val callback: FeatureCallback<TokenResult>?) : AsyncTask<TokenRequest, Void, TokenResult?>() {

        override fun doInBackground(vararg requestValues: TokenRequest?): TokenResult? {
            val crq = requestValues[0]

            val validateService = SmsRegistrationValidationService()
            validateService.setListener(object : ResultListener {
                override fun onResult(action: String, resultMessage: Boolean) {

                    val codeParser = IntegrationResultParser()
                    // A null parsedResult leaves the callback uncalled.
                    if (validateService.parsedResult != null) {
                        try {
                            codeParser.parseIntegrationResult(validateService.parsedResult)

                            // A null codeValid fails this check just as false does, so it takes
                            // the error path.
                            if (codeParser.codeValid == true) {
                                callback?.onSuccess(TokenResult(true))
                            } else {
                                callback?.onError(Throwable(codeParser.message))
                            }
                        } catch (e: Throwable) {
                            callback?.onError(e)
                        }
                    }
                }
            })
            // Nothing is validated when the request is null.
            if (crq != null) {
                validateService.validateSmsRegistrationToken(crq.tokenRequest)
            }

            return null
        }
    }
}
