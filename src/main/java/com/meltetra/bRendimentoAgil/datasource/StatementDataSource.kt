/*
 * Wraps requests on one SDK service that need stored credentials. Each public method reads "proxy"
 * and "token" through SharedPrefsHelper, sets them on a fresh RecargaCelularService, attaches a
 * callback and starts one request. The callback parses service.parsedResult with a new
 * RechargeResponseParser and calls the listener's success method or onError. Every callback except
 * PairDetailCallback prefers parser.message for the error, then service.lastMessage, then the
 * generic error string. fetchPairs chains two requests and passes the first list into the second
 * callback, so both lists reach PairListener in one call. The class holds no fields; only the
 * stored preferences are shared between calls.
 */
package com.meltetra.bRendimentoAgil.datasource

import android.app.Application
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.model.Address
import br.com.solvezo.sdkandroid.model.Client
import br.com.solvezo.sdkandroid.model.Label
import br.com.solvezo.sdkandroid.model.PaymentResult
import br.com.solvezo.sdkandroid.parser.RechargeResponseParser
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.service.RecargaCelularService
import com.meltetra.bRendimentoAgil.R
import java.util.ArrayList
import java.util.Collections

class StatementDataSource {

    /**
     * The message can be null, because PairDetailCallback passes null for any result code other
     * than "0".
     */
    interface ErrorListener { fun onError(message: String?) }

    interface ItemListener : ErrorListener { fun onItem(item: Client) }

    interface SummaryListener : ErrorListener { fun onSummaries(clients: List<Client>) }

    interface ListListener : ErrorListener { fun onList(list: List<PaymentResult>) }

    interface PairListener : ErrorListener { fun onPair(labels: List<Label>, addresses: List<Address>) }

    interface DoneListener : ErrorListener { fun onDone() }

    /**
     * params are spread unchanged into solicitarRecargaCelular, so their count and order must
     * match what that method takes. Credentials are set before the listener and before the request
     * starts.
     */
    fun fetchItem(application: Application, listener: ItemListener, vararg params: String?) {
        val service = RecargaCelularService()
        // Credentials are read from preferences on every call, so a change there applies to the
        // next request without rebuilding anything.
        service.setCredentials(
            SharedPrefsHelper.getString(application, "proxy"),
            SharedPrefsHelper.getString(application, "token")
        )
        service.setListener(ItemRequestCallback(service, listener, application))
        service.solicitarRecargaCelular(*params)
    }

