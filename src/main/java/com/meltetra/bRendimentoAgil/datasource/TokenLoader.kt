package com.meltetra.bRendimentoAgil.datasource

import android.app.Application
import br.com.solvezo.sdkandroid.parser.e0
import br.com.solvezo.sdkandroid.service.b0

class TokenLoader {
    private var proxy: String?=null
    private var token: String?=null

    /**
     * Reads the stored proxy and token, hands them to the service along with the callback, and
     * only then calls K, so the callback is already set when K runs.
     */
    fun load(application: Application, listener: TokenLoadListener) {
        val cardCommunicationService=b0()
        proxy = br.com.solvezo.sdkandroid.prefs.a.e(application, "proxy")
        token = br.com.solvezo.sdkandroid.prefs.a.e(application, "token")

        cardCommunicationService.J(proxy, token)
        cardCommunicationService.G(
            ProxyTokenCallback(
                cardCommunicationService,
                listener
            )
        )
        cardCommunicationService.K()
    }

    private class ProxyTokenCallback(
        val cardCommunicationService: b0,
        val listener: TokenLoadListener
    ) : br.com.solvezo.sdkandroid.contract.a {
        /**
         * The action and ok arguments are ignored. The outcome depends only on parsing the
         * response taken back from the service.
         */
        override fun a(action: String, ok: Boolean) {
// recuperando response do proxy
            val responseObject = cardCommunicationService.w()
            val integrarResponseParser = e0()
            integrarResponseParser.e(responseObject)
            if (integrarResponseParser.d())
            {
                listener.onSuccess()
            }
            else{
                // No reason text is passed, so the listener always gets null here.
                listener.onError(null)

            }
        }
    }

    interface TokenLoadListener {
        fun onSuccess()
        fun onError(s: String?)

    }

}
