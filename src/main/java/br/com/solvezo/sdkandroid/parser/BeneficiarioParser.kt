/*
 * Reads SOAP responses that wrap their data in an IntegrarResult element and copies what it finds
 * into public fields, using the parsing and fault reading inherited from SoapParser.
 * parseBeneficiario fills the one Payment held in beneficiarioTransferencia, parseBeneficiarios
 * builds a list of new Payment objects, and parseStatus only checks the a:Status value under
 * a:Cabecalho. All three share resultCode, which starts at "-1" and is only ever set to "0", and
 * message, which only the fault branches write. Nothing here sets these fields back, so values
 * from one call remain visible after the next.
 */
package br.com.solvezo.sdkandroid.parser

import android.util.Log
import br.com.solvezo.sdkandroid.model.Payment
import br.com.solvezo.sdkandroid.util.FormatUtils
import java.util.Locale
import org.w3c.dom.Node
import org.w3c.dom.NodeList

class BeneficiarioParser : SoapParser() {
    @JvmField
    var resultCode: String = "-1"
    @JvmField
    var message: String = ""
    /**
     * Declared without an initializer because the init block assigns it, so it is never null;
     * parseBeneficiario writes into this same object on every call instead of replacing it.
     */
    var beneficiarioTransferencia: Payment
    /**
     * Stays null until a response containing ArrayOfBeneficiarioTransferencia is parsed.
     */
    var beneficiarios: MutableList<Payment>? = null
    
