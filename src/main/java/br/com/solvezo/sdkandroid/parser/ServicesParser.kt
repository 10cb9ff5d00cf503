/*
 * Builds a list of Merchant objects from an IntegrarResult SOAP reply that lists payment services.
 * It walks from IntegrarResult to a:Corpo, then ArrayOfServicosIC, then each ServicosIC, and
 * copies child values into Merchant properties by lowercased tag name. status reports the outcome:
 * "-1" before any array is found, "0" once one is found, and "1" when a child of a:Corpo has no
 * first child. errorMessage holds the fault text when there is no document or no IntegrarResult
 * element.
 */
package br.com.solvezo.sdkandroid.parser

import android.util.Log
import br.com.solvezo.sdkandroid.model.Merchant
import br.com.solvezo.sdkandroid.util.FormatUtils
import java.util.ArrayList
import java.util.Locale

class ServicesParser : SoapParser() {

    @JvmField
    var status = "-1"
    @JvmField
    var errorMessage = ""

    /**
     * Null until an ArrayOfServicosIC element is met; each such element replaces the list instead
     * of adding to it.
     */
    var services: MutableList<Merchant>? = null

    fun parseResponse(response: String?) {
        val doc = this.parseDocument(response)
        if (doc != null) {
            val list = doc.getElementsByTagName("IntegrarResult")
            if (list != null) {
                if (list.length > 0) {
                    var node = list.item(0)
                    var nodes = node.childNodes
                    // A single child is treated as a wrapper and stepped into, so a:Corpo is found
                    // whether it sits directly under IntegrarResult or one level deeper.
                    if (nodes.length == 1) {
                        node = nodes.item(0)
                        nodes = node.childNodes
                    }

                    for (i in 0 until nodes.length) {
                        node = nodes.item(i)
                        val nodeName = node.nodeName
                        Log.i("PARSER", nodeName)
                        // The comparison includes the "a:" prefix, so a body under another
                        // namespace prefix is not matched.
                        if (nodeName.equals("a:Corpo", ignoreCase = true)) {
                            val body = node.childNodes

                            for (j in 0 until body.length) {
                                node = body.item(j)
                                if (node.firstChild != null) {
                                    if (node.nodeName.equals(
                                            "ArrayOfServicosIC",
                                            ignoreCase = true
                                        )
                                    ) {
                                        val servicosIC = node.childNodes
                                        // Set before any ServicosIC is read, so an empty array
                                        // still gives status "0" and an empty list.
                                        this.services = ArrayList()
                                        this.status = "0"

                                        for (k in 0 until servicosIC.length) {
                                            node = servicosIC.item(k)
                                            if (node.nodeName.equals("ServicosIC", ignoreCase = true)) {
                                                val servicoIC = node.childNodes
                                                val c = Merchant()

                                                for (index in 0 until servicoIC.length) {
                                                    node = servicoIC.item(index)
                                                    if (node.firstChild != null) {
                                                        val name = node.nodeName
                                                        Log.i("PARSER", name)
                                                        val value = node.firstChild.nodeValue
                                                        // Each tag fills a fixed Merchant property:
                                                        // servicopagamentoid goes to name, useralteracaoid
                                                        // to zipCode, userinclusaoid to email, descricao to
                                                        // phone and status to state. The two dates are
                                                        // converted with FormatUtils.isoToBrDateTime and
                                                        // stored in city and document.
                                                        when (name.lowercase(Locale.ROOT)) {
                                                            "servicopagamentoid" -> c.name = value
                                                            "useralteracaoid" -> c.zipCode = value
                                                            "dataalteracao" -> c.city =
                                                                FormatUtils.isoToBrDateTime(value)

                                                            "userinclusaoid" -> c.email = value
                                                            "datainclusao" -> c.document =
                                                                FormatUtils.isoToBrDateTime(value)

                                                            "descricao" -> c.phone = value
                                                            "status" -> c.state = value
                                                        }
                                                    }
                                                }

                                                this.services!!.add(c)
                                            }
                                        }
                                    }
                                } else {
                                    // Later children are still visited, so an empty sibling after
                                    // the array overwrites a "0" set earlier, and a later array
                                    // sets "0" again.
                                    this.status = "1"
                                }
                            }
                        }
                    }
                } else {
                    this.errorMessage = this.parseFaultMessage(response)
                }
            }
        } else {
            this.errorMessage = this.parseFaultMessage(response)
        }
    }
}
