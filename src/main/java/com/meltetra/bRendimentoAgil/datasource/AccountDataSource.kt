/*
 * Wraps account-related requests to an SDK so that callers get typed results through small
 * listener interfaces. Each public method builds a fresh service, attaches a matching
 * ResultListener callback and then starts the request. The callback later reads
 * service.parsedResult, runs it through a new parser and calls either the listener's success
 * method or onError. The class keeps no fields, so calls share no state and can overlap. Every
 * callback treats code "0" as success. Otherwise it takes the first error text available: the
 * parser's text, then service.lastMessage, then the app's generic error string.
 */
package com.meltetra.bRendimentoAgil.datasource

import android.app.Application
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.model.Customer
import br.com.solvezo.sdkandroid.model.FormConfig
import br.com.solvezo.sdkandroid.model.Item
import br.com.solvezo.sdkandroid.parser.CardHolderParser
import br.com.solvezo.sdkandroid.parser.CepParser
import br.com.solvezo.sdkandroid.parser.CountryListParser
import br.com.solvezo.sdkandroid.parser.IntegrarNaoAutenticadoParser
import br.com.solvezo.sdkandroid.service.ConsultZipCodeService
import br.com.solvezo.sdkandroid.service.PortadorLookupService
import br.com.solvezo.sdkandroid.service.PortadorService
import br.com.solvezo.sdkandroid.service.CadastroClienteService
import br.com.solvezo.sdkandroid.service.ResellerPreRegistrationService
import br.com.solvezo.sdkandroid.util.FormatUtils
import com.meltetra.bRendimentoAgil.R
import java.util.HashMap

class AccountDataSource {

    interface ServiceErrorListener { fun onError(message: String?) }

    interface AddressListener : ServiceErrorListener { fun onAddress(customer: Customer) }

    interface HistoryListener : ServiceErrorListener { fun onHistory(formConfig: FormConfig) }

    interface CardListListener : ServiceErrorListener { fun onCards(items: List<Item?>) }

    interface MessageListener : ServiceErrorListener { fun onMessage(message: String) }

    /**
     * The zip is passed on unchanged. The listener is attached before consultZipCode so that the
     * callback is in place when the result arrives.
     */
    fun lookupZip(application: Application, zip: String, listener: AddressListener) {
        val service = ConsultZipCodeService()
        service.setListener(ZipLookupCallback(service, listener, application))
        service.consultZipCode(zip)
    }

    class ZipLookupCallback(
        private val service: ConsultZipCodeService,
        private val listener: AddressListener,
        private val application: Application
    ) : ResultListener {
        /**
         * action and isActive are ignored, and the outcome is read from the service itself. A null
         * parsedResult goes straight to the generic error string without parsing. Example: a code
         * of "3" with an empty parser message and a lastMessage of "timeout" gives
         * onError("timeout").
         */
        override fun onResult(action: String, isActive: Boolean) {
            val parser = CepParser()
            if (service.parsedResult != null) {
                parser.parseCepResponse(service.parsedResult)
                if (parser.resultCode == "0") {
                    parser.endereco?.let { listener.onAddress(it) }
                } else if (parser.message.isNotEmpty()) {
                    listener.onError(parser.message)
                } else if (service.lastMessage != null) {
                    listener.onError(service.lastMessage)
                } else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            } else {
                listener.onError(application.resources.getString(R.string.error))
            }
        }
    }

    /**
     * FormatUtils strips the document's mask before it is sent, so callers may pass the formatted
     * document. cardNumber is sent as given.
     */
    fun validateCard(application: Application, cardNumber: String, document: String, listener: HistoryListener) {
        val service = PortadorService()
        service.setListener(CardValidationCallback(service, listener, application))
        service.consultarPortador(cardNumber, FormatUtils.stripDocumentMask(document))
    }