    /**
     * Walks IntegrarResult, then a:Corpo, then each BeneficiarioTransferencia under it, mapping
     * each named child that has text onto a field of the shared Payment. The DOM factory is not
     * namespace-aware by default, so nodeName keeps its prefix and a:Corpo is matched literally,
     * prefix included.
     */
    fun parseBeneficiario(xml: String?) {
        // A null result covers both null input and text that fails to parse, and sends control to
        // the last else branch.
        val element = parseDocument(xml)
        if (element != null) {
            val resultElements = element.getElementsByTagName("IntegrarResult")
            if (resultElements != null) {
                if (resultElements.length > 0) {
                    var resultElementChildren = resultElements.item(0).childNodes
                    if (resultElementChildren.length == 1) { // a single child wraps the result nodes
                        resultElementChildren = resultElementChildren.item(0).childNodes
                    }
                    // Whitespace between tags appears as #text nodes, whose names match nothing
                    // below.
                    for (i in 0 until resultElementChildren.length) {
                        val resultElementChild = resultElementChildren.item(i)
                        val resultElementChildName = resultElementChild.nodeName
                        Log.i("PARSER", resultElementChildName)
                        if (resultElementChildName.equals("a:Corpo", ignoreCase = true)) {
                            for (item in getNodes(resultElementChild.childNodes)) {
                                if (item.nodeName.equals("BeneficiarioTransferencia", ignoreCase = true)) {
                                    val beneficiarioTransferenciaElementChildren = item.childNodes
                                    // Success is recorded as soon as the element exists, before
                                    // its children are read, so an element with no usable children
                                    // still yields "0".
                                    resultCode = "0"
                                    for (beneficiarioTransferenciaElement in getNodes(beneficiarioTransferenciaElementChildren)) {
                                        // An empty element such as <Cpf/> has no first child and
                                        // is skipped, leaving whatever the shared Payment already
                                        // held for that field.
                                        if (beneficiarioTransferenciaElement.firstChild != null) {
                                            val beneficiarioTransferenciaElementName = beneficiarioTransferenciaElement.nodeName
                                            Log.i("PARSER", beneficiarioTransferenciaElementName)
                                            val beneficiarioTransferenciaElementValue = beneficiarioTransferenciaElement.firstChild.nodeValue
                                            when (beneficiarioTransferenciaElementName.lowercase(Locale.ROOT)) {
                                                "beneficiariotransferenciaid" -> beneficiarioTransferencia.transactionId = beneficiarioTransferenciaElementValue
                                                "proxybeneficiario" -> beneficiarioTransferencia.cardToken = beneficiarioTransferenciaElementValue
                                                "cpf" -> beneficiarioTransferencia.message = beneficiarioTransferenciaElementValue
                                                "codigobanco" -> beneficiarioTransferencia.currency = beneficiarioTransferenciaElementValue
                                                "nomebeneficiario" -> beneficiarioTransferencia.merchantName = beneficiarioTransferenciaElementValue
                                                "agencia" -> beneficiarioTransferencia.amount = beneficiarioTransferenciaElementValue
                                                "contacorrente" -> beneficiarioTransferencia.balance = beneficiarioTransferenciaElementValue
                                                "transferenciacc" -> beneficiarioTransferencia.setTransferAccount(beneficiarioTransferenciaElementValue)
                                                "transferenciacartao" -> beneficiarioTransferencia.setTransferCard(beneficiarioTransferenciaElementValue)
                                                "datainclusao" -> beneficiarioTransferencia.date = FormatUtils.reformatDate(beneficiarioTransferenciaElementValue)
                                                "dataalteracao" -> beneficiarioTransferencia.bankName = FormatUtils.reformatDate(beneficiarioTransferenciaElementValue)
                                                "usuarioinclusao" -> beneficiarioTransferencia.reference = beneficiarioTransferenciaElementValue
                                                "usuarioalteracao" -> beneficiarioTransferencia.billCode = beneficiarioTransferenciaElementValue
                                                "proxyorigem" -> beneficiarioTransferencia.authorizationCode = beneficiarioTransferenciaElementValue
                                                "status" -> beneficiarioTransferencia.setStatus(beneficiarioTransferenciaElementValue)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Reached when the document parsed but has no IntegrarResult; message takes
                    // the faultstring or the default text from parseFaultMessage.
                    message = parseFaultMessage(xml)
                }
            }
        } else {
            // parseFaultMessage parses the same text again and, for input that does not parse,
            // returns its default text.
            message = parseFaultMessage(xml)
        }
    }

    /**
     * Sets resultCode to "0" only when an a:Status directly under a:Cabecalho holds exactly
     * "Sucesso"; this comparison is case-sensitive, unlike getStatusCode in SoapParser, so
     * "sucesso" leaves resultCode unchanged.
     */
    fun parseStatus(xml: String?) {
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
                        if (resultElementChild.nodeName.equals("a:Cabecalho", ignoreCase = true)) {
                            val statusElementChildren = getNodes(resultElementChild.childNodes)
                            for (statusElement in statusElementChildren) {
                                val statusElementName = statusElement.nodeName
                                Log.i("PARSER", statusElementName)
                                if (statusElementName.equals("a:Status", ignoreCase = true)
                                    && statusElement.firstChild != null
                                    && statusElement.firstChild.nodeValue == "Sucesso") {
                                    resultCode = "0"
                                }
                            }
                        }
                    }
                } else {
                    message = parseFaultMessage(xml)
                }
            }
        } else {
            message = parseFaultMessage(xml)
        }
    }

    /**
     * Like parseBeneficiario, but each BeneficiarioTransferencia inside
     * ArrayOfBeneficiarioTransferencia gets its own Payment, so entries share no values. Example:
     * two entries yield a list of two Payment objects in document order; an array holding only
     * whitespace yields an empty list with resultCode "0".
     */
    fun parseBeneficiarios(xml: String?) {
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
                        if (resultElementChildName.equals("a:Corpo", ignoreCase = true)) {
                            for (item in getNodes(resultElementChild.childNodes)) {
                                if (item.nodeName.equals("ArrayOfBeneficiarioTransferencia", ignoreCase = true)) {
                                    val arrayOfBeneficiarioTransferenciaElementChildren = item.childNodes
                                    // A new list is made for each array element found, so if
                                    // a:Corpo held two arrays only the last one's entries remain.
                                    beneficiarios = ArrayList()
                                    resultCode = "0"
                                    for (arrayOfBeneficiarioTransferenciaElement in getNodes(arrayOfBeneficiarioTransferenciaElementChildren)) {
                                        if (arrayOfBeneficiarioTransferenciaElement.nodeName.equals("BeneficiarioTransferencia", ignoreCase = true)) {
                                            val beneficiarioTransferenciaElementChildren = arrayOfBeneficiarioTransferenciaElement.childNodes
                                            // This local shadows the field of the same name, so
                                            // the shared beneficiarioTransferencia is left
                                            // untouched here.
                                            val beneficiarioTransferencia = Payment()
                                            for (beneficiarioTransferenciaElement in getNodes(beneficiarioTransferenciaElementChildren)) {
                                                if (beneficiarioTransferenciaElement.firstChild != null) {
                                                    val beneficiarioTransferenciaElementName = beneficiarioTransferenciaElement.nodeName
                                                    Log.i("PARSER", beneficiarioTransferenciaElementName)
                                                    val beneficiarioTransferenciaElementValue = beneficiarioTransferenciaElement.firstChild.nodeValue
                                                    when (beneficiarioTransferenciaElementName.lowercase(Locale.ROOT)) {
                                                        "beneficiariotransferenciaid" -> beneficiarioTransferencia.transactionId = beneficiarioTransferenciaElementValue
                                                        "proxybeneficiario" -> beneficiarioTransferencia.cardToken = beneficiarioTransferenciaElementValue
                                                        "cpf" -> beneficiarioTransferencia.message = beneficiarioTransferenciaElementValue
                                                        "codigobanco" -> beneficiarioTransferencia.currency = beneficiarioTransferenciaElementValue
                                                        "nomebeneficiario" -> beneficiarioTransferencia.merchantName = beneficiarioTransferenciaElementValue
                                                        "agencia" -> beneficiarioTransferencia.amount = beneficiarioTransferenciaElementValue
                                                        "contacorrente" -> beneficiarioTransferencia.balance = beneficiarioTransferenciaElementValue
                                                        "transferenciacc" -> beneficiarioTransferencia.setTransferAccount(beneficiarioTransferenciaElementValue)
                                                        "transferenciacartao" -> beneficiarioTransferencia.setTransferCard(beneficiarioTransferenciaElementValue)
                                                        "datainclusao" -> beneficiarioTransferencia.date = FormatUtils.reformatDate(beneficiarioTransferenciaElementValue)
                                                        "dataalteracao" -> beneficiarioTransferencia.bankName = FormatUtils.reformatDate(beneficiarioTransferenciaElementValue)
                                                        "usuarioinclusao" -> beneficiarioTransferencia.reference = beneficiarioTransferenciaElementValue
                                                        "usuarioalteracao" -> beneficiarioTransferencia.billCode = beneficiarioTransferenciaElementValue
                                                        "proxyorigem" -> beneficiarioTransferencia.authorizationCode = beneficiarioTransferenciaElementValue
                                                        "status" -> beneficiarioTransferencia.setStatus(beneficiarioTransferenciaElementValue)
                                                    }
                                                }
                                            }
                                            // The list was assigned earlier in this branch, so the
                                            // assertion holds; an entry is added even if none of
                                            // its children had text.
                                            beneficiarios!!.add(beneficiarioTransferencia)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    message = parseFaultMessage(xml)
                }
            }
        } else {
            message = parseFaultMessage(xml)
        }
    }

    /**
     * Copies a NodeList into a Kotlin list so it can drive for-in loops, keeping document order;
     * an empty NodeList gives an empty list.
     */
    private fun getNodes(nodeList: NodeList): List<Node> {
        val nodes: MutableList<Node> = ArrayList()
        for (i in 0 until nodeList.length) {
            nodes.add(nodeList.item(i))
        }
        return nodes
    }

    /**
     * Runs at construction and supplies the value the property declaration leaves out.
     */
    init {
        beneficiarioTransferencia = Payment()
    }
}
