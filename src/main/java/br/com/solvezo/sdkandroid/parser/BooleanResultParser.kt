/*
 * Reads one boolean from an IntegrarResult SOAP reply by fixed child positions and stores it in
 * result. Any exception along that path is rethrown as a Throwable carrying the fault message.
 */
package br.com.solvezo.sdkandroid.parser

class BooleanResultParser : SoapParser() {

    var result = false

    fun parseResponse(rawResponse: String?) {
        var response = false

        try {
            val doc = parseDocument(rawResponse)
            val list = doc!!.getElementsByTagName("IntegrarResult")
            val node = list.item(0)
            val nodes = node.childNodes
            val body = nodes.item(1)
            val bodyNodes = body.childNodes
            val resultNode = bodyNodes.item(0)
            val resultNodes = resultNode.childNodes
            val resultNodeItem = resultNodes.item(0)
            val value = resultNodeItem.firstChild.nodeValue
            // Boolean.valueOf returns true only for "true" in any letter case, so "1" or "yes"
            // give false.
            response = java.lang.Boolean.valueOf(value)
        } catch (e: Exception) {
            throw Throwable(this.parseFaultMessage(rawResponse))
        }

        this.result = response
    }
}