    class ItemRequestCallback(
        private val service: RecargaCelularService,
        private val listener: ItemListener,
        private val application: Application
    ) : ResultListener {
        override fun onResult(action: String, isActive: Boolean) {
            val parser = RechargeResponseParser()
            if (service.parsedResult != null) {
                parser.parseRechargeReceipt(service.parsedResult)
                if (parser.resultCode == "0") {
                    // parser.itemChargePhone is delivered as the Client result.
                    listener.onItem(parser.itemChargePhone)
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
     * The dates are forwarded as given, and no format is checked here.
     */
    fun fetchSummaries(application: Application, firstDay: String, lastDay: String, listener: SummaryListener) {
        val service = RecargaCelularService()
        service.setCredentials(
            SharedPrefsHelper.getString(application, "proxy"),
            SharedPrefsHelper.getString(application, "token")
        )
        service.setListener(SummaryRequestCallback(service, application, listener))
        service.historicoRecarga(firstDay, lastDay)
    }

    class SummaryRequestCallback(
        private val service: RecargaCelularService,
        private val application: Application,
        private val listener: SummaryListener
    ) : ResultListener {
        override fun onResult(action: String, isActive: Boolean) {
            val parser = RechargeResponseParser()
            if (service.parsedResult != null) {
                // The stored "moeda" preference goes to the parser along with the raw result. It
                // is read when the callback runs, not when the request was made.
                parser.parseRechargeHistory(service.parsedResult, SharedPrefsHelper.getString(application, "moeda"))
                if (parser.resultCode == "0") {
                    val clients = parser.rechargeHistory
                    // The list is sorted in place, descending by Client's natural ordering, and
                    // the same object is then delivered. Collections.reverseOrder needs Client to
                    // be Comparable, or the sort throws ClassCastException.
                    if (clients.isNotEmpty()) {
                        // Newest entries first
                        Collections.sort(clients, Collections.reverseOrder())
                    }
                    // A code of "0" with an empty history delivers the empty list unsorted, the
                    // same shape as the code "1" branch.
                    listener.onSummaries(clients)
                } else if (parser.resultCode == "1") {
                    // Code "1" means an empty history rather than an error
                    listener.onSummaries(ArrayList())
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
     * params are spread into listarServicosOperadora exactly as received.
     */
    fun fetchList(application: Application, listener: ListListener, vararg params: String?) {
        val service = RecargaCelularService()
        service.setCredentials(
            SharedPrefsHelper.getString(application, "proxy"),
            SharedPrefsHelper.getString(application, "token")
        )
        service.setListener(ListRequestCallback(service, listener, application))
        service.listarServicosOperadora(*params)
    }

    class ListRequestCallback(
        private val service: RecargaCelularService,
        private val listener: ListListener,
        private val application: Application
    ) : ResultListener {
        override fun onResult(action: String, isActive: Boolean) {
            val parser = RechargeResponseParser()
            if (service.parsedResult != null) {
                parser.parseServiceCatalog(service.parsedResult)
                if (parser.resultCode == "0") {
                    parser.parseServiceCatalog(service.parsedResult)
                    listener.onList(parser.serviceCatalog)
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
     * proxy and token are read once and kept. The follow-up request therefore uses the values from
     * this moment, even if the preferences change while the first request runs.
     */
    fun fetchPairs(application: Application, listener: PairListener) {
        val service = RecargaCelularService()
        val proxy = SharedPrefsHelper.getString(application, "proxy")
        val token = SharedPrefsHelper.getString(application, "token")
        service.setCredentials(proxy, token)
        // The callback receives the credentials because it has to build the second service itself.
        service.setListener(PairRequestCallback(service, proxy, token, listener, application))
        service.listarOperadoras()
    }

    class PairRequestCallback(
        private val service: RecargaCelularService,
        private val proxy: String?,
        private val token: String?,
        private val listener: PairListener,
        private val application: Application
    ) : ResultListener {
        /**
         * On any failure of the first request, the error is reported and the second request never
         * starts, so onPair is not called.
         */
        override fun onResult(action: String, isActive: Boolean) {
            val parser = RechargeResponseParser()
            if (service.parsedResult != null) {
                parser.parseOperators(service.parsedResult)
                if (parser.resultCode == "0") {
                    val labels = parser.operators
                    // Second request with the same credentials; both lists are delivered together
                    val detailService = RecargaCelularService()
                    detailService.setCredentials(proxy, token)
                    detailService.setListener(PairDetailCallback(detailService, listener, labels, application))
                    detailService.listarTelefonesCadastradosRecargaCelular()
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

        /**
         * As a nested rather than inner class, it holds no reference to the outer callback. It
         * carries only the labels from the first step.
         */
        class PairDetailCallback(
            private val service: RecargaCelularService,
            private val listener: PairListener,
            private val labels: List<Label>,
            private val application: Application
        ) : ResultListener {
            /**
             * Any result code other than "0" reports onError(null) without consulting
             * parser.message or service.lastMessage. Only a missing parsedResult yields the
             * generic error string. Example: if the first step succeeds and the second returns
             * "2", the caller gets onError(null) and the labels are dropped.
             */
            override fun onResult(action: String, isActive: Boolean) {
                val parser = RechargeResponseParser()
                if (service.parsedResult != null) {
                    parser.parseCellPhones(service.parsedResult)
                    if (parser.resultCode == "0") {
                        val addresses = parser.cellPhones
                        listener.onPair(labels, addresses)
                    } else {
                        listener.onError(null)
                    }
                } else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        }
    }

    /**
     * phoneNumber may be null and is forwarded unchanged to excluirCelularRecarga.
     */
    fun fetchDone(application: Application, phoneNumber: String?, listener: DoneListener) {
        val service = RecargaCelularService()
        service.setCredentials(
            SharedPrefsHelper.getString(application, "proxy"),
            SharedPrefsHelper.getString(application, "token")
        )
        service.setListener(DoneRequestCallback(service, listener, application))
        service.excluirCelularRecarga(phoneNumber)
    }

    class DoneRequestCallback(
        private val service: RecargaCelularService,
        private val listener: DoneListener,
        private val application: Application
    ) : ResultListener {
        override fun onResult(action: String, isActive: Boolean) {
            val parser = RechargeResponseParser()
            if (service.parsedResult != null) {
                // Only the header is parsed, because success delivers no payload: onDone takes no
                // arguments.
                parser.parseHeader(service.parsedResult)
                if (parser.resultCode == "0") {
                    listener.onDone()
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
}
