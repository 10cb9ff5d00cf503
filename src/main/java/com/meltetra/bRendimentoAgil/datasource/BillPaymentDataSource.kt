/*
 * Wraps the payment SDK's PaymentService for five operations: paying a bill, listing payment
 * history between two days, fetching a receipt body, emailing a receipt, and looking up a bill by
 * barcode. Each public method builds a new service, loads proxy and token from shared preferences,
 * registers a ResultListener and only then sends the request, so every answer reaches the caller
 * asynchronously through its listener. Inside each callback a new PaymentXmlParser reads
 * service.parsedResult, and a status of "0" is the only success branch. Most failures fall back
 * from the parser message, to the service's lastMessage, to a generic string resource. The barcode
 * lookup chains a second TariffService request before it reports a bill.
 */
package com.meltetra.bRendimentoAgil.datasource

import android.app.Application
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.enums.Codes
import br.com.solvezo.sdkandroid.model.Bill
import br.com.solvezo.sdkandroid.parser.IntegrarParser
import br.com.solvezo.sdkandroid.parser.PaymentXmlParser
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.service.PaymentService
import br.com.solvezo.sdkandroid.service.TariffService
import br.com.solvezo.sdkandroid.util.FormatUtils
import com.meltetra.bRendimentoAgil.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class BillPaymentDataSource {
    
    /**
     * Expects at least ten params. All ten are passed to requestPayment in order, and params[0]
     * and params[2] are passed again to parsePayment with the stored "moeda" preference. Fewer
     * entries throw ArrayIndexOutOfBoundsException while the request is built, before any
     * callback.
     */
    fun payBill(application: Application, itemBill: Bill, listener: PaymentListener, vararg params: String?) {
        val service = PaymentService()
        // Proxy and token are read again on every call, so a change in preferences applies to the
        // next request without recreating this class.
        val proxy = SharedPrefsHelper.getString(application, "proxy")
        val token = SharedPrefsHelper.getString(application, "token")
        service.setCredentials(proxy, token)
        // The listener is installed before the request goes out. The branches below never read the
        // action or result arguments; only parsedResult and the parser's status decide the
        // outcome.
        service.setListener(object: ResultListener {
            override fun onResult(action: String, result: Boolean) {
                val parser = PaymentXmlParser()
                if (service.parsedResult != null) {
                    parser.parsePayment(service.parsedResult, params[0], 
                        SharedPrefsHelper.getString(application, "moeda"), params[2])

                    if (parser.status == "0") {
                        listener.onPaymentSuccess(application.resources.getString(R.string.bill_payed), parser.payment)
                    } else {
                        // Error text priority for a rejected payment: the parser's message if it
                        // is non-empty, then the missed-ticket text when the bill's observation
                        // date is today, earlier or unparsable, and otherwise this generic text. A
                        // null reformatted date counts as future, so it keeps the generic text.
                        var message = application.resources.getString(R.string.error_payment_validated)
                        if (parser.message.isNotEmpty()) {
                            message = parser.message
                        } else if (!isDateInFuture(FormatUtils.reformatDate(itemBill.observation))) {
                            message = application.resources.getString(R.string.error_missed_ticket)
                        }
                        listener.onError(message)
                    }
                } else {
                    // No result was parsed on this path. The fallbacks go to the service's
                    // lastMessage and finally to the generic error string.
                    if (parser.message.isNotEmpty()) {
                        listener.onError(parser.message)
                    } else if (service.lastMessage != null) {
                        listener.onError(service.lastMessage)
                    } else {
                        listener.onError(application.resources.getString(R.string.error))
                    }
                } 
            }
        })

        service.requestPayment(params[0], params[1], params[2], params[3], params[4], 
        params[5], params[6], params[7], params[8], params[9])
    }

    fun listBills(application: Application, firstDay: String, lastDay: String, listener: BillListListener) {
        val service = PaymentService()
        val proxy = SharedPrefsHelper.getString(application, "proxy")
        val token = SharedPrefsHelper.getString(application, "token")
        service.setCredentials(proxy, token)
        service.setListener(object: ResultListener {
            override fun onResult(action: String, result: Boolean) {
                val parser = PaymentXmlParser()
                if (service.parsedResult != null) {
                    // The "moeda" preference is passed the same way as in payBill.
                    parser.parsePayments(service.parsedResult,
                        SharedPrefsHelper.getString(application, "moeda"))
                    if (parser.status == "0") {
                        listener.onBillsLoaded(parser.payments)
                    } else {
                        if (parser.message.isNotEmpty()) {
                            listener.onError(parser.message)
                        } else if (service.lastMessage != null) {
                            listener.onError(service.lastMessage)
                        } else {
                            listener.onError(application.resources.getString(R.string.error))
                        }
                    }
                } else {
                    // Unlike payBill, a missing parsed result here skips the parser and
                    // lastMessage checks and reports only the generic error.
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        })
        service.listPaymentHistory(firstDay, lastDay)
    }

    fun requestReceipt(application: Application, paymentCode: String, listener: ReceiptListener) {
        val service = PaymentService()
        val proxy = SharedPrefsHelper.getString(application, "proxy")
        val token = SharedPrefsHelper.getString(application, "token")
        service.setCredentials(proxy, token)
        service.setListener(object: ResultListener {
            override fun onResult(action: String, result: Boolean) {
                val parser = PaymentXmlParser()
                if (service.parsedResult != null) {
                    parser.parseBody(service.parsedResult)
                    if (parser.status == "0") {
                        // The receipt is handed on as the body string the parser extracted;
                        // nothing is formatted here.
                        listener.onReceiptReceived(parser.body)
                    } else {
                        if (parser.message.isNotEmpty()) {
                            listener.onError(parser.message)
                        } else if (service.lastMessage != null) {
                            listener.onError(service.lastMessage)
                        } else {
                            listener.onError(application.resources.getString(R.string.error))
                        }
                    }
                } else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        })
        service.requestRolPaymentReceipt(paymentCode)
    }

    fun sendReceiptByEmail(application: Application, paymentCode: String, email: String, listener: EmailListener) {
        val service = PaymentService()
        val proxy = SharedPrefsHelper.getString(application, "proxy")
        val token = SharedPrefsHelper.getString(application, "token")
        service.setCredentials(proxy, token)
        service.setListener(object: ResultListener {
            override fun onResult(action: String, result: Boolean) {
                val parser = PaymentXmlParser()
                if (service.parsedResult != null) {
                    parser.parseIntegrarResult(service.parsedResult)
                    if (parser.status == "0") {
                        // On success the listener gets only the fixed email_send text; nothing
                        // from the reply is passed on.
                        listener.onEmailSent(application.resources.getString(R.string.email_send))
                    } else {
                        if (parser.message.isNotEmpty()) {
                            listener.onError(parser.message)
                        } else if (service.lastMessage != null) {
                            listener.onError(service.lastMessage)
                        } else {
                            listener.onError(application.resources.getString(R.string.error))
                        }
                    }
                } else {
                    listener.onError(application.resources.getString(R.string.error))
                }
            }
        })
        service.requestPaymentReceipt(paymentCode, email)
    }

    /**
     * Returns local midnight of the current day: it formats the current time as dd/MM/yyyy and
     * parses that back, which drops the time of day. If the parse fails, the current time, time of
     * day included, is returned instead.
     */
    private fun getToday(): Date {
        var today = Date()
        try {
            val todayString = SimpleDateFormat("dd/MM/yyyy").format(Date())
            today = SimpleDateFormat("dd/MM/yyyy").parse(todayString)
        } catch (ee: ParseException) {
            ee.printStackTrace()
        }

        return  today
    }

    // A missing date counts as still valid
    private fun isDateInFuture(dateString: String?): Boolean {
        var inFuture = true
        if (dateString != null) {
            try {
                val date = SimpleDateFormat("dd/MM/yyyy").parse(dateString)
                // Today is cut to midnight, so a date equal to today parses to the same instant
                // and gives false; only tomorrow or later gives true. A string that does not parse
                // as dd/MM/yyyy also gives false.
                inFuture = date.time > getToday().time

            } catch (ee: ParseException) {
                inFuture = false
            }
        }
        return inFuture
    }

    fun lookupBillByBarcode(application: Application, codigoBarras: String, listener: BillLookupListener) {
        val service = PaymentService()
        val proxy = SharedPrefsHelper.getString(application, "proxy")
        val token = SharedPrefsHelper.getString(application, "token")
        service.setCredentials(proxy, token)
        // Holds the parsed bill across both nested callbacks so the tariff callback fills in
        // interest on that same object.
        var itemBill: Bill? = null
        service.setListener(object: ResultListener {
            override fun onResult(action: String, result: Boolean) {
                val parser = PaymentXmlParser()
                if (service.parsedResult != null) {
                    // Exceptions from parseValidation are the only failures sent to onLookupError.
                    // The early return stops any further listener call for this reply.
                    try {
                        parser.parseValidation(service.parsedResult, codigoBarras)
                    } catch (error: Throwable) {
                        listener.onLookupError(error.message)
                        return
                    }
                    // A non-zero status with a non-null parsedResult is reported through onError
                    // with the most specific text available.
                    if (parser.status == "0") {
                        itemBill = parser.payment
                        val tariffService = TariffService()
                        // The tariff is looked up only for a valid bill whose date read from reference
                        // is strictly after today. Otherwise reason of the parsed bill is
                        // reported as the error text.
                        if (itemBill!!.valid && isDateInFuture(FormatUtils.reformatDate(itemBill!!.reference))) {
                            tariffService.setCredentials(proxy, token)
                            tariffService.setListener(object: ResultListener {
                                override fun onResult(action: String, result: Boolean) {
                                    val integrarParser = IntegrarParser()
                                    if (tariffService.parsedResult != null) {
                                        integrarParser.parseIntegrar(tariffService.parsedResult)
                                        if (integrarParser.resultCode == "0") {
                                            val amount = FormatUtils.normalizeAmount(integrarParser.message).toDouble()
                                            itemBill!!.interest = amount.toString()
                                            listener.onBillFound(itemBill)
                                        } else {
                                            // A non-zero tariff result code reports the tariff
                                            // reply's message as the error text.
                                            listener.onError(integrarParser.message)
                                        }
                                    } else {
                                        listener.onError(application.resources.getString(R.string.error))
                                    }
                                }
                            })
                            // The tariff is queried for the bill's own amount, with the pay-bill
                            // operation and option ONE. onBillFound fires only after this second
                            // reply succeeds.
                            tariffService.queryTariff(Codes.Operation.PAY_BILL.value,
                                itemBill!!.amount, Codes.Option.ONE.value)
                        } else {
                            listener.onError(itemBill!!.reason)
                        }
                    } else {
                        if (parser.message.isNotEmpty()) {
                            listener.onError(parser.message)
                        } else if (service.lastMessage != null) {
                            listener.onError(service.lastMessage)
                        } else {
                            listener.onError(application.resources.getString(R.string.error))
                        }
                    }
                } else {
                    if (parser.message.isNotEmpty()) {
                        listener.onError(parser.message)
                    } else if (service.lastMessage != null) {
                        listener.onError(service.lastMessage)
                    } else {
                        listener.onError(application.resources.getString(R.string.error))
                    }
                } 
            }
        })
        // This validation request starts the chain; the tariff request is only sent from inside
        // its callback.
        service.validateMiscellaneousPayment(codigoBarras)
    }

    /**
     * Receives the fixed bill_payed text together with the payment the parser built from the
     * reply.
     */
    interface PaymentListener : ErrorListener {
        fun onPaymentSuccess(message: String?, payment: Bill?)
    }
    
    /**
     * Receives the payments parsed from the history reply for the requested day range.
     */
    interface BillListListener : ErrorListener {
        fun onBillsLoaded(itemBills: List<Bill> )
    }

    interface ReceiptListener : ErrorListener {
        fun onReceiptReceived(receipt: String)
    }

    interface EmailListener : ErrorListener {
        fun onEmailSent(message: String?)
    }
    
    /**
     * Only parseValidation failures reach onLookupError. Every other lookup failure, tariff errors
     * included, goes through the inherited onError.
     */
    interface BillLookupListener : ErrorListener {
        fun onBillFound(bill: Bill?)
        fun onLookupError(message: String?)
    }
    
    /**
     * Common failure callback inherited by all five listener interfaces, so one implementation can
     * handle errors from any operation.
     */
    interface ErrorListener {
        fun onError(message: String?)
    }
}
