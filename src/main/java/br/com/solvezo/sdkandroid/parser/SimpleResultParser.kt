/*
 * Fills code from the children of the first IntegrarResult element through getStatusCode. The
 * fault text goes to message when there is no document or no result element.
 */
package br.com.solvezo.sdkandroid.parser

class SimpleResultParser() : SoapParser() {

    var code = "-1"
    var message = ""

    fun parseResult(response: String?) {
        val doc = parseDocument(response)
        if (doc != null) {
            val results = doc.getElementsByTagName("IntegrarResult")
            if (results != null) {
                if (results.length > 0) {
                    val n2 = results.item(0)
                    val nl = n2.childNodes
                    // On this path message stays empty, and code holds whatever getStatusCode
                    // returns.
                    code = getStatusCode(nl)
                } else {
                    message = parseFaultMessage(response)
                }
            }
        } else {
            message = parseFaultMessage(response)
        }
    }
}
