/*
 * Parses SOAP XML responses for boleto operations into public fields that callers read after each
 * call. Every parse method takes the raw XML string, gets a DOM document from
 * SoapParser.parseDocument and finds the first IntegrarResult element. If that element has exactly
 * one child node, it steps into that child. It then walks the a:Corpo or a:Cabecalho children and
 * copies element text into an Invoice, a list of Invoices or a Receipt, setting statusCode along
 * the way. When no document or no IntegrarResult element is found, message is filled from
 * parseFaultMessage instead. Results stay in shared mutable fields that no method resets, so the
 * state of one instance builds up across calls.
 */
package br.com.solvezo.sdkandroid.parser

import android.util.Log
import br.com.solvezo.sdkandroid.model.Invoice
import br.com.solvezo.sdkandroid.model.Receipt
import br.com.solvezo.sdkandroid.util.FormatUtils
import java.util.ArrayList
import org.w3c.dom.Node
import org.w3c.dom.NodeList

/**
 * No parse method resets the fields at its start. A reused parser keeps earlier results: after a
 * successful parseBoleto, a later call that finds nothing still leaves statusCode at "0" and
 * message at its old text.
 */
class BoletoParser : SoapParser() {
    // "-1" until a result is parsed, "0" when data was found, "1" for an empty body entry
    @JvmField
    var statusCode: String = "-1"

    /**
     * Written only on the fault paths, or by parseStatus with the a:Status text. Otherwise it
     * keeps whatever the previous call left.
     */
    @JvmField
    var message: String = ""

    /**
     * Filled in place by parseBoleto and parseReferenceNumber (token) and never replaced here, so
     * values from both methods and from earlier calls pile up on this one object. Each XML element
     * goes into the property chosen in the when blocks below, which is where that mapping is
     * defined.
     */
    var boleto: Invoice = Invoice()

    /**
     * parseBoletoList replaces this with a fresh list each time it meets an ArrayOfBoleto element.
     * Otherwise it keeps the previous list.
     */
    var boletos: MutableList<Invoice> = ArrayList<Invoice>()

    /**
     * Replaced by a new Receipt for each ContaDOCTED element, so if a response holds several, only
     * the last one's values remain.
     */
    var transferAccount: Receipt = Receipt()

