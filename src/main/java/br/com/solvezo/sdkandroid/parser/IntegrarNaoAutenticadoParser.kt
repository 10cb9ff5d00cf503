package br.com.solvezo.sdkandroid.parser

import org.w3c.dom.Element

/**
 * Reads the header status of an IntegrarNaoAutenticado reply: resultCode "0" when it is "Sucesso"
 * in any case, otherwise status holds the status text, or the fault text when there is no result.
 */
class IntegrarNaoAutenticadoParser : SoapParser() {

    var resultCode = "-1"
    var status = ""

    fun parse(xml: String?) {
        val results = parseDocument(xml)?.getElementsByTagName("IntegrarNaoAutenticadoResult")
        if (results != null && results.length > 0) {
            resultCode = getStatusCode(results.item(0).childNodes)
            // Matched by qualified name, so the status must use the "a" prefix. On success status
            // stays "" even when the element exists.
            val statusNodes = (results.item(0) as Element).getElementsByTagName("a:Status")
            if (resultCode != "0" && statusNodes.length > 0) {
                status = statusNodes.item(0).textContent
            }
        } else {
            status = parseFaultMessage(xml)
        }
    }
}
