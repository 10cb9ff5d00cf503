/*
 * Turns SOAP XML responses from a recharge service into result fields and lists of model objects.
 * Callers read these after a parse call. Each parse method follows the same path: it parses the
 * text into a DOM and takes the first IntegrarResult element, stepping into a single wrapper child
 * if there is one. It then finds a header or body section by its prefixed name and copies the text
 * of known child elements into new model objects. Results live in shared mutable fields rather
 * than return values, so a caller runs one parse method and then reads the field that method
 * fills. Nothing is reset when a call starts, so values from an earlier call remain until
 * overwritten.
 */
package br.com.solvezo.sdkandroid.parser

import android.util.Log
import br.com.solvezo.sdkandroid.model.Address
import br.com.solvezo.sdkandroid.model.Client
import br.com.solvezo.sdkandroid.model.Label
import br.com.solvezo.sdkandroid.model.PaymentResult
import br.com.solvezo.sdkandroid.util.FormatUtils

/**
 * One instance keeps whatever its parse calls have written so far. For example, if one call sets
 * resultCode to "0" and a later call only writes message, resultCode still reads "0".
 */
internal class RechargeResponseParser : SoapParser() {

    @JvmField
    var resultCode: String = "-1"
    /**
     * Stays empty unless a parse method gets a null document or finds no IntegrarResult element;
     * then it holds what parseFaultMessage returns for the same XML.
     */
    @JvmField
    var message: String = ""
    /**
     * Filled by parseRechargeHistory. It is replaced by a fresh list whenever the history array
     * element is found, so earlier entries are dropped then but kept when that element is absent.
     */
    var rechargeHistory: MutableList<Client> = arrayListOf()
    /**
     * Filled by parseOperators, with the same replace-on-match rule as rechargeHistory.
     */
    var operators: MutableList<Label> = arrayListOf()
    /**
     * Filled by parseCellPhones, with the same replace-on-match rule as rechargeHistory.
     */
    var cellPhones: MutableList<Address> = arrayListOf()
    /**
     * Filled by parseServiceCatalog, with the same replace-on-match rule as rechargeHistory.
     */
    var serviceCatalog: MutableList<PaymentResult> = arrayListOf()
    /**
     * Set only by parseRechargeReceipt when a ReciboRecargaCelular element is present; reading it
     * before that throws Kotlin's UninitializedPropertyAccessException.
     */
    lateinit var itemChargePhone: Client

