/*
 * Wraps the boleto, account and tariff service calls behind callback interfaces. Each public
 * method builds a fresh service, loads the proxy and token credentials from shared preferences,
 * registers a result listener, then issues one request using values taken from its params by
 * position. The listener parses parsedResult with the matching parser, treats a status code of "0"
 * as success and hands the parsed model to the caller's callback; otherwise it reports an error
 * message. A null parsedResult always yields the generic error string. No state is kept between
 * calls.
 */
package com.meltetra.bRendimentoAgil.datasource

import android.app.Application
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.model.Invoice
import br.com.solvezo.sdkandroid.model.Receipt
import br.com.solvezo.sdkandroid.parser.BoletoParser
import br.com.solvezo.sdkandroid.parser.IntegrarParser
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.service.BoletoService
import br.com.solvezo.sdkandroid.service.TariffService
import br.com.solvezo.sdkandroid.enums.Codes.Operation
import br.com.solvezo.sdkandroid.enums.Codes.Option
import com.meltetra.bRendimentoAgil.R

/**
 * Holds no fields; every request owns its own service and listener instance.
 */
class CardDataSource {

    /**
     * Looks up one boleto by params[0]; an empty params array throws when indexed. On status "0"
     * the parsed invoice is delivered.
     */
    fun getCard(application: Application, listener: CardItemCallback, vararg params: String?) {
        val boletoService = BoletoService()
        boletoService.setCredentials(
            SharedPrefsHelper.getString(application, "proxy"),
            SharedPrefsHelper.getString(application, "token")
        )
        // The listener is registered before the request below is issued, so the handler is in
        // place when the result arrives.
        boletoService.setListener(object : ResultListener {
            override fun onResult(action: String, success: Boolean) {
                val boletoParser = BoletoParser()
                if (boletoService.parsedResult != null) {
                    boletoParser.parseBoleto(boletoService.parsedResult)
                    if (boletoParser.statusCode == "0") {
                        val invoice = boletoParser.boleto
                        // The invoice carries the same value it was queried with.
                        invoice.token = params[0]
                        listener.onCardDetails(invoice)
                    }
                    else {
                        // Error text falls back in order: the parser message if non-empty, else
                        // the service's lastMessage if non-null, else the generic error string;
                        // listCards repeats this chain.
                        if (boletoParser.message.isNotEmpty()) {
                            listener.onError(boletoParser.message)
                        }
                        else {
                            if (boletoService.lastMessage != null) {
                                listener.onError(boletoService.lastMessage)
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
                    // When there is nothing to parse, the generic error string is sent.
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        })
        boletoService.consultarBoleto(
            params[0]
        )
    }

    /**
     * Requests the account data through gerarContaDocted, which takes no arguments, and parses the
     * reply as a transfer account. There is no lastMessage fallback here: a failure with an empty
     * parser message goes straight to the generic error.
     */
    fun getBalance(application: Application, listener: ResultCallback) {
        val boletoService = BoletoService()
        boletoService.setCredentials(
            SharedPrefsHelper.getString(application, "proxy"),
            SharedPrefsHelper.getString(application, "token")
        )
        boletoService.setListener(object : ResultListener {
            override fun onResult(action: String, success: Boolean) {
                val boletoParser = BoletoParser()
                if (boletoService.parsedResult != null) {
                    boletoParser.parseTransferAccount(boletoService.parsedResult)
                    if (boletoParser.statusCode == "0") {
                        listener.onBalance(boletoParser.transferAccount)
                    }
                    else {
                        if (boletoParser.message.isNotEmpty()) {
                            listener.onError(boletoParser.message)
                        }
                        else {
                            listener.onError(application.resources.getString(R.string.error))
                        }
                    }
                }
                else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        })
        boletoService.gerarContaDocted()
    }

    /**
     * Sends params[0] and params[1] to solicitarRegistroBoleto and reads the reply as a reference
     * number; both entries must be supplied or indexing throws.
     */
    fun getCardInfo(application: Application, listener: CardItemCallback, vararg params: String?) {
        val boletoService = BoletoService()
        boletoService.setCredentials(
            SharedPrefsHelper.getString(application, "proxy"),
            SharedPrefsHelper.getString(application, "token")
        )
        boletoService.setListener(object : ResultListener {
            override fun onResult(action: String, success: Boolean) {
                val boletoParser = BoletoParser()
                if (boletoService.parsedResult != null) {
                    boletoParser.parseReferenceNumber(boletoService.parsedResult)
                    if (boletoParser.statusCode == "0") {
                        val invoice = boletoParser.boleto
                        listener.onCardDetails(invoice)
                    }
                    else {
                        // Any status other than "0" forwards the parser message as is, with no
                        // lastMessage or generic fallback, so the text may be empty.
                        listener.onError(boletoParser.message)
                    }
                }
                else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        })
        boletoService.solicitarRegistroBoleto(
            params[0],
            params[1]
        )
    }

    /**
     * Queries boletos by params[0] and params[1] and parses the list using the currency stored
     * under the "moeda" preference.
     */
    fun listCards(application: Application, listener: ChargeCardsCallback, vararg params: String?) {
        val boletoService = BoletoService()
        boletoService.setCredentials(
            SharedPrefsHelper.getString(application, "proxy"),
            SharedPrefsHelper.getString(application, "token")
        )
        boletoService.setListener(object : ResultListener {
            override fun onResult(action: String, success: Boolean) {
                val boletoParser = BoletoParser()
                if (boletoService.parsedResult != null) {
                    boletoParser.parseBoletoList(
                        boletoService.parsedResult,
                        SharedPrefsHelper.getString(application, "moeda")
                    )
                    if (boletoParser.statusCode == "0") {
                        val list = boletoParser.boletos
                        listener.onCardList(list)
                    }
                    else if (boletoParser.statusCode == "1") {
                        listener.onError("")
                    }
                    else {
                        if (boletoParser.message.isNotEmpty()) {
                            listener.onError(boletoParser.message)
                        }
                        else {
                            if (boletoService.lastMessage != null) {
                                listener.onError(boletoService.lastMessage)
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
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        })
        boletoService.consultarBoletosPorProxy(
            params[0],
            params[1]
        )
    }

    /**
     * Sends params[0] and params[1] to enviarBoletoPorEmail and reads the reply with parseStatus;
     * on status "0" the parser's boleto is passed to onCardDetails.
     */
    fun updateCard(application: Application, listener: CardItemCallback, vararg params: String?) {
        val boletoService = BoletoService()
        boletoService.setCredentials(
            SharedPrefsHelper.getString(application, "proxy"),
            SharedPrefsHelper.getString(application, "token")
        )
        boletoService.setListener(object : ResultListener {
            override fun onResult(action: String, success: Boolean) {
                val boletoParser = BoletoParser()
                if (boletoService.parsedResult != null) {
                    boletoParser.parseStatus(boletoService.parsedResult)
                    if (boletoParser.statusCode == "0") {
                        listener.onCardDetails(boletoParser.boleto)
                    }
                    else {
                        if (boletoParser.message.isNotEmpty()) {
                            listener.onError(boletoParser.message)
                        }
                        else {
                            listener.onError(application.resources.getString(R.string.error))
                        }
                    }
                }
                else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        })
        boletoService.enviarBoletoPorEmail(
            params[0],
            params[1]
        )
    }

    /**
     * Queries the tariff for the card charge operation, placing params[0] between the operation
     * code and option two. Here params is a non-null String vararg, unlike the other methods.
     */
    fun chargeCard(application: Application, listener: TaxCallback, vararg params: String) {
        val tariffService = TariffService()
        tariffService.setCredentials(
            SharedPrefsHelper.getString(application, "proxy"),
            SharedPrefsHelper.getString(application, "token")
        )
        tariffService.setListener(object : ResultListener {
            override fun onResult(action: String, success: Boolean) {
                val integrarParser = IntegrarParser()
                if (tariffService.parsedResult != null) {
                    integrarParser.parseIntegrar(tariffService.parsedResult)
                    // IntegrarParser reports its outcome through resultCode rather than
                    // statusCode, and its message text is forwarded on both paths, either as the
                    // charge response or as the error.
                    if (integrarParser.resultCode == "0") {
                        listener.onChargeResponse(integrarParser.message)
                    }
                    else {
                        listener.onError(integrarParser.message)
                    }
                }
                else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        })
        tariffService.queryTariff(
            Operation.CHARGE_CARD.value,
            params[0],
            Option.TWO.value
        )
    }

    /**
     * Shared error channel; each callback below extends it, so one object handles both success and
     * failure of a request.
     */
    interface ErrorCallback {

        fun onError(message: String?)

    }

    /**
     * Receives a single Invoice from getCard, getCardInfo or updateCard.
     */
    interface CardItemCallback : ErrorCallback {

        fun onCardDetails(card: Invoice)

    }

    /**
     * Receives the parsed invoice list from listCards.
     */
    interface ChargeCardsCallback : ErrorCallback {

        fun onCardList(cards: List<Invoice>)

    }

    /**
     * Receives the parsed account data from getBalance.
     */
    interface ResultCallback : ErrorCallback {

        fun onBalance(receipt: Receipt)

    }

    /**
     * Receives the success message from chargeCard's tariff query.
     */
    interface TaxCallback : ErrorCallback {

        fun onChargeResponse(message: String)

    }

}
