/*
 * Reads a balance SOAP reply into the code, message, currency and balance fields, then lets the
 * caller save the balance and currency. Call parseBalanceResult before saveBalance, because
 * saveBalance only reads the fields that the parse filled. When no document is parsed, only
 * message changes, and it takes the fault text.
 */
package br.com.solvezo.sdkandroid.parser

import android.content.Context
import android.util.Log
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper

class BalanceResultParser : SoapParser() {

    /**
     * Stays "-1" unless a Retorno element with content is found.
     */
    var code = "-1"
    var message = ""
    private var balance: String? = ""
    private var currency: String? = ""

    /**
     * Both fields start as non-null empty strings, so this returns false only when a parsed value
     * was null. A null context throws before anything is saved.
     */
    fun saveBalance(context: Context?): Boolean {
        val saldo = balance
        val moeda = currency
        if (saldo != null && moeda != null) {
            val map = HashMap<String, String>()
            map["saldo"] = saldo
            map["moeda"] = moeda
            SharedPrefsHelper.saveLogin(context!!, map, true)
            return true
        }
        return false
    }

    fun parseBalanceResult(response: String?) {
        val doc = parseDocument(response)
        if (doc != null) {
            var nl = doc.getElementsByTagName("SaldoResult")
            if (nl != null) {
                if (nl.length > 0) {
                    val itemNode = nl.item(0)
                    nl = itemNode.childNodes
                }
                // With no SaldoResult element, nl is the empty match list and the loop does
                // nothing. Names match in any case, and a later duplicate child overwrites an
                // earlier one.
                for (j in 0 until nl.length) {
                    val n = nl.item(j)
                    val nodeName = n.nodeName
                    Log.i("PARSER", nodeName)

                    if (nodeName.equals("Retorno", ignoreCase = true) &&
                        n.firstChild != null
                    ) {
                        code = n.firstChild.nodeValue
                    }
                    if (nodeName.equals("Mensagem", ignoreCase = true) &&
                        n.firstChild != null
                    ) {
                        message = n.firstChild.nodeValue
                    }
                    if (nodeName.equals("Moeda", ignoreCase = true) &&
                        n.firstChild != null
                    ) {
                        currency = n.firstChild.nodeValue
                    }
                    if (nodeName.equals("Saldo", ignoreCase = true) &&
                        n.firstChild != null
                    ) {
                        balance = n.firstChild.nodeValue
                    }
                }
            }
        } else {
            message = parseFaultMessage(response)
        }
    }
}
