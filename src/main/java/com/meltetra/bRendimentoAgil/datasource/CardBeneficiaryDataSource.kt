/*
 * Runs card-beneficiary operations (registering, deleting, listing, looking up a card,
 * transferring between cards) plus a card-transfer tariff query, each through a fresh SDK service
 * object. Every public method reads the "proxy" and "token" strings from SharedPrefsHelper as
 * credentials, attaches a private ResultListener that keeps the same service, and then issues one
 * request. On reply the callback takes the service's parsedResult and parses it with
 * BeneficiarioParser or IntegrarParser. It then calls exactly one method of the caller's listener,
 * treating result code "0" as success. The success text each caller sees depends on which callback
 * class the public method pairs with its request.
 */
package com.meltetra.bRendimentoAgil.datasource

import android.app.Application
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.enums.Codes
import br.com.solvezo.sdkandroid.model.Payment
import br.com.solvezo.sdkandroid.parser.BeneficiarioParser
import br.com.solvezo.sdkandroid.parser.IntegrarParser
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.service.BeneficiaryTransferService
import br.com.solvezo.sdkandroid.service.TariffService
import com.meltetra.bRendimentoAgil.R

class CardBeneficiaryDataSource {

    /**
     * Failure side shared by every callback interface here; beneficiary callbacks fall back from
     * the parser's message to service.lastMessage and then to the generic error string.
     */
    interface FailureCallback {
        fun onFailure(error: String?)
    }

    /**
     * Used by four public methods: transferCards, transferCard, excludeBeneficiary and
     * transferBetweenCards, each of which ends in a different success text.
     */
    interface StringResultCallback : FailureCallback {
        fun onSuccess(result: String?)
    }

    interface BeneficiaryListCallback : FailureCallback {
        fun onLoaded(beneficiaries: List<Payment>)
    }

    /**
     * onCardFound receives the Payment the parser built from a lookup reply whose code is "0".
     */
    interface CardBeneficiaryCallback : FailureCallback {
        fun onCardFound(card: Payment)
    }

    fun transferCards(application: Application, listener: StringResultCallback, vararg params: String?) {
        BeneficiaryTransferService().apply {
            setCredentials(
                SharedPrefsHelper.getString(application, "proxy"),
                SharedPrefsHelper.getString(application, "token")
            )
            // AddBeneficiaryCallback gives the add-beneficiary success text. The
            // callback-to-method pairing here and in transferBetweenCards is what sets which message
            // the user sees.
            setListener(AddBeneficiaryCallback(this, application, listener))
            registerCardBeneficiary(*params)
        }
    }

    /**
     * Same tariff query as the account version but with the TRANSFER_CARD operation code; the
     * reply goes to CardTransferCallback.
     */
    fun transferCard(application: Application, valor: String, listener: StringResultCallback) {
        TariffService().apply {
            setCredentials(
                SharedPrefsHelper.getString(application, "proxy"),
                SharedPrefsHelper.getString(application, "token")
            )
            setListener(CardTransferCallback(this, listener, application))
            queryTariff(
                Codes.Operation.TRANSFER_CARD.value,
                valor,
                Codes.Option.ONE.value
            )
        }
    }

    /**
     * Takes the beneficiary identifier as a plain String and sends it as-is to deleteBeneficiary.
     */
    fun excludeBeneficiary(application: Application, listener: StringResultCallback, beneficiary: String) {
        BeneficiaryTransferService().apply {
            setCredentials(
                SharedPrefsHelper.getString(application, "proxy"),
                SharedPrefsHelper.getString(application, "token")
            )
            setListener(ExcludeBeneficiaryCallback(this, listener, application))
            deleteBeneficiary(beneficiary)
        }
    }

    /**
     * Passes true to registerBeneficiaryTransferType, where
     * BeneficiaryDataSource.listBeneficiaries passes false.
     */
    fun listBeneficiaries(application: Application, listener: BeneficiaryListCallback) {
        BeneficiaryTransferService().apply {
            setCredentials(
                SharedPrefsHelper.getString(application, "proxy"),
                SharedPrefsHelper.getString(application, "token")
            )
            setListener(ListBeneficiaryCallback(this, listener, application))
            registerBeneficiaryTransferType(true)
        }
    }

    fun transferBetweenCards(application: Application, listener: StringResultCallback, vararg params: String?) {
        BeneficiaryTransferService().apply {
            setCredentials(
                SharedPrefsHelper.getString(application, "proxy"),
                SharedPrefsHelper.getString(application, "token")
            )
            // TransferCallback reports the transfer success text for transferBetweenCards.
            setListener(TransferCallback(this, listener, application))
            // Inside apply the service is the nearest receiver, so this calls the service's
            // transferBetweenCards with params spread unchanged, not this method recursively.
            transferBetweenCards(*params)
        }
    }

    /**
     * Only params[0] is used, as the second argument of the lookup request, and any further values
     * are ignored. An empty params throws ArrayIndexOutOfBoundsException before any request is
     * made.
     */
    fun lookupCard(application: Application, listener: CardBeneficiaryCallback, vararg params: String) {
        BeneficiaryTransferService().apply {
            setCredentials(
                SharedPrefsHelper.getString(application, "proxy"),
                SharedPrefsHelper.getString(application, "token")
            )
            setListener(CardLookupCallback(this, listener, application))
            registerBeneficiaryTransferTypeForProxy(true, params[0])
        }
    }

