/*
 * Sends checking-account beneficiary requests (add, edit, delete, transfer, list) and a tariff
 * query through SDK service objects, then turns each reply into a success or failure on a listener
 * the caller supplies. Every public method builds a fresh service, loads the "proxy" and "token"
 * strings from SharedPrefsHelper as credentials, attaches a private callback that holds that same
 * service, and only then starts the request. When the service reports back, the callback reads the
 * service's parsedResult and runs it through a parser. It picks the outcome from the parser's
 * result code, where "0" means success. No state is shared between calls; each request owns its
 * own service and callback.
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
import com.meltetra.bRendimentoAgil.enums.ActionTypes

class BeneficiaryDataSource {

    /**
     * Failure side shared by every listener in this class; each callback's onResult calls exactly
     * one of onFailure or the listener's success method.
     */
    interface ErrorCallback {
        fun onFailure(error: String?)
    }

    interface BeneficiaryChangeListener : ErrorCallback {
        fun onSuccess(result: String?)
    }

    /**
     * Same members as BeneficiaryChangeListener but a separate type, so transfer and change
     * listeners cannot be passed in place of each other.
     */
    interface BeneficiaryTransferListener : ErrorCallback {
        fun onSuccess(result: String?)
    }

    /**
     * Unlike the other listeners, onSuccess takes a non-null String; TransferAccountCallback hands
     * it the parser's message text.
     */
    interface AccountTransferListener : ErrorCallback {
        fun onSuccess(result: String)
    }

    /**
     * onLoaded is never given null; a missing or empty reply list arrives as an empty ArrayList.
     */
    interface BeneficiaryListListener : ErrorCallback {
        fun onLoaded(beneficiaries: List<Payment>)
    }

    // ── Public API ──────────────────────────────────────────────────────────────

    /**
     * Adiciona, edita ou exclui um beneficiário.
     * [listener] recebe sucesso com mensagem ou erro com mensagem.
     */
    fun manageBeneficiary(
        application: Application,
        transferService: ActionTypes.BeneficiaryAction,
        listener: BeneficiaryChangeListener,
        beneficiary: Payment
    ) {
        val service = BeneficiaryTransferService().apply {
            setCredentials(
                SharedPrefsHelper.getString(application, "proxy"),
                SharedPrefsHelper.getString(application, "token")
            )
            // The callback gets this same service instance so it can read parsedResult and
            // lastMessage from the object that made the request.
            setListener(ManageBeneficiaryCallback(this, transferService, application, listener))
        }

        // Only the three listed actions issue a request; any other BeneficiaryAction value sets up
        // the service but starts nothing.
        when (transferService) {
            ActionTypes.BeneficiaryAction.ADD_BENEFICIARY ->
                service.registerCheckingBeneficiary(beneficiary)

            // Deletion sends only the Payment's transactionId, while add and edit send the whole
            // Payment.
            ActionTypes.BeneficiaryAction.EXCLUDE_BENEFICIARY ->
                service.deleteBeneficiary(beneficiary.transactionId)

            ActionTypes.BeneficiaryAction.EDIT_BENEFICIARY ->
                service.updateBeneficiary(beneficiary)

            else -> Unit
        }
    }

    /**
     * Realiza a transferência para um beneficiário.
     */
    fun transferBeneficiary(
        application: Application,
        listener: BeneficiaryTransferListener,
        vararg params: String?
    ) {
        BeneficiaryTransferService().apply {
            setCredentials(
                SharedPrefsHelper.getString(application, "proxy"),
                SharedPrefsHelper.getString(application, "token")
            )
            setListener(TransferBeneficiaryCallback(this, listener, application))
            // params are forwarded unchanged by spreading the vararg array; their order and
            // meaning are left to transferBetweenCheckingAccounts.
            transferBetweenCheckingAccounts(*params)
        }
    }

    /**
     * Consulta a tarifa da transferência para conta.
     */
    fun transferAccount(application: Application, valor: String, listener: AccountTransferListener) {
        TariffService().apply {
            setCredentials(
                SharedPrefsHelper.getString(application, "proxy"),
                SharedPrefsHelper.getString(application, "token")
            )
            setListener(TransferAccountCallback(this, listener, application))
            // Asks for the tariff of an account transfer for the valor string; the result reaches
            // TransferAccountCallback, not the caller directly.
            queryTariff(
                Codes.Operation.TRANSFER_ACCOUNT.value,
                valor,
                Codes.Option.ONE.value
            )
        }
    }

    /** Lista todos os beneficiários de conta corrente do usuário. */
    fun listBeneficiaries(application: Application, listener: BeneficiaryListListener) {
        BeneficiaryTransferService().apply {
            setCredentials(
                SharedPrefsHelper.getString(application, "proxy"),
                SharedPrefsHelper.getString(application, "token")
            )
            setListener(ListBeneficiariesCallback(this, listener, application))
            // The request call differs from CardBeneficiaryDataSource.listBeneficiaries only in
            // this flag, false here and true there.
            registerBeneficiaryTransferType(false)
        }
    }

    // ── Private callback classes ─────────────────────────────────────────────────

    private class ManageBeneficiaryCallback(
        private val service: BeneficiaryTransferService,
        private val transferService: ActionTypes.BeneficiaryAction,
        private val app: Application,
        private val listener: BeneficiaryChangeListener
    ) : ResultListener {

        /**
         * The action and success arguments are not read; the outcome is decided from
         * service.parsedResult and the parser alone.
         */
        override fun onResult(action: String, success: Boolean) {
            val parser = BeneficiarioParser()
            // A null parsedResult ends here with the generic error string, so the parser is never
            // consulted.
            val result = service.parsedResult ?: run {
                listener.onFailure(app.resources.getString(R.string.error))
                return
            }

            // The status is parsed only for the three known actions; for any other value the
            // branches below see the parser's initial, unparsed state.
            when (transferService) {
                ActionTypes.BeneficiaryAction.ADD_BENEFICIARY,
                ActionTypes.BeneficiaryAction.EXCLUDE_BENEFICIARY,
                ActionTypes.BeneficiaryAction.EDIT_BENEFICIARY -> parser.parseStatus(result)
                else -> Unit
            }

            when {
                // Outcome order: code "0" wins, then the parser's own message, then the service's
                // lastMessage, then the generic error. For example, code "3" with an empty parser
                // message and lastMessage "timeout" ends in onFailure("timeout").
                parser.resultCode == "0" -> {
                    // The success text is chosen by the action stored in the callback, not by
                    // anything in the reply.
                    val message = when (transferService) {
                        ActionTypes.BeneficiaryAction.ADD_BENEFICIARY ->
                            app.resources.getString(R.string.add_beneficiary_success)
                        ActionTypes.BeneficiaryAction.EXCLUDE_BENEFICIARY ->
                            app.resources.getString(R.string.exclude_beneficiary_success)
                        ActionTypes.BeneficiaryAction.EDIT_BENEFICIARY ->
                            app.resources.getString(R.string.edit_beneficiary_success)
                        else -> ""
                    }
                    listener.onSuccess(message)
                }
                parser.message.isNotEmpty() -> listener.onFailure(parser.message)
                service.lastMessage != null  -> listener.onFailure(service.lastMessage)
                else -> listener.onFailure(app.resources.getString(R.string.error))
            }
        }
    }

    private class TransferBeneficiaryCallback(
        private val service: BeneficiaryTransferService,
        private val listener: BeneficiaryTransferListener,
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

    private class TransferAccountCallback(
        private val service: TariffService,
        private val listener: AccountTransferListener,
        private val app: Application
    ) : ResultListener {

        override fun onResult(action: String, success: Boolean) {
            val parser = IntegrarParser()
            val result = service.parsedResult ?: run {
                listener.onFailure(app.resources.getString(R.string.error))
                return
            }

            parser.parseIntegrar(result)

            // A non-zero code goes straight to onFailure with the parser's message, with no
            // lastMessage or generic-text fallback as in the beneficiary callbacks. On success the
            // caller also gets the parser's message, not a string resource.
            if (parser.resultCode == "0") {
                listener.onSuccess(parser.message)
            } else {
                listener.onFailure(parser.message)
            }
        }
    }

    private class ListBeneficiariesCallback(
        private val service: BeneficiaryTransferService,
        private val listener: BeneficiaryListListener,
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
                    // A null or empty list is replaced by a new empty ArrayList; for example, a
                    // "0" reply with zero beneficiaries gives onLoaded a list of size 0.
                    if (list != null && list.size > 0) listener.onLoaded(list)
                    else listener.onLoaded(ArrayList())
                }
                parser.message.isNotEmpty() -> listener.onFailure(parser.message)
                service.lastMessage != null  -> listener.onFailure(service.lastMessage)
                else -> listener.onFailure(app.resources.getString(R.string.error))
            }
        }
    }
}
