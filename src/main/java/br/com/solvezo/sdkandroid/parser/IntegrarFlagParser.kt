/*
 * Reads one boolean from a fixed spot in an IntegrarResult reply and wraps every exception in a
 * Throwable.
 */
package br.com.solvezo.sdkandroid.parser

import org.w3c.dom.Node

class IntegrarFlagParser : SoapParser() {

    @Throws(Throwable::class)
    fun parseFlag(response: String?): Boolean {
        var node: Node? = null
        try {
            val doc = parseDocument(response)
            if (doc != null) {
                val nl = doc.getElementsByTagName("IntegrarResult")
                if (nl != null) {
                    node = nl.item(0)
                }
            }
            if (node == null) {
                throw Exception(parseFaultMessage(response))
            } else {
                // Takes the second child of the result, then follows three first children and
                // reads the text. toBoolean gives true only for "true" in any case. A missing node
                // here throws, and that exception is wrapped too.
                return node.childNodes.item(1).firstChild.firstChild.firstChild.nodeValue.toBoolean()
            }
        } catch (e: Exception) {
            throw Throwable(e)
        }
    }
}
