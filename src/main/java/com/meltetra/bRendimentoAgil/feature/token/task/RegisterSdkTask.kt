/*
 * Checks a client by document through ClientLookupService and reports the parsed boolean as a
 * TokenResult. Unlike CheckAccessTask and SendRequestTask, run makes the lookup on the calling
 * thread without an AsyncTask. The service later invokes SdkRegistrationCallback, which parses the
 * stored result and sends either success or error to the callback.
 */
package com.meltetra.bRendimentoAgil.feature.token.task

import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.parser.BooleanResultParser
import br.com.solvezo.sdkandroid.service.ClientLookupService
import com.meltetra.bRendimentoAgil.feature.base.FeatureCallback
import com.meltetra.bRendimentoAgil.feature.base.FeaturePresenter

class RegisterSdkTask : FeaturePresenter<TokenRequest, TokenResult>() {

    override fun run(requestValues: TokenRequest?) {
        requestSdkRegistration(callback, requestValues)
    }

    private fun requestSdkRegistration(callback: FeatureCallback<TokenResult>?, vararg requestValues: TokenRequest?) {
        // Only the first vararg element is used; a null request or tokenRequest skips the lookup
        // and leaves the callback uncalled.
        val metadata = requestValues[0]
        val service = ClientLookupService()
        service.listener = SdkRegistrationCallback(service, callback)
        metadata?.tokenRequest?.let { service.getClientByDocument(it) }
    }

    private class SdkRegistrationCallback(
        private val service: ClientLookupService,
        private val callback: FeatureCallback<TokenResult>?
    ) : ResultListener {

        /**
         * The result arguments are ignored; a parse exception is the only path to onError.
         */
        override fun onResult(resultAction: String, resultOk: Boolean) {
            val result = BooleanResultParser()

            try {
                result.parseResponse(service.parsedResult)
                callback?.onSuccess(TokenResult(result.result))
            } catch (throwable: Throwable) {
                callback?.onError(throwable)
            }
        }
    }
}
