/*
 * Fetches the account balance and the transaction statement through two SDK services. Before each
 * request starts, its service gets the "proxy" and "token" credentials from SharedPrefsHelper and
 * a listener. The caller never receives the balance data: on success the parser stores it through
 * saveBalance, and only onSuccess is signalled. Statement results are parsed into Transaction
 * objects, sorted in reverse and handed back. Both methods fall back through parser text, then the
 * service's last message, then R.string.error.
 */
package com.meltetra.bRendimentoAgil.datasource

import android.app.Application
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.model.Transaction
import br.com.solvezo.sdkandroid.parser.IntegrarBalanceParser
import br.com.solvezo.sdkandroid.parser.TransactionStatementParser
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.service.BalanceService
import br.com.solvezo.sdkandroid.service.ExtratoService
import com.meltetra.bRendimentoAgil.R
import java.util.Collections

class BalanceDataSource {

    /**
     * forceUpdate is passed unchanged to checkBalance, and the outcome arrives only through the
     * listener set below.
     */
    fun fetchBalance(
        forceUpdate: Boolean,
        application: Application,
        listener: BalanceListener
    ) {
        val arraylist = BalanceService()
        arraylist.setCredentials(
            SharedPrefsHelper.getString(
                application,
                "proxy"
            ),
            SharedPrefsHelper.getString(
                application,
                "token"
            )
        )
        arraylist.setListener(object : ResultListener {
            override fun onResult(methodName: String, status: Boolean) {
                val integrarBalanceParser = IntegrarBalanceParser()
                if (arraylist.getParsedResult() != null) {
                    integrarBalanceParser.parseResponse(arraylist.getParsedResult())
                    // Success is judged by the parser's code field, while the error text in the
                    // else branch comes from its status field.
                    if (integrarBalanceParser.code == "0") {
                        // The three stored keys are cleared before saveBalance runs. If
                        // saveBalance returns false, they stay cleared and R.string.error_response
                        // is reported.
                        SharedPrefsHelper.remove(application, "saldo")
                        SharedPrefsHelper.remove(application, "dataSaldo")
                        SharedPrefsHelper.remove(application, "atualizaSaldo")
                        if (integrarBalanceParser.saveBalance(application)) {
                            listener.onSuccess()
                        } else {
                            listener.onError(application.getResources().getString(R.string.error_response))
                        }
                    } else {
                        // Example: code "3" with an empty status and a non-null last message
                        // reports that last message; if the last message is also null,
                        // R.string.error is used.
                        if (integrarBalanceParser.status.length > 0) {
                            listener.onError(integrarBalanceParser.status)
                        } else if (arraylist.getLastMessage() != null) {
                            listener.onError(arraylist.getLastMessage())
                        } else {
                            listener.onError(application.getResources().getString(R.string.error))
                        }

                    }
                } else {
                    // A null parsed result skips parsing and reports R.string.error.
                    listener.onError(application.getResources().getString(R.string.error))
                }
            }
        })
        arraylist.checkBalance(forceUpdate)
    }

    /**
     * dateFrom and dateTo are nullable and passed unchanged to consultarExtrato.
     */
    fun fetchTransactions(
        application: Application,
        dateFrom: String?,
        dateTo: String?,
        listener: TransactionsListener) {
        val arraylist = ExtratoService()
        arraylist.setCredentials(
            SharedPrefsHelper.getString(
                application,
                "proxy"
            ),
            SharedPrefsHelper.getString(
                application,
                "token"
            )
        )
        arraylist.setListener(object : ResultListener {

            override fun onResult(methodName: String, status: Boolean) {
                val transactionStatementParser = TransactionStatementParser()
                if (arraylist.getParsedResult() != null) {
                    transactionStatementParser.parseResponse(arraylist.getParsedResult())
                    // Unlike fetchBalance, which checks code, success here is a status of "0".
                    if (transactionStatementParser.status == "0") {
                        val mArrayList = transactionStatementParser.transactions
                        // Sorts the parser's list in place by the reverse of Transaction's natural
                        // ordering, which requires Transaction to be Comparable or the sort throws
                        // ClassCastException. An empty list is still delivered, so onTransactions
                        // can receive zero items.
                        if (mArrayList.size > 0) {
                            Collections.sort(mArrayList, Collections.reverseOrder())
                        }
                        listener.onTransactions(mArrayList)
                    } else if (transactionStatementParser.errorMessage.length > 0) {
                        listener.onError(transactionStatementParser.errorMessage)
                    } else if (arraylist.getLastMessage() != null) {
                        listener.onError(arraylist.getLastMessage())
                    } else {
                        listener.onError(application.getResources().getString(R.string.error))
                    }
                } else {
                    listener.onError(application.getResources().getString(R.string.error))
                }
            }
        })
        arraylist.consultarExtrato(dateFrom, dateTo)
    }

    /**
     * Receives either the sorted statement or one error string per fetchTransactions call.
     */
    interface TransactionsListener {
        fun onTransactions(transactions: List<Transaction>)
        fun onError(errorMsg: String?)
    }

    /**
     * onSuccess carries no data; a caller reads the result from what saveBalance stored.
     */
    interface BalanceListener {
        fun onError(errorMsg: String?)
        fun onSuccess()
    }
}
