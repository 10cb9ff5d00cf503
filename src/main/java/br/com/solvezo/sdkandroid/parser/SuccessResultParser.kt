/*
 * Sets success when an IntegrarResponse SOAP reply carries the status "sucesso" in any letter
 * case, reading the status from the second child two levels below the response element. Each step
 * is null-checked, so a missing piece leaves success false. A Throwable with the fault message is
 * thrown only when there is no document or no IntegrarResponse element.
 */
package br.com.solvezo.sdkandroid.parser

class SuccessResultParser : SoapParser() {

    /**
     * parseResponse only ever sets this to true, so on a reused instance a true from an earlier
     * reply remains.
     */
    var success = false
    private val SUCESSO = "sucesso"

    fun parseResponse(response: String?) {
        val doc = parseDocument(response)
        if (doc != null) {
            val list = doc.getElementsByTagName("IntegrarResponse")
            if (list != null) {
                val node = list.item(0)
                if (node != null) {
                    val nodes = node.childNodes
                    if (nodes != null) {
                        val resultNode = nodes.item(0)
                        if (resultNode != null) {
                            val resultNodes = resultNode.childNodes
                            if (resultNodes != null) {
                                val resultNodeItem = resultNodes.item(0)
                                if (resultNodeItem != null) {
                                    // item(1) is the second child; it is null when there is only
                                    // one child, which leaves success false.
                                    val statusNode = resultNodeItem.childNodes.item(1)
                                    if (statusNode != null) {
                                        if (SUCESSO.equals(
                                                statusNode.firstChild.nodeValue,
                                                ignoreCase = true
                                            )
                                        ) {
                                            this.success = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    throw Throwable(this.parseFaultMessage(response))
                }
            }
        } else {
            throw Throwable(this.parseFaultMessage(response))
        }
    }
}
