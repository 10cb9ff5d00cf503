/*
 * Reads a SenhaTrocarResult reply into code and message from the Retorno and Mensagem children of
 * the first result element, with names matched in any case. With no parsed document, message takes
 * the fault text.
 */
package br.com.solvezo.sdkandroid.parser

import android.util.Log

class PasswordChangeParser : SoapParser() {

    /**
     * Stays "-1" when no Retorno with content is found.
     */
    var code = "-1"
    var message = ""

    fun parsePasswordChange(response: String?) {
        val doc = parseDocument(response)
        if (doc != null) {
            var nl = doc.getElementsByTagName("SenhaTrocarResult")
            if (nl != null) {
                if (nl.length > 0) {
                    val item = nl.item(0)
                    nl = item.childNodes
                }
                // With no SenhaTrocarResult, nl is the empty match list and the loop does nothing.
                for (j in 0 until nl.length) {
                    val n = nl.item(j)
                    val nodeName = n.nodeName
                    Log.i("PARSER", nodeName)
                    if (nodeName.equals("Retorno", ignoreCase = true) && n.firstChild != null) {
                        code = n.firstChild.nodeValue
                    }
                    if (nodeName.equals("Mensagem", ignoreCase = true) && n.firstChild != null) {
                        message = n.firstChild.nodeValue
                    }
                }
            }
        } else {
            message = parseFaultMessage(response)
        }
    }
}
