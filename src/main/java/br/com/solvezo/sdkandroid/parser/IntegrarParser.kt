/*
 * Reads a response whose IntegrarResult holds an a:Corpo with plain text, reporting success in
 * resultCode and that text in message; fault handling comes from SoapParser.
 */
package br.com.solvezo.sdkandroid.parser

import android.util.Log

class IntegrarParser : SoapParser() {

    @JvmField
    var resultCode: String = "-1"
    @JvmField
    var message: String = ""

    fun parseIntegrar(xml: String?) {
        val element = parseDocument(xml)
        if (element != null) {
            val resultElements = element.getElementsByTagName("IntegrarResult")
            if (resultElements != null) {
                if (resultElements.length > 0) {
                    var resultElementChildren = resultElements.item(0).childNodes
                    if (resultElementChildren.length == 1) { // a single child wraps the result nodes
                        resultElementChildren = resultElementChildren.item(0).childNodes
                    }
                    for (i in 0 until resultElementChildren.length) {
                        val resultElementChild = resultElementChildren.item(i)
                        val resultElementChildName = resultElementChild.nodeName
                        Log.i("PARSER", resultElementChildName)
                        // Example: <a:Corpo>OK</a:Corpo> sets resultCode to "0" and message to
                        // "OK"; with several a:Corpo children the last one's text wins, and an
                        // empty a:Corpo is skipped.
                        if (resultElementChildName.equals("a:Corpo", ignoreCase = true) && resultElementChild.firstChild != null) {
                            resultCode = "0"
                            val value = resultElementChild.firstChild.nodeValue
                            message = value
                            Log.i("PARSER", value)
                        }
                    }
                } else {
                    // Here message holds fault text instead of body text, and resultCode keeps its
                    // prior value.
                    message = parseFaultMessage(xml)
                }
            }
        } else {
            message = parseFaultMessage(xml)
        }
    }
}
