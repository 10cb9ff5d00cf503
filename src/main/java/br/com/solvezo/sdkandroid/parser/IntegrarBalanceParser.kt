/*
 * Turns an IntegrarResult balance reply into status, code, balance and balance date. parseResponse
 * finds the header and body elements. It passes the header's children to parseHeader for status
 * and code, and the body's children to parseBody for the balance values. saveBalance then passes
 * the balance and date to SharedPrefsHelper.saveLogin. When there is no document or no
 * IntegrarResult, status holds the fault text and code stays "-1".
 */
package br.com.solvezo.sdkandroid.parser

import android.content.Context
import android.util.Log
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import org.w3c.dom.NodeList
import java.util.Locale

class IntegrarBalanceParser : SoapParser() {

    var code = "-1"
    var status = ""
    var balance: String? = ""
    var balanceDate: String? = ""

    /**
     * Sets code to "0" only when the status is Sucesso in any case. Any other status leaves code
     * unchanged.
     */
    private fun parseHeader(nl: NodeList) {
        for (i in 0 until nl.length) {
            val n = nl.item(i)
            val nodeName = n.nodeName

            if (nodeName.equals("a:Status", ignoreCase = true)) {
                if (n.firstChild != null) {
                    status = n.firstChild.nodeValue
                    if (status.equals("Sucesso", ignoreCase = true)) {
                        code = "0"
                    }
                }
            }
        }
    }

    /**
     * Opens only children named Saldo. Inside, each name is lowercased and compared whole, so
     * ValorDeSaldo and DataSaldo match but a prefixed name does not.
     */
    private fun parseBody(nl: NodeList) {
        for (i in 0 until nl.length) {
            val n = nl.item(i)
            if (n.firstChild != null) {
                val nodeName = n.nodeName
                if (nodeName.equals("Saldo", ignoreCase = true)) {
                    val childNL = n.childNodes
                    for (j in 0 until childNL.length) {
                        val child = childNL.item(j)
                        val childNodeName = child.nodeName.lowercase(Locale.getDefault())

                        if (child.firstChild != null) {
                            if (childNodeName == "valordesaldo") {
                                balance = child.firstChild.nodeValue
                            } else if (childNodeName == "datasaldo") {
                                balanceDate = child.firstChild.nodeValue
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both values start as empty strings, so this returns false only when a parsed value was null.
     */
    fun saveBalance(context: Context): Boolean {
        val saldo = balance
        val dataSaldo = balanceDate
        if (saldo != null && dataSaldo != null) {
            val map = HashMap<String, String>()
            map["saldo"] = saldo
            map["dataSaldo"] = dataSaldo
            SharedPrefsHelper.saveLogin(context, map, true)
            return true
        }
        return false
    }

    fun parseResponse(response: String?) {
        val doc = parseDocument(response)
        if (doc != null) {
            val results = doc.getElementsByTagName("IntegrarResult")
            if (results != null) {
                if (results.length > 0) {
                    var n = results.item(0)

                    var nl = n.childNodes
                    // A lone child is treated as a wrapper. For IntegrarResult > X > (a:Cabecalho,
                    // a:Corpo), the scan moves down to X's children so that both sections are
                    // reached.
                    if (nl.length == 1) {
                        n = nl.item(0)
                        nl = n.childNodes
                    }
                    for (j in 0 until nl.length) {
                        n = nl.item(j)
                        val nodeName = n.nodeName
                        Log.i("PARSER", nodeName)

                        if (nodeName.equals("a:Cabecalho", ignoreCase = true)) {
                            val nlHeader = n.childNodes
                            parseHeader(nlHeader)
                        }
                        if (nodeName.equals("a:Corpo", ignoreCase = true)) {
                            val nlBody = n.childNodes
                            parseBody(nlBody)
                        }
                    }
                } else {
                    status = parseFaultMessage(response)
                }
            }
        } else {
            status = parseFaultMessage(response)
        }
    }
}