    /**
     * Reads only the a:Cabecalho section and ignores the body. resultCode becomes "0" only when an
     * a:Status child has first-child text exactly "Sucesso", compared case-sensitively with no
     * trimming. Any other status leaves resultCode unchanged, so a fresh instance stays at "-1".
     */
    fun parseHeader(xml: String?) {
        val document = parseDocument(xml)

        if (document != null) {
            // getElementsByTagName compares the tag name exactly and case-sensitively, so a
            // differently prefixed or cased element is not found and the fault branch runs. Only
            // item(0) is used when several exist.
            val integrarResults = document.getElementsByTagName("IntegrarResult")

            if (integrarResults != null) {
                if (integrarResults.length > 0) {
                    var nList = integrarResults.item(0).childNodes

                    // When IntegrarResult has exactly one child node, that child is treated as a
                    // wrapper and its children are scanned instead. A single wrapper holding
                    // a:Cabecalho and a:Corpo is unwrapped, while an IntegrarResult with three
                    // direct children is scanned as is. Whitespace text between elements counts as
                    // a child node and can change which case applies.
                    if (nList.length == 1) {
                        nList = nList.item(0).childNodes
                    }

                    for (i in 0 until nList.length) {
                        val node = nList.item(i)

                        // Section names are matched with the a: prefix included, ignoring case, so
                        // a response using another prefix matches nothing and leaves resultCode
                        // untouched.
                        if (node.nodeName.equals("a:Cabecalho", ignoreCase = true)) {
                            val childNodes = node.childNodes
                            for (j in 0 until childNodes.length) {
                                val childNode = childNodes.item(j)
                                val nodeName = childNode.nodeName

                                Log.i("PARSER", nodeName)

                                if (nodeName.equals("a:Status", ignoreCase = true)) {
                                    // firstChild.nodeValue gives the element's text only when its
                                    // first child is a text node; the null check skips an empty
                                    // a:Status.
                                    if (childNode.firstChild != null && childNode.firstChild.nodeValue == "Sucesso") {
                                        resultCode = "0"
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Reached when the document parsed but contains no IntegrarResult element;
                    // resultCode is not changed on this path.
                    message = parseFaultMessage(xml)
                }
            }
        } else {
            // Reached when parseDocument returns null for this input; resultCode is not changed on
            // this path either.
            message = parseFaultMessage(xml)
        }
    }

    /**
     * Builds rechargeHistory from each ListarHistoricoRecarga record inside the
     * ArrayOfListarHistoricoRecarga child of a:Corpo, formatting amounts with currencyCode. Each
     * record becomes one Client, even when none of its fields are recognized.
     */
    fun parseRechargeHistory(xml: String?, currencyCode: String?) {
        val document = parseDocument(xml)

        if (document != null) {
            val integrarResults = document.getElementsByTagName("IntegrarResult")

            if (integrarResults != null) {
                if (integrarResults.length > 0) {
                    var nList = integrarResults.item(0).childNodes

                    if (nList.length == 1) {
                        nList = nList.item(0).childNodes
                    }

                    for (i in 0 until nList.length) {
                        val node = nList.item(i)
                        val nodeName = node.nodeName

                        Log.i("PARSER", nodeName)

                        if (nodeName.equals("a:Corpo", ignoreCase = true)) {
                            val childNodes = node.childNodes
                            for (j in 0 until childNodes.length) {
                                val childNode = childNodes.item(j)

                                // A body child with no child node at all sets resultCode to "1"
                                // instead. Children are visited in order, so an empty sibling
                                // after the array overwrites the array's "0", and an array after
                                // an empty sibling overwrites "1" with "0".
                                if (childNode.firstChild != null) {
                                    if (childNode.nodeName.equals("ArrayOfListarHistoricoRecarga", ignoreCase = true)) {
                                        val historyRechargeNodes = childNode.childNodes
                                        // Each matching array element starts a new list, so if a
                                        // body held two such arrays only the second one's records
                                        // would remain.
                                        rechargeHistory = arrayListOf()
                                        resultCode = "0"
                                        for (k in 0 until historyRechargeNodes.length) {
                                            val historyRechargeNode = historyRechargeNodes.item(k)
                                            if (historyRechargeNode.nodeName.equals("ListarHistoricoRecarga", ignoreCase = true)) {
                                                val historyRecharge = historyRechargeNode.childNodes
                                                val client = Client()
                                                for (l in 0 until historyRecharge.length) {
                                                    val chargePhone = historyRecharge.item(l)
                                                    // Field names are lowercased before the when, so
                                                    // matching ignores case. A prefixed field name such
                                                    // as one beginning with "a:" matches no branch and
                                                    // is skipped.
                                                    val chargePhoneName = chargePhone.nodeName.lowercase()

                                                    Log.i("PARSER", chargePhoneName)

                                                    if (chargePhone.firstChild != null) {
                                                        val value = chargePhone.firstChild.nodeValue

                                                        // numero goes to document, id to name and operadora
                                                        // to phone, all as raw text. valor goes to address
                                                        // after currency formatting. If a field repeats, the
                                                        // last occurrence wins.
                                                        when (chargePhoneName) {
                                                            "numero" -> client.document = value
                                                            "id" -> client.name = value
                                                            "data" -> {
                                                                // The same raw date string feeds two fields:
                                                                // description receives the isoToBrDateTime text and
                                                                // createdAt receives the parseDate result.
                                                                client.description = FormatUtils.isoToBrDateTime(value)
                                                                client.createdAt = FormatUtils.parseDate(value)
                                                            }
                                                            "operadora" -> client.phone = value
                                                            "valor" -> client.address = FormatUtils.formatCurrencyWithCode(currencyCode, value)
                                                        }
                                                    }
                                                }

                                                // Added after all of the record's fields are read;
                                                // fields that never appear keep Client's default
                                                // values.
                                                rechargeHistory.add(client)
                                            }
                                        }
                                    }
                                } else {
                                    resultCode = "1"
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
     * Fills serviceCatalog with one PaymentResult per CatalogoDeServicoDeOperadora inside
     * ArrayOfCatalogoDeServicoDeOperadora. Unlike the history and operator parsers, an empty body
     * child does not set resultCode to "1". resultCode moves to "0" only when a non-empty array
     * element is found.
     */
    fun parseServiceCatalog(xml: String?) {
        val document = parseDocument(xml)

        if (document != null) {
            val integrarResults = document.getElementsByTagName("IntegrarResult")

            if (integrarResults != null) {
                if (integrarResults.length > 0) {
                    var nList = integrarResults.item(0).childNodes

                    if (nList.length == 1) {
                        nList = nList.item(0).childNodes
                    }

                    for (i in 0 until nList.length) {
                        val node = nList.item(i)
                        val nodeName = node.nodeName

                        Log.i("PARSER", nodeName)

                        if (nodeName.equals("a:Corpo", ignoreCase = true)) {
                            val childNodes = node.childNodes
                            for (j in 0 until childNodes.length) {
                                val childNode = childNodes.item(j)

                                if (childNode.firstChild != null) {
                                    if (childNode.nodeName.equals("ArrayOfCatalogoDeServicoDeOperadora", ignoreCase = true)) {
                                        val serviceCatalogNodes = childNode.childNodes
                                        serviceCatalog = arrayListOf()
                                        resultCode = "0"
                                        for (k in 0 until serviceCatalogNodes.length) {
                                            val serviceCatalogNode = serviceCatalogNodes.item(k)
                                            if (serviceCatalogNode.nodeName.equals("CatalogoDeServicoDeOperadora", ignoreCase = true)) {
                                                val serviceCatalogChildNodes = serviceCatalogNode.childNodes
                                                val paymentResult = PaymentResult()
                                                for (l in 0 until serviceCatalogChildNodes.length) {
                                                    val serviceCatalogChildNode = serviceCatalogChildNodes.item(l)
                                                    val nodeName = serviceCatalogChildNode.nodeName.lowercase()

                                                    Log.i("PARSER", nodeName)

                                                    if (serviceCatalogChildNode.firstChild != null) {
                                                        val value = serviceCatalogChildNode.firstChild.nodeValue

                                                        // descricao goes to reference, idproduto to code,
                                                        // valor to message and taxa to timestamp, all as raw
                                                        // strings with no currency formatting. ativo is
                                                        // handed to setApproved.
                                                        when (nodeName) {
                                                            "descricao" -> paymentResult.reference = value
                                                            "idproduto" -> paymentResult.code = value
                                                            "valor" -> paymentResult.message = value
                                                            "ativo" -> paymentResult.setApproved(value)
                                                            "taxa" -> paymentResult.timestamp = value
                                                        }
                                                    }
                                                }

                                                // Added even when no known field was present.
                                                serviceCatalog.add(paymentResult)
                                            }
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
     * Fills operators with one Label per ListarOperadoras record, reading only its Operadora
     * child. Names here are compared with ignoreCase instead of being lowercased first. A record
     * whose Operadora is missing or empty still adds a Label with its default label. With several
     * non-empty Operadora children, the last one is kept.
     */
    fun parseOperators(xml: String?) {
        val document = parseDocument(xml)

        if (document != null) {
            val integrarResults = document.getElementsByTagName("IntegrarResult")

            if (integrarResults != null) {
                if (integrarResults.length > 0) {
                    var nList = integrarResults.item(0).childNodes

                    if (nList.length == 1) {
                        nList = nList.item(0).childNodes
                    }

                    for (i in 0 until nList.length) {
                        val node = nList.item(i)
                        val nodeName = node.nodeName

                        Log.i("PARSER", nodeName)

                        if (nodeName.equals("a:Corpo", ignoreCase = true)) {
                            val childNodes = node.childNodes
                            for (j in 0 until childNodes.length) {
                                val childNode = childNodes.item(j)

                                if (childNode.firstChild != null) {
                                    if (childNode.nodeName.equals("ArrayOfListarOperadoras", ignoreCase = true)) {
                                        val operatorsNodes = childNode.childNodes
                                        operators = arrayListOf()
                                        resultCode = "0"
                                        for (k in 0 until operatorsNodes.length) {
                                            val operatorNode = operatorsNodes.item(k)
                                            if (operatorNode.nodeName.equals("ListarOperadoras", ignoreCase = true)) {
                                                val operatorChildNodes = operatorNode.childNodes
                                                val label = Label()
                                                for (l in 0 until operatorChildNodes.length) {
                                                    val operatorChildNode = operatorChildNodes.item(l)
                                                    val nodeName = operatorChildNode.nodeName

                                                    Log.i("PARSER", nodeName)

                                                    if (nodeName.equals("Operadora", ignoreCase = true)) {
                                                        if (operatorChildNode.firstChild != null) {
                                                            label.label = operatorChildNode.firstChild.nodeValue
                                                        }
                                                    }
                                                }

                                                operators.add(label)
                                            }
                                        }
                                    }
                                } else {
                                    // Same empty-child rule as parseRechargeHistory: a later
                                    // sibling decides the final resultCode.
                                    resultCode = "1"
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
     * Reads one ReciboRecargaCelular receipt from a:Corpo into a new Client and stores it in
     * itemChargePhone. If a:Corpo holds several receipts, each replaces the previous one, so the
     * last is kept.
     */
    fun parseRechargeReceipt(xml: String?) {
        val document = parseDocument(xml)

        if (document != null) {
            val integrarResults = document.getElementsByTagName("IntegrarResult")

            if (integrarResults != null) {
                if (integrarResults.length > 0) {
                    var nList = integrarResults.item(0).childNodes

                    if (nList.length == 1) {
                        nList = nList.item(0).childNodes
                    }

                    for (i in 0 until nList.length) {
                        val node = nList.item(i)
                        val nodeName = node.nodeName

                        Log.i("PARSER", nodeName)

                        if (nodeName.equals("a:Corpo", ignoreCase = true)) {
                            val childNodes = node.childNodes
                            for (j in 0 until childNodes.length) {
                                val childNode = childNodes.item(j)

                                // Unlike the list parsers, no firstChild check comes before this
                                // match. An empty receipt element still sets resultCode to "0" and
                                // stores a Client holding only defaults.
                                if (childNode.nodeName.equals("ReciboRecargaCelular", ignoreCase = true)) {
                                    val saleNodes = childNode.childNodes
                                    val saleInfo = Client()
                                    resultCode = "0"
                                    for (k in 0 until saleNodes.length) {
                                        val saleNode = saleNodes.item(k)
                                        val nodeName = saleNode.nodeName.lowercase()

                                        Log.i("PARSER", nodeName)

                                        if (saleNode.firstChild != null) {
                                            val value = saleNode.firstChild.nodeValue

                                            // iddatransacao goes to name, operadora to phone and
                                            // numerotelefone to document. valordarecarga goes to
                                            // address as raw text, without the currency formatting
                                            // used in parseRechargeHistory. datadaoperacao goes to
                                            // description via isoToBrDateTime, and createdAt is
                                            // not set here.
                                            when (nodeName) {
                                                "iddatransacao" -> saleInfo.name = value
                                                "operadora" -> saleInfo.phone = value
                                                "valordarecarga" -> saleInfo.address = value
                                                "datadaoperacao" -> saleInfo.description = FormatUtils.isoToBrDateTime(value)
                                                "numerotelefone" -> saleInfo.document = value
                                            }
                                        }
                                    }

                                    // Assigned only after all receipt fields are read. If no
                                    // receipt element occurs, itemChargePhone keeps its previous
                                    // value or stays uninitialized.
                                    itemChargePhone = saleInfo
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
     * Fills cellPhones with one Address per TelefonesRecargaCelular inside
     * ArrayOfTelefonesRecargaCelular. Like parseServiceCatalog, it only ever sets resultCode to
     * "0" and never to "1".
     */
    fun parseCellPhones(xml: String?) {
        val document = parseDocument(xml)

        if (document != null) {
            val integrarResults = document.getElementsByTagName("IntegrarResult")

            if (integrarResults != null) {
                if (integrarResults.length > 0) {
                    var nList = integrarResults.item(0).childNodes

                    if (nList.length == 1) {
                        nList = nList.item(0).childNodes
                    }

                    for (i in 0 until nList.length) {
                        val node = nList.item(i)
                        val nodeName = node.nodeName

                        Log.i("PARSER", nodeName)

                        if (nodeName.equals("a:Corpo", ignoreCase = true)) {
                            val childNodes = node.childNodes
                            for (j in 0 until childNodes.length) {
                                val childNode = childNodes.item(j)

                                if (childNode.firstChild != null) {
                                    if (childNode.nodeName.equals("ArrayOfTelefonesRecargaCelular", ignoreCase = true)) {
                                        val cellPhoneNodes = childNode.childNodes
                                        cellPhones = arrayListOf()
                                        resultCode = "0"
                                        for (k in 0 until cellPhoneNodes.length) {
                                            val cellPhoneNode = cellPhoneNodes.item(k)
                                            if (cellPhoneNode.nodeName.equals("TelefonesRecargaCelular", ignoreCase = true)) {
                                                val cellPhoneChildNodes = cellPhoneNode.childNodes
                                                val address = Address()
                                                for (l in 0 until cellPhoneChildNodes.length) {
                                                    val cellPhoneChildNode = cellPhoneChildNodes.item(l)
                                                    val nodeName = cellPhoneChildNode.nodeName.lowercase()

                                                    Log.i("PARSER", nodeName)

                                                    if (cellPhoneChildNode.firstChild != null) {
                                                        val value = cellPhoneChildNode.firstChild.nodeValue

                                                        // descricao goes to street, estado to complement, id
                                                        // to city, numero to state and operadora to zipCode,
                                                        // all as raw text.
                                                        when (nodeName) {
                                                            "descricao" -> address.street = value
                                                            "estado" -> address.complement = value
                                                            "id" -> address.city = value
                                                            "numero" -> address.state = value
                                                            "operadora" -> address.zipCode = value
                                                        }
                                                    }
                                                }

                                                // Added once per record, even when none of the five
                                                // fields was present.
                                                cellPhones.add(address)
                                            }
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
}
