/*
 * Blocks or unblocks the card through CardBlockService and reports the outcome through
 * ReasonCallback. Each call loads the proxy and token credentials from shared preferences,
 * registers a listener, then sends the request. The listener parses the reply with a flag that is
 * false for blocking and true for unblocking, treats status "Sucesso" as success, and only then
 * saves the new block status locally with the same flag. Success is reported only when that save
 * also returns true.
 */
package com.meltetra.bRendimentoAgil.datasource

import android.app.Application
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.parser.BlockStatusParser
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.service.CardBlockService
import com.meltetra.bRendimentoAgil.R

/**
 * Holds no state; each call builds its own service instance.
 */
class ReasonDataSource {

    /**
     * Sends only the reason; unlike unblockCard, no password is passed.
     */
    fun blockCard(application: Application, reason: String, listener: ReasonCallback)  {
        val cardBlock = CardBlockService()
        cardBlock.setCredentials(
            SharedPrefsHelper.getString(application, "proxy"),
            SharedPrefsHelper.getString(application, "token")
        )
        cardBlock.setListener(object : ResultListener {
            override fun onResult(action: String, success: Boolean) {
                val blockStatus = BlockStatusParser()
                if (cardBlock.parsedResult != null) {
                    blockStatus.parseBlockStatus(
                        cardBlock.parsedResult,
                        false
                    )
                    if (blockStatus.status == "Sucesso") {
                        // If the reply succeeded but saving the status fails, the caller gets the
                        // error_response string, so success is never reported without the status
                        // being saved.
                        if (blockStatus.saveBlockStatus(application, false)) {
                            listener.onSuccess(
                                application.resources.getString(R.string.card_blocked)
                            )
                        }
                        else {
                            listener.onError(
                                application.resources.getString(R.string.error_response)
                            )
                        }
                    }
                    else {
                        // Failure text falls back from the parser's result if non-empty, to the
                        // service's lastMessage if non-null, to the generic error string.
                        if (blockStatus.result.isNotEmpty()) {
                            listener.onError(blockStatus.result)
                        }
                        else {
                            if (cardBlock.lastMessage != null) {
                                listener.onError(cardBlock.lastMessage)
                            }
                            else {
                                listener.onError(
                                    application.resources.getString(R.string.error)
                                )
                            }
                        }
                    }
                }
                else {
                    // A null parsedResult skips parsing and reports the generic error.
                    listener.onError(
                        application.resources.getString(R.string.error)
                    )
                }
            }
        })
        cardBlock.blockCard(reason)
    }

    /**
     * Mirrors blockCard with the flag set to true for both parsing and saving, and sends a
     * password along with the reason.
     */
    fun unblockCard(application: Application, reason: String, password: String, listener: ReasonCallback)  {
        val cardBlock = CardBlockService()
        cardBlock.setCredentials(
            SharedPrefsHelper.getString(application, "proxy"),
            SharedPrefsHelper.getString(application, "token")
        )
        cardBlock.setListener(object : ResultListener {
            override fun onResult(action: String, success: Boolean) {
                val blockStatus = BlockStatusParser()
                if (cardBlock.parsedResult != null) {
                    blockStatus.parseBlockStatus(
                        cardBlock.parsedResult,
                        true
                    )
                    if (blockStatus.status == "Sucesso") {
                        // A failed save yields error_response, so card_unblocked is reported only
                        // after the status is stored.
                        if (blockStatus.saveBlockStatus(application, true)) {
                            listener.onSuccess(
                                application.resources.getString(R.string.card_unblocked)
                            )
                        }
                        else {
                            listener.onError(
                                application.resources.getString(R.string.error_response)
                            )
                        }
                    }
                    else {
                        // Uses the same fallback order as blockCard.
                        if (blockStatus.result.isNotEmpty()) {
                            listener.onError(blockStatus.result)
                        }
                        else {
                            if (cardBlock.lastMessage != null) {
                                listener.onError(cardBlock.lastMessage)
                            }
                            else {
                                listener.onError(
                                    application.resources.getString(R.string.error)
                                )
                            }
                        }
                    }
                }
                else {
                    listener.onError(
                        application.resources.getString(R.string.error)
                    )
                }
            }
        })
        cardBlock.unblockCard(reason, password)
    }

    /**
     * onSuccess carries a localized confirmation string; onError carries service, parser or
     * resource text.
     */
    interface ReasonCallback {

        fun onSuccess(message: String?)
        fun onError(message: String?)

    }

}