    private class AddBeneficiaryCallback(
        private val service: BeneficiaryTransferService,
        private val app: Application,
        private val listener: StringResultCallback
    ) : ResultListener {

        /**
         * As in every beneficiary callback here, action and success are ignored, and a null
         * parsedResult yields the generic error.
         */
        override fun onResult(action: String, success: Boolean) {
            val parser = BeneficiarioParser()
            val result = service.parsedResult ?: run {
                listener.onFailure(app.resources.getString(R.string.error))
                return
            }

            parser.parseStatus(result)

            when {
                parser.resultCode == "0" ->
                    listener.onSuccess(app.resources.getString(R.string.add_beneficiary_success))
                parser.message.isNotEmpty() -> listener.onFailure(parser.message)
                service.lastMessage != null  -> listener.onFailure(service.lastMessage)
                else -> listener.onFailure(app.resources.getString(R.string.error))
            }
        }
    }

    /**
     * Same status chain as AddBeneficiaryCallback; only the success string differs.
     */
    private class ExcludeBeneficiaryCallback(
        private val service: BeneficiaryTransferService,
        private val listener: StringResultCallback,
        private val app: Application
    ) : ResultListener {

        override fun onResult(action: String, success: Boolean) {
            val parser = BeneficiarioParser()
            val result = service.parsedResult ?: run {
                listener.onFailure(app.resources.getString(R.string.error))
                return
            }

            parser.parseStatus(result)

            when {
                parser.resultCode == "0" ->
                    listener.onSuccess(app.resources.getString(R.string.exclude_beneficiary_success))
                parser.message.isNotEmpty() -> listener.onFailure(parser.message)
                service.lastMessage != null  -> listener.onFailure(service.lastMessage)
                else -> listener.onFailure(app.resources.getString(R.string.error))
            }
        }
    }

    private class ListBeneficiaryCallback(
        private val service: BeneficiaryTransferService,
        private val listener: BeneficiaryListCallback,
        private val app: Application
    ) : ResultListener {

        override fun onResult(action: String, success: Boolean) {
            val parser = BeneficiarioParser()
            val result = service.parsedResult ?: run {
                listener.onFailure(app.resources.getString(R.string.error))
                return
            }

            parser.parseBeneficiarios(result)

            when {
                parser.resultCode == "0" -> {
                    val list = parser.beneficiarios
                    // A non-null list is passed as-is even when empty, and only null becomes a new
                    // empty ArrayList, whereas the account version also replaces an empty list.
                    if (list != null) listener.onLoaded(list)
                    else listener.onLoaded(ArrayList())
                }
                parser.message.isNotEmpty() -> {
                    // Sem beneficiário cadastrado: devolve lista vazia em vez de erro
                    if (parser.message == "Proxy beneficiário não existente") {
                        listener.onLoaded(ArrayList())
                    } else {
                        // Any other parser message is reported as a failure, and lastMessage is
                        // not consulted in that case.
                        listener.onFailure(parser.message)
                    }
                }
                service.lastMessage != null -> listener.onFailure(service.lastMessage)
                else -> listener.onFailure(app.resources.getString(R.string.error))
            }
        }
    }

    /**
     * Reports transfer_beneficiary_success, the same text as the account-side
     * TransferBeneficiaryCallback.
     */
    private class TransferCallback(
        private val service: BeneficiaryTransferService,
        private val listener: StringResultCallback,
        private val app: Application
    ) : ResultListener {

        override fun onResult(action: String, success: Boolean) {
            val parser = BeneficiarioParser()
            val result = service.parsedResult ?: run {
                listener.onFailure(app.resources.getString(R.string.error))
                return
            }

            parser.parseStatus(result)

            when {
                parser.resultCode == "0" ->
                    listener.onSuccess(app.resources.getString(R.string.transfer_beneficiary_success))
                parser.message.isNotEmpty() -> listener.onFailure(parser.message)
                service.lastMessage != null  -> listener.onFailure(service.lastMessage)
                else -> listener.onFailure(app.resources.getString(R.string.error))
            }
        }
    }

    private class CardTransferCallback(
        private val service: TariffService,
        private val listener: StringResultCallback,
        private val app: Application
    ) : ResultListener {

        override fun onResult(action: String, success: Boolean) {
            val parser = IntegrarParser()
            val result = service.parsedResult ?: run {
                listener.onFailure(app.resources.getString(R.string.error))
                return
            }

            parser.parseIntegrar(result)

            // A non-zero code reports the parser's message directly, with no lastMessage or
            // generic fallback. Success also carries the parser's message, not a resource string.
            if (parser.resultCode == "0") {
                listener.onSuccess(parser.message)
            } else {
                listener.onFailure(parser.message)
            }
        }
    }

    /**
     * Parses a single beneficiary with parseBeneficiario rather than a status or a list.
     */
    private class CardLookupCallback(
        private val service: BeneficiaryTransferService,
        private val listener: CardBeneficiaryCallback,
        private val app: Application
    ) : ResultListener {

        override fun onResult(action: String, success: Boolean) {
            val parser = BeneficiarioParser()
            val result = service.parsedResult ?: run {
                listener.onFailure(app.resources.getString(R.string.error))
                return
            }

            parser.parseBeneficiario(result)

            when {
                parser.resultCode == "0" ->
                    listener.onCardFound(parser.beneficiarioTransferencia)
                parser.message.isNotEmpty() -> {
                    // Troca o código de erro do serviço por um texto legível
                    val msg = if (parser.message == "CartaoBeneficiarioInexistente") {
                        "Cartão Beneficiário Inexistente"
                    } else {
                        parser.message
                    }
                    // For example, a service message "CartaoBeneficiarioInexistente" reaches the
                    // listener as "Cartão Beneficiário Inexistente", while other messages pass
                    // through unchanged.
                    listener.onFailure(msg)
                }
                // Reached only when the code is not "0" and the parser produced no message.
                service.lastMessage != null -> listener.onFailure(service.lastMessage)
                else -> listener.onFailure(app.resources.getString(R.string.error))
            }
        }
    }
}