    class CardValidationCallback(
        private val service: PortadorService,
        private val listener: HistoryListener,
        private val application: Application
    ) : ResultListener {
        override fun onResult(action: String, isActive: Boolean) {
            val parser = CardHolderParser()
            if (service.parsedResult != null) {
                parser.parseCardHolderResponse(service.parsedResult)
                // Success is judged on statusCode here rather than resultCode, and
                // parser.itemCheckCard is handed over as the FormConfig.
                if (parser.statusCode == "0") {
                    listener.onHistory(parser.itemCheckCard)
                } else if (parser.message.isNotEmpty()) {
                    listener.onError(parser.message)
                } else if (service.lastMessage != null) {
                    listener.onError(service.lastMessage)
                } else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            } else {
                listener.onError(application.resources.getString(R.string.error))
            }
        }
    }

    /**
     * Takes no input besides the application, and the request starts with no arguments.
     */
    fun fetchCardList(application: Application, listener: CardListListener) {
        val service = PortadorLookupService()
        service.setListener(CardListCallback(service, listener, application))
        service.consultarPortador()
    }

    class CardListCallback(
        private val service: PortadorLookupService,
        private val listener: CardListListener,
        private val application: Application
    ) : ResultListener {
        override fun onResult(action: String, isActive: Boolean) {
            // The list parsed from the response is delivered as the listener's items, and its type
            // allows null entries.
            val parser = CountryListParser()
            if (service.parsedResult != null) {
                parser.parseCountryList(service.parsedResult)
                if (parser.statusCode == "0") {
                    listener.onCards(parser.countries)
                } else if (parser.message.isNotEmpty()) {
                    listener.onError(parser.message)
                } else if (service.lastMessage != null) {
                    listener.onError(service.lastMessage)
                } else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            } else {
                listener.onError(application.resources.getString(R.string.error))
            }
        }
    }

    /**
     * params is read by position: indexes 0 to 6 become the seven arguments of cadastrarCliente in
     * the same order, followed by isEdit. Fewer than seven values throw
     * ArrayIndexOutOfBoundsException while the arguments are evaluated, before any request is
     * sent. Values past index 6 are ignored.
     */
    fun submitParams(application: Application, isEdit: Boolean, listener: MessageListener, vararg params: String) {
        val service = CadastroClienteService()
        service.setListener(AccountCreateCallback(service, listener, application))
        service.cadastrarCliente(
            params[0], params[1], params[2], params[3],
            params[4], params[5], params[6], isEdit
        )
    }

    class AccountCreateCallback(
        private val service: CadastroClienteService,
        private val listener: MessageListener,
        private val application: Application
    ) : ResultListener {
        /**
         * Unlike the other callbacks, the first fallback text comes from parser.status, not
         * parser.message. Success yields the fixed account_created string rather than any server
         * text.
         */
        override fun onResult(action: String, isActive: Boolean) {
            val parser = IntegrarNaoAutenticadoParser()
            if (service.parsedResult != null) {
                parser.parse(service.parsedResult)
                if (parser.resultCode == "0") {
                    listener.onMessage(application.resources.getString(R.string.account_created))
                } else if (parser.status.isNotEmpty()) {
                    listener.onError(parser.status)
                } else if (service.lastMessage != null) {
                    listener.onError(service.lastMessage)
                } else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            } else {
                listener.onError(application.resources.getString(R.string.error))
            }
        }
    }

    /**
     * The map is forwarded as it is, and its type lets null values through to the service.
     */
    fun submitPreRegistration(application: Application, listener: MessageListener, hashMap: HashMap<String, String?>) {
        val service = ResellerPreRegistrationService()
        service.setListener(PreRegistrationCallback(service, listener, application))
        service.preRegisterReseller(hashMap)
    }

    class PreRegistrationCallback(
        private val service: ResellerPreRegistrationService,
        private val listener: MessageListener,
        private val application: Application
    ) : ResultListener {
        /**
         * Branches the same way as AccountCreateCallback, but the success text is a literal rather
         * than a string resource.
         */
        override fun onResult(action: String, isActive: Boolean) {
            val parser = IntegrarNaoAutenticadoParser()
            if (service.parsedResult != null) {
                parser.parse(service.parsedResult)
                if (parser.resultCode == "0") {
                    listener.onMessage("Pré-cadastro enviado com sucesso!")
                } else if (parser.status.isNotEmpty()) {
                    listener.onError(parser.status)
                } else if (service.lastMessage != null) {
                    listener.onError(service.lastMessage)
                } else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            } else {
                listener.onError(application.resources.getString(R.string.error))
            }
        }
    }
}
