/*
 * Loads a saved proxy and token from shared preferences and hands them to a card communication
 * service. It then asks that service to list card services. When the service reports back, the
 * parsed response tells whether the call worked, and the caller's TokenLoadListener gets success
 * or an error.
 */
package com.meltetra.bRendimentoAgil.datasource

import android.app.Application
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.parser.IntegrarResponseParser
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.service.CardCommunicationService

class TokenLoader {
    /**
     * Holds the values from the last load call; each call overwrites both fields.
     */
    private var proxy: String?=null
    private var token: String?=null

    /**
     * Reads the stored proxy and token, hands them to the service along with the callback, and
     * only then calls listCardServices, so the callback is already set when it runs.
     */
    fun load(application: Application, listener: TokenLoadListener) {
        val cardCommunicationService=CardCommunicationService()
        // A missing preference is passed on to setCredentials unchanged, with no check for null or
        // empty.
        proxy = SharedPrefsHelper.getString(application, "proxy")
        token = SharedPrefsHelper.getString(application, "token")

        cardCommunicationService.setCredentials(proxy, token)
        cardCommunicationService.setListener(
            ProxyTokenCallback(
                cardCommunicationService,
                listener
            )
        )
        cardCommunicationService.listCardServices()
    }

    private class ProxyTokenCallback(
        val cardCommunicationService: CardCommunicationService,
        val listener: TokenLoadListener
    ) : ResultListener {
        /**
         * Ignores both action and ok; success is decided only from the service's parsedResult as
         * read by IntegrarResponseParser.
         */
        override fun onResult(action: String, ok: Boolean) {
// recuperando response do proxy
            val responseObject = cardCommunicationService.parsedResult
            val integrarResponseParser = IntegrarResponseParser()
            integrarResponseParser.parseIntegrarResponse(responseObject)
            if (integrarResponseParser.isSuccess)
            {
                listener.onSuccess()
            }
            else{
                // Failure carries no message, so any listener showing onError text must allow
                // null.
                listener.onError(null)

            }
        }
    }

    /**
     * Gets exactly one of onSuccess or onError for each result the service delivers.
     */
    interface TokenLoadListener {
        fun onSuccess()
        fun onError(s: String?)

    }

}