    /**
     * Fills the shared boleto from every Boleto element under a:Corpo. Several Boleto elements
     * write into the same object, so later values overwrite earlier ones. statusCode becomes "0"
     * only when DataDeCriacao has content, so a Boleto without it fills fields but leaves
     * statusCode as it was.
     */
    fun parseBoleto(xmlString: String?) {
        val doc = super.parseDocument(xmlString)
        if (doc != null) {
            // Only item(0) is used below, so any further IntegrarResult elements in the response
            // are ignored.
            val nl = doc.getElementsByTagName("IntegrarResult")
            if (nl != null) {
                if (nl.length > 0) {
                    var nl1: NodeList = nl.item(0).getChildNodes()
                    // A single child is a wrapper around the actual result nodes
                    if (nl1.length == 1) {
                        // This step depends on the child count. If the parser keeps whitespace
                        // text nodes, a wrapper with whitespace around it counts as three children
                        // and is not unwrapped, and a:Corpo is then searched for one level too
                        // high.
                        nl1 = nl1.item(0).getChildNodes()
                    }
                    for (i in 0 until nl1.length) {
                        val n1 = nl1.item(i)
                        Log.i("PARSER", n1.getNodeName())
                        // The "a:" prefix is part of the compared string, so a response that binds
                        // the same namespace to another prefix does not match. Only letter case is
                        // ignored.
                        if (n1.getNodeName().equals("a:Corpo", ignoreCase = true)) {
                            val nl2 = n1.getChildNodes()
                            for (j in 0 until nl2.length) {
                                val n2 = nl2.item(j)
                                if (n2.getNodeName().equals("Boleto", ignoreCase = true)) {
                                    val nl3 = n2.getChildNodes()
                                    for (k in 0 until nl3.length) {
                                        val n3 = nl3.item(k)
                                        // Lowercasing lets the when branches match any casing:
                                        // "DataDeCriacao" becomes "datadecriacao".
                                        val nodeName = n3.getNodeName().lowercase()
                                        Log.i("PARSER", nodeName)
                                        // Empty elements are skipped, so the matching boleto field
                                        // keeps any earlier value. Only the first child's node
                                        // value is read, which is the text when the element holds
                                        // plain text.
                                        if (n3.getFirstChild() != null) {
                                            val value = n3.getFirstChild().getNodeValue()
                                            when (nodeName) {
                                                "datadecriacao" -> {
                                                    statusCode = "0"
                                                    // The creation date is the only field that marks
                                                    // success. It is converted by
                                                    // FormatUtils.isoToBrDateTime before being stored.
                                                    boleto.email = FormatUtils.isoToBrDateTime(value)
                                                }

                                                "datadevencimento" -> boleto.currency = (
                                                    FormatUtils.reformatDate(
                                                        value
                                                    )
                                                )

                                                "valordodocumento" -> boleto.type = value
                                                "valorcobrado" -> boleto.subject = value
                                                "outroacrescimo" -> boleto.ticket = value
                                                "multademora" -> boleto.label = value
                                                "desconto" -> boleto.owner = value
                                                "outradeducao" -> boleto.comment = value
                                                "numero" -> boleto.title = value
                                                "nossonumero" -> boleto.status = value
                                                "codigodebarra" -> boleto.branch = value
                                                "linhadigitavel" -> boleto.expiration = value
                                                "instrucaodepagamento" -> boleto.category = value
                                                "campolivre" -> boleto.bank = value
                                                "sacado" -> boleto.origin = value
                                                "enderecodosacado" -> boleto.provider = value
                                                "diasparavencimento" -> boleto.description = value
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A document with no IntegrarResult element is treated as a SOAP fault, and
                    // its text is taken from the raw XML again.
                    message = super.parseFaultMessage(xmlString)
                }
            }
        } else {
            // Reached when parseDocument gives no document, for example on input that does not
            // parse. statusCode is left unchanged.
            message = super.parseFaultMessage(xmlString)
        }
    }

    /**
     * Reads the ContaDOCTED element under a:Corpo into a fresh Receipt. Unlike parseBoleto,
     * statusCode becomes "0" as soon as the element is found, even if all its children are empty.
     */
    fun parseTransferAccount(xmlString: String?) {
        val doc = super.parseDocument(xmlString)
        if (doc != null) {
            val nl = doc.getElementsByTagName("IntegrarResult")
            if (nl != null) {
                if (nl.length > 0) {
                    var nl1: NodeList = nl.item(0).getChildNodes()
                    // A single child is a wrapper around the actual result nodes
                    if (nl1.length == 1) {
                        nl1 = nl1.item(0).getChildNodes()
                    }
                    for (i in 0 until nl1.length) {
                        val n1 = nl1.item(i)
                        Log.i("PARSER", n1.getNodeName())
                        if (n1.getNodeName().equals("a:Corpo", ignoreCase = true)) {
                            val nl2 = n1.getChildNodes()
                            for (j in 0 until nl2.length) {
                                val n2 = nl2.item(j)
                                if (n2.getNodeName().equals("ContaDOCTED", ignoreCase = true)) {
                                    val nl3 = n2.getChildNodes()
                                    transferAccount = Receipt()
                                    // Set before the children are read, so an empty ContaDOCTED
                                    // still reports success with an all-default Receipt.
                                    statusCode = "0"
                                    for (k in 0 until nl3.length) {
                                        val n3 = nl3.item(k)
                                        val nodeName = n3.getNodeName().lowercase()
                                        Log.i("PARSER", nodeName)
                                        // Children without content are skipped, leaving the
                                        // matching Receipt property at the default of the Receipt
                                        // just created.
                                        if (n3.getFirstChild() != null) {
                                            val value = n3.getFirstChild().getNodeValue()
                                            Log.i("PARSER", value)
                                            when (nodeName) {
                                                "agenciatransferencia" -> transferAccount.description = (
                                                    value
                                                )

                                                "cctransferencia" -> transferAccount.currency = value
                                                "identificacao" -> transferAccount.reference = value
                                                "correntistatransferencia" -> transferAccount.amount = (
                                                    value
                                                )

                                                "cpfcnpjtransferencia" -> transferAccount.date = (
                                                    value
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    message = super.parseFaultMessage(xmlString)
                }
            }
        } else {
            message = super.parseFaultMessage(xmlString)
        }
    }

    /**
     * Looks under a:Cabecalho rather than a:Corpo and copies the a:Status text into message.
     * statusCode "0" only means a status element was found, not what it says, so callers must read
     * message for the actual status. If several a:Status elements occur, the last one wins.
     */
    fun parseStatus(xmlString: String?) {
        val doc = super.parseDocument(xmlString)
        if (doc != null) {
            val nl = doc.getElementsByTagName("IntegrarResult")
            if (nl != null) {
                if (nl.length > 0) {
                    var nl1: NodeList = nl.item(0).getChildNodes()
                    // A single child is a wrapper around the actual result nodes
                    if (nl1.length == 1) {
                        nl1 = nl1.item(0).getChildNodes()
                    }
                    for (i in 0 until nl1.length) {
                        val n1 = nl1.item(i)
                        Log.i("PARSER", n1.getNodeName())
                        if (n1.getNodeName().equals("a:Cabecalho", ignoreCase = true)) {
                            val nl2 = n1.getChildNodes()
                            for (j in 0 until nl2.length) {
                                val n2 = nl2.item(j)
                                // An a:Status element with no content is ignored entirely, so
                                // neither statusCode nor message changes for it.
                                if (n2.getNodeName().equals("a:Status", ignoreCase = true)
                                    && n2.getFirstChild() != null
                                ) {
                                    statusCode = "0"
                                    val value = n2.getFirstChild().getNodeValue()
                                    message = value
                                }
                            }
                        }
                    }
                } else {
                    message = super.parseFaultMessage(xmlString)
                }
            }
        } else {
            message = super.parseFaultMessage(xmlString)
        }
    }

    /**
     * Builds boletos from the Boleto elements inside ArrayOfBoleto. moeda is passed through to
     * FormatUtils.formatCurrencyWithCode for each charged value. An empty a:Corpo child element
     * sets statusCode to "1" instead.
     */
    fun parseBoletoList(xmlString: String?, moeda: String?) {
        val doc = super.parseDocument(xmlString)
        if (doc != null) {
            val nl = doc.getElementsByTagName("IntegrarResult")
            if (nl != null) {
                if (nl.length > 0) {
                    var nl1: NodeList = nl.item(0).getChildNodes()
                    // A single child is a wrapper around the actual result nodes
                    if (nl1.length == 1) {
                        nl1 = nl1.item(0).getChildNodes()
                    }
                    for (i in 0 until nl1.length) {
                        val n1 = nl1.item(i)
                        Log.i("PARSER", n1.getNodeName())
                        if (n1.getNodeName().equals("a:Corpo", ignoreCase = true)) {
                            val nl2 = n1.getChildNodes()
                            for (j in 0 until nl2.length) {
                                // n2 may also be a whitespace text node, which has no first child.
                                // The ELEMENT_NODE check in the else branch keeps such nodes from
                                // being counted as an empty body.
                                val n2 = nl2.item(j)
                                // An empty child element (no text or element inside) is treated as
                                // the empty-body case rather than skipped.
                                if (n2.getFirstChild() != null) {
                                    // Non-empty children with any other name are ignored and do
                                    // not affect statusCode.
                                    if (n2.getNodeName().equals("ArrayOfBoleto", ignoreCase = true)) {
                                        val nl3 = n2.getChildNodes()
                                        // A second ArrayOfBoleto in the same a:Corpo would replace
                                        // the list built from the first.
                                        boletos = ArrayList<Invoice>()
                                        statusCode = "0"
                                        for (k in 0 until nl3.length) {
                                            val n3 = nl3.item(k)
                                            if (n3.getNodeName()
                                                    .equals("Boleto", ignoreCase = true)
                                            ) {
                                                val nl4 = n3.getChildNodes()
                                                // A new Invoice is made for each Boleto element, so
                                                // unlike parseBoleto the entries share no state.
                                                val invoice = Invoice()
                                                for (l in 0 until nl4.length) {
                                                    val n4 = nl4.item(l)
                                                    val nodeName = n4.getNodeName().lowercase()
                                                    Log.i("PARSER", nodeName)
                                                    // Empty fields leave the Invoice property at its
                                                    // default. This matters for the company check below.
                                                    if (n4.getFirstChild() != null) {
                                                        val value = n4.getFirstChild().getNodeValue()
                                                        when (nodeName) {
                                                            "datadevencimento" -> invoice.name = (
                                                                FormatUtils.reformatDate(value)
                                                            )

                                                            "valorcobrado" -> invoice.reference = (
                                                                FormatUtils.formatCurrencyWithCode(
                                                                    moeda, value
                                                                )
                                                            )

                                                            "linhadigitavel" -> invoice.company = (
                                                                value
                                                            )

                                                            "datadecriacao" -> {
                                                                // The creation date is stored twice: as a display
                                                                // string via isoToBrDateTime and as a parsed value
                                                                // via parseDate, both from the same raw text.
                                                                invoice.code = (
                                                                    FormatUtils.isoToBrDateTime(
                                                                        value
                                                                    )
                                                                )
                                                                invoice.dueDate = (
                                                                    FormatUtils.parseDate(
                                                                        value
                                                                    )
                                                                )
                                                            }
                                                        }
                                                    }
                                                }

                                                // Only Boletos whose LinhaDigitavel had content are
                                                // kept. A Boleto with just DataDeVencimento and
                                                // ValorCobrado is built and then dropped, while
                                                // statusCode stays "0".
                                                if (invoice.company != null) {
                                                    boletos.add(invoice)
                                                }
                                            }
                                        }
                                    }
                                } else if (n2.getNodeType() == Node.ELEMENT_NODE) {
                                    // Any a:Corpo child element with no first child sets "1", even after
                                    // an ArrayOfBoleto already set "0", so the last empty child
                                    // seen decides the status; boletos keeps whatever was added.
                                    statusCode = "1"
                                }
                            }
                        }
                    }
                } else {
                    // Same fault handling as the other methods. boletos keeps its previous
                    // contents on this path.
                    message = super.parseFaultMessage(xmlString)
                }
            }
        } else {
            message = super.parseFaultMessage(xmlString)
        }
    }

    /**
     * Reads NumeroDeReferencia from RegistroDeBoleto into boleto.token. statusCode becomes "0"
     * once RegistroDeBoleto is found, even if no reference number follows.
     */
    fun parseReferenceNumber(xmlString: String?) {
        val doc = super.parseDocument(xmlString)
        if (doc != null) {
            val nl = doc.getElementsByTagName("IntegrarResult")
            if (nl != null) {
                if (nl.length > 0) {
                    var nl1: NodeList = nl.item(0).getChildNodes()
                    // A single child is a wrapper around the actual result nodes
                    if (nl1.length == 1) {
                        nl1 = nl1.item(0).getChildNodes()
                    }
                    for (i in 0 until nl1.length) {
                        val n1 = nl1.item(i)
                        Log.i("PARSER", n1.getNodeName())
                        if (n1.getNodeName().equals("a:Corpo", ignoreCase = true)) {
                            val nl2 = n1.getChildNodes()
                            for (j in 0 until nl2.length) {
                                val n2 = nl2.item(j)
                                if (n2.getNodeName().equals("RegistroDeBoleto", ignoreCase = true)) {
                                    val nl3 = n2.getChildNodes()
                                    statusCode = "0"
                                    for (k in 0 until nl3.length) {
                                        val n3 = nl3.item(k)
                                        // Not lowercased here; the equals call below ignores case
                                        // itself.
                                        val nodeName = n3.getNodeName()
                                        Log.i("PARSER", nodeName)
                                        if (nodeName.equals(
                                                "NumeroDeReferencia",
                                                ignoreCase = true
                                            ) && n3.getFirstChild() != null
                                        ) {
                                            val value = n3.getFirstChild().getNodeValue()
                                            // Stored on the shared boleto, so after parseBoleto
                                            // and this call the same object carries both the
                                            // invoice fields and the token. With several
                                            // RegistroDeBoleto elements, the last reference number
                                            // wins.
                                            boleto.token = value
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Fault text replaces message, while boleto.token keeps any value from an
                    // earlier call.
                    message = super.parseFaultMessage(xmlString)
                }
            }
        } else {
            // With no document, neither statusCode nor the token changes, and only message carries
            // the result of this call.
            message = super.parseFaultMessage(xmlString)
        }
    }
}
