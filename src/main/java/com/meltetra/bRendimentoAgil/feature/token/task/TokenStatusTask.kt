/*
 * Asks a remove-client service, built from the request's card number and holder, to remove the
 * client, then reports the parsed success flag. Unlike the other tasks, a null request is not
 * guarded: safe calls turn the missing fields into nulls, and the service is still built and
 * called with them.
 */
package com.meltetra.bRendimentoAgil.feature.token.task

import android.os.AsyncTask
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.parser.IntegrarSuccessParser
import br.com.solvezo.sdkandroid.service.RemoveClientService
import com.meltetra.bRendimentoAgil.feature.base.FeatureCallback
import com.meltetra.bRendimentoAgil.feature.base.FeaturePresenter

class TokenStatusTask : FeaturePresenter<TokenRequest, TokenResult>() {

    override fun run(request: TokenRequest?) {
        TokenStatusAsyncTask(callback).execute(request)
    }

    private inner class TokenStatusAsyncTask(private val callback: FeatureCallback<TokenResult>?) : AsyncTask<TokenRequest, Void?, Void?>() {

        override fun doInBackground(vararg requestValues: TokenRequest?): Void? {
            val crq = requestValues[0]
            val cardNumber = crq?.tokenRequest?.cardNumber
            val cardHolder = crq?.tokenRequest?.cardHolder

            val removeClientService = RemoveClientService(cardNumber, cardHolder)
            removeClientService.setListener(object : ResultListener {
                override fun onResult(action: String, resultMessage: Boolean) {

                    val parser = IntegrarSuccessParser()
                    if (removeClientService.parsedResult != null) {
                        try {
                            // The parsed flag becomes the result directly, so a false flag still
                            // goes to onSuccess as TokenResult(false) rather than to onError.
                            val result = parser.parseSuccessFlag(removeClientService.parsedResult)
                            callback?.onSuccess(TokenResult(result))
                        } catch (e: Throwable) {
                            callback?.onError(e)
                        }
                    }
                }
            })
            // removeClient receives the card's expiryMonth, which is null when the request or its
            // card is null.
            removeClientService.removeClient(crq?.tokenRequest?.expiryMonth)

            return null
        }
    }
}
