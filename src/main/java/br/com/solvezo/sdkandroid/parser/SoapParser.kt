/*
 * Supplies the DOM parsing and SOAP fault reading that the three parsers extend: parseDocument
 * turns a string into a root Element, parseFaultMessage pulls the faultstring out of an s:Fault,
 * and getStatusCode checks a:Status values. Each method parses or walks its own input and keeps no
 * state.
 */
package br.com.solvezo.sdkandroid.parser

import android.util.Log
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Element
import org.w3c.dom.NodeList

open class SoapParser {

    fun parseFaultMessage(xml: String?): String {
        // Returned unchanged when the text does not parse, has no s:Fault, or the fault has no
        // non-empty faultstring.
        var message = "Serviço temporariamente fora do ar"
        val element = parseDocument(xml)
        if (element != null) {
            val faultElements = element.getElementsByTagName("s:Fault")
            if (faultElements != null) {
                // Only the first s:Fault is examined.
                val faultElement = faultElements.item(0)
                if (faultElement != null && faultElement.hasChildNodes()) {
                    val faultElementChildren = faultElement.childNodes
                    for (i in 0 until faultElementChildren.length) {
                        val faultElementChild = faultElementChildren.item(i)
                        val faultElementChildName = faultElementChild.nodeName
                        Log.i("PARSER", faultElementChildName)
                        if (faultElementChildName.equals("faultstring", ignoreCase = true)
                            && faultElementChild.firstChild != null) {
                            // An empty faultstring element has a null firstChild and is skipped.
                            message = faultElementChild.firstChild.nodeValue
                            // A faultstring containing "timeout" (case-sensitive) returns at once;
                            // otherwise scanning continues, so with faultstrings "A" then "B" the
                            // result is "B".
                            if (message.contains("timeout")) {
                                return message
                            }
                        }
                    }
                }
            }
        }
        return message
    }

    fun parseDocument(xml: String?): Element? {
        Log.i("PARSER", "XML:$xml")
        val dbf = DocumentBuilderFactory.newInstance()
        try {
            // reject DOCTYPE declarations so no external entity gets resolved
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        } catch (e: ParserConfigurationException) {
            // the platform parser does not know this feature
        }
        var element: Element? = null
        try {
            val db = dbf.newDocumentBuilder()
            // A null xml makes the assertion throw, which the catch below turns into a null
            // result; String.toByteArray encodes as UTF-8.
            val bin = ByteArrayInputStream(xml!!.toByteArray())
            val document = db.parse(bin)
            element = document.documentElement
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return element
    }

    /**
     * Returns "0" if any child of any node in items is an a:Status whose text equals "Sucesso"
     * ignoring case, otherwise "-1"; a node whose children include <a:Status>sucesso</a:Status>
     * gives "0".
     */
    fun getStatusCode(items: NodeList): String {
        var statusCode = "-1"
        for (i in 0 until items.length) {
            val resultElement = items.item(i)
            val resultElementChildren = resultElement.childNodes
            for (j in 0 until resultElementChildren.length) {
                val resultElementChild = resultElementChildren.item(j)
                if (resultElementChild.nodeName.equals("a:Status", ignoreCase = true)
                    && resultElementChild.firstChild != null) {
                    val value = resultElementChild.firstChild.nodeValue
                    if (value.equals("Sucesso", ignoreCase = true)) {
                        statusCode = "0"
                    }
                }
            }
        }
        return statusCode
    }
}
