/*
 * Reads the same nested boolean as IntegrarFlagParser. On any exception, including a missing
 * document, it throws a Throwable that carries only the fault text.
 */
package br.com.solvezo.sdkandroid.parser

class IntegrarSuccessParser : SoapParser() {

    @Throws(Throwable::class)
    fun parseSuccessFlag(response: String?): Boolean {
        try {
            val doc = parseDocument(response)
            val nl = doc!!.getElementsByTagName("IntegrarResult")
            val resultNode = nl.item(0)
            return resultNode.childNodes.item(1).firstChild.firstChild.firstChild.nodeValue.toBoolean()
        } catch (e: Exception) {
            throw Throwable(parseFaultMessage(response))
        }
    }
}
