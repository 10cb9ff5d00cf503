/*
 * Reads device state from an IntegrarResult SOAP reply: an enabled flag and an optional descricao
 * text, both found by fixed child positions. Any exception on that path becomes a Throwable
 * carrying the fault message, and fields already set before the failure keep their new values.
 */
package br.com.solvezo.sdkandroid.parser

import android.util.Log

class DeviceParser : SoapParser() {

    var enabled = false
    var hasDescription = false
    var description: String? = null

    fun parseResponse(rawResponse: String?) {
        try {
            val doc = parseDocument(rawResponse)
            val list = doc!!.getElementsByTagName("IntegrarResult")
            val node = list.item(0)
            val nodes = node.childNodes
            val body = nodes.item(1)
            val bodyNodes = body.childNodes

            // Enabled
            val enabledNode = bodyNodes.item(0)
            val enabledNodes = enabledNode.childNodes
            val value = enabledNodes.item(0)
            this.enabled = java.lang.Boolean.valueOf(value.firstChild.nodeValue)


            // Description
            val descriptionNode = enabledNodes.item(1)
            // descriptionNode is the second child of enabledNodes, a sibling of the enabled value,
            // not an item of bodyNodes.
            val descriptionNodes = descriptionNode.childNodes

            // A description element with no children sets hasDescription to false and leaves
            // description at its earlier value.
            if (descriptionNodes != null && descriptionNodes.length > 0) {
                this.hasDescription = true
                val dataNode = descriptionNodes.item(0)
                val data = dataNode.childNodes
                // Every child is scanned, so if several descricao elements appear the last one
                // wins; other names are only logged.
                for (i in 0 until data.length) {
                    val dataNodeItem = data.item(i)
                    val name = dataNodeItem.nodeName
                    Log.i("PARSER", name)
                    if (name.equals("descricao", ignoreCase = true)) {
                        this.description = dataNodeItem.firstChild.nodeValue
                    }
                }
            } else {
                this.hasDescription = false
            }
        } catch (e: Exception) {
            throw Throwable(this.parseFaultMessage(rawResponse))
        }
    }
}
