/*
 * Reads a FaleConoscoResult reply into code and message. Both methods run the same steps. Each
 * takes the first FaleConoscoResult element, scans its direct children for Retorno and Mensagem
 * (names matched in any case) and keeps the text of each. With no parsed document, message takes
 * the fault text instead. Every call writes to the same fields, so the last parsed value wins.
 */
package br.com.solvezo.sdkandroid.parser

import android.util.Log

class ContactResultParser : SoapParser() {

    /**
     * Stays "-1" when no Retorno with content appears.
     */
    var code = "-1"
    var message = ""

    fun parseContactResult(response: String?) {
        val doc = parseDocument(response)
        if (doc != null) {
            var nl = doc.getElementsByTagName("FaleConoscoResult")
            if (nl != null) {
                // If no FaleConoscoResult exists, nl stays the empty match list and nothing is
                // read.
                if (nl.length > 0) {
                    val itemNode = nl.item(0)
                    nl = itemNode.childNodes
                }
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
                }
            }
        } else {
            message = parseFaultMessage(response)
        }
    }

    fun parseContactSafe(response: String?) {
        val doc = parseDocument(response)
        if (doc != null) {
            var nl = doc.getElementsByTagName("FaleConoscoResult")
            if (nl != null) {
                // Follows the same path as parseContactResult: only the children of the first
                // result element are scanned.
                if (nl.length > 0) {
                    val itemNode = nl.item(0)
                    nl = itemNode.childNodes
                }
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
                }
            }
        } else {
            message = parseFaultMessage(response)
        }
    }
}
