/*
 * Asks GenerateSmsTokenService to generate an SMS token for the request and reports the parsed
 * success flag as a TokenResult. run starts an AsyncTask that registers SdkSendCallback as the
 * service listener and then issues the request in the background. The service later calls
 * onResult, which parses its stored result with SuccessResultParser.
 */
package com.meltetra.bRendimentoAgil.feature.token.task

import android.os.AsyncTask
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.parser.SuccessResultParser
import br.com.solvezo.sdkandroid.service.GenerateSmsTokenService
import com.meltetra.bRendimentoAgil.feature.base.FeatureCallback
import com.meltetra.bRendimentoAgil.feature.base.FeaturePresenter

class SendRequestTask : FeaturePresenter<TokenRequest, TokenResult>() {

    override fun run(requestValues: TokenRequest?) {
        SdkSendTask(callback).execute(requestValues)
    }

    private inner class SdkSendTask(
        private val listener: FeatureCallback<TokenResult>?
    ) : AsyncTask<TokenRequest?, Void?, Void?>() {

        override fun doInBackground(vararg requestValues: TokenRequest?): Void? {
            val metadata = requestValues[0]
            val service = GenerateSmsTokenService()
            service.listener = SdkSendCallback(service, this)
            // Unlike the lookup tasks, a null tokenRequest is still passed to the service rather
            // than skipped.
            service.generateSmsToken(metadata?.tokenRequest)
            return null
        }

        inner class SdkSendCallback(
            private val service: GenerateSmsTokenService,
            private val task: SdkSendTask
        ) : ResultListener {

            override fun onResult(resultAction: String, resultOk: Boolean) {
                val result = SuccessResultParser()

                // When the service holds no parsed result, neither onSuccess nor onError is
                // called, so the caller receives no reply.
                if (service.parsedResult != null) {
                    try {
                        result.parseResponse(service.parsedResult)
                        task.listener?.onSuccess(TokenResult(result.success))
                    } catch (throwable: Throwable) {
                        task.listener?.onError(throwable)
                    }
                }
            }
        }
    }
}
