/*
 * Sets isSuccess from one text value nested deep in an IntegrarResponse reply, compared with
 * "sucesso" after lowercasing with Locale.ROOT.
 */
package br.com.solvezo.sdkandroid.parser

import java.util.Locale

class IntegrarResponseParser : SoapParser() {
    private val successValue = "sucesso"

    /**
     * Stays false, or keeps an earlier result, when any step of the path is missing, because each
     * null stops the chain.
     */
    var isSuccess = false


    fun parseIntegrarResponse(
        response: String?
    )  {
        val doc = parseDocument(response)
        if (doc != null) {
            // Path: the first IntegrarResponse, its first child, that node's first child, then the
            // text of that node's second child.
            doc.getElementsByTagName("IntegrarResponse")?.apply {
                this.item(0)?.also {
                    it.childNodes?.item(0).also {
                        it?.childNodes?.item(0)?.apply {
                            this.childNodes?.item(1)
                                ?.apply {
                                    // An element with no text has no firstChild and reads as
                                    // "null", which is no success.
                                    this.firstChild?.nodeValue.toString().also { value ->
                                        value.lowercase(Locale.ROOT).also {
                                            isSuccess = it == successValue
                                        }
                                    }
                                }
                        }


                    }
                }

            }
        }
    }
}
