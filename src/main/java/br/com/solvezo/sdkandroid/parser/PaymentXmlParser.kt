/*
 * Reads SOAP payment responses into public fields on the parser: status, message, body, payments
 * and payment. Each parse method parses the text with parseDocument and takes the first
 * IntegrarResult element. It steps one level deeper when that element has exactly one child, then
 * walks the resulting children for a:Cabecalho or a:Corpo. Callers read the fields after the call,
 * since no method returns a value. No method clears the fields first, so a field the current
 * response does not touch keeps its earlier value. When the text can't be parsed or has no
 * IntegrarResult, the parseFaultMessage text becomes message, while parseValidation throws it
 * instead.
 */
package br.com.solvezo.sdkandroid.parser

import android.util.Log
import br.com.solvezo.sdkandroid.model.Bill
import br.com.solvezo.sdkandroid.util.FormatUtils
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Parser XML das respostas SOAP de pagamentos.
 *
 * Lê os elementos IntegrarResult, Cabecalho, Corpo, ArrayOfPagamento, Pagamento e
 * ValidacaoDePagamento, além dos campos detalhados (CodigoDoPagamento, TipoDePagamento,
 * DataVencimento, Valor, Juros, Multa etc).
 */
class PaymentXmlParser : SoapParser() {
    /**
     * Filled only by parsePayment and parseValidation, and stays null until one of them reaches a
     * matching element. Outside code can read it but not assign it.
     */
    var payment: Bill? = null
        private set
    @JvmField
    var status: String = "-1"
    /**
     * Written only by parseBody, and holds the text of the last non-blank child of a:Corpo.
     */
    @JvmField
    var body: String = ""
    /** Mensagem de status ou de erro extraída da resposta. */
    var message: String = ""
    /**
     * Replaced with a new list by parsePayments each time it meets ArrayOfPagamento, and otherwise
     * kept from the previous call.
     */
    var payments: List<Bill> = ArrayList()

    /**
     * Reads only the header. It sets status and message from a:Status and ignores a:Corpo, so
     * body, payments and payment are left as they were.
     */
    fun parseIntegrarResult(xml: String?) {
        val document = parseDocument(xml)
        if (document != null) {
            // The tag is matched by its exact name, case included, whereas the child names below
            // are compared ignoring case. Only the first match, item(0), is used.
            val integrarResulList: NodeList? = document.getElementsByTagName("IntegrarResult")
            if (integrarResulList != null) {
                if (integrarResulList.length > 0) {
                    // Only a child count of exactly one triggers the step down. Any second child
                    // node next to the wrapper, such as a whitespace text node if parsing keeps
                    // them, leaves cList at the IntegrarResult level.
                    var cList: NodeList = integrarResulList.item(0).childNodes
                    if (cList.length == 1) {
                        cList = cList.item(0).childNodes
                    }
                    // The half-open range runs from 0 to length minus 1, so an empty list skips
                    // the loop.
                    for (i in 0..<cList.length) {
                        val n: Node = cList.item(i)
                        val nodeName = n.nodeName
                        // Each child name is logged at info level under the tag PARSER.
                        Log.i("PARSER", nodeName)
                        // The "a:" prefix is part of the compared name, so the same element under
                        // another prefix would not match.
                        if (nodeName.equals("a:Cabecalho", ignoreCase = true)) {
                            val children = n.childNodes
                            for (j in 0..<children.length) {
                                val subchild: Node = children.item(j)
                                if (subchild.nodeName.equals("a:Status", ignoreCase = true)) {
                                    status = "0"
                                    // Any a:Status element sets status to "0" no matter what it
                                    // contains, and its text becomes the message. An empty
                                    // a:Status gives an empty message.
                                    message = subchild.firstChild?.nodeValue ?: ""
                                }
                            }
                        }
                    }
                } else {
                    // An IntegrarResult with no match takes the fault path. Status keeps its
                    // current value.
                    message = parseFaultMessage(xml)
                }
            }
        } else {
            // A document that could not be parsed also falls back to the fault text.
            message = parseFaultMessage(xml)
        }
    }

    /**
     * Does the same header handling as parseIntegrarResult and also reads a:Corpo into body. The
     * two name checks are separate ifs, but a node can match at most one of them.
     */
    fun parseBody(xml: String?) {
        val document = parseDocument(xml)
        if (document != null) {
            val integrarResulList: NodeList? = document.getElementsByTagName("IntegrarResult")
            if (integrarResulList != null) {
                if (integrarResulList.length > 0) {
                    var cList: NodeList = integrarResulList.item(0).childNodes
                    if (cList.length == 1) {
                        cList = cList.item(0).childNodes
                    }
                    for (i in 0..<cList.length) {
                        val n: Node = cList.item(i)
                        val nodeName = n.nodeName
                        Log.i("PARSER", nodeName)
                        if (nodeName.equals("a:Cabecalho", ignoreCase = true)) {
                            val children = n.childNodes
                            for (j in 0..<children.length) {
                                val subchild: Node = children.item(j)
                                if (subchild.nodeName.equals("a:Status", ignoreCase = true)) {
                                    status = "0"
                                    message = subchild.firstChild?.nodeValue ?: ""
                                }
                            }
                        }
                        // textContent of an element joins the text of all its descendants. For
                        // example, <x><y>ab</y>c</x> gives "abc".
                        if (nodeName.equals("a:Corpo", ignoreCase = true)) {
                            val bodies = n.childNodes
                            for (j in 0..<bodies.length) {
                                val subbody: Node = bodies.item(j)
                                // Every non-blank child node of a:Corpo overwrites body with its
                                // text content, so only the last one is kept.
                                val text = subbody.textContent
                                if (!text.isNullOrBlank()) body = text
                                // This runs for every child, blank ones included. So an a:Corpo
                                // with any child node yields "0" even when body stays empty, while
                                // an a:Corpo with no children leaves status as it was.
                                status = "0"
                            }
                        }
                    }
                } else {
                    // Same fault fallback as in parseIntegrarResult.
                    message = parseFaultMessage(xml)
                }
            }
        } else {
            message = parseFaultMessage(xml)
        }
    }

    /**
     * Builds one Bill for each Pagamento inside ArrayOfPagamento under a:Corpo. The currency is
     * passed to FormatUtils for every money field. a:Cabecalho is not read here, so message
     * changes only on the fault paths.
     */
    fun parsePayments(xml: String?, currency: String?) {
        val document = parseDocument(xml)
        if (document != null) {
            val integrarResulList: NodeList? = document.getElementsByTagName("IntegrarResult")
            if (integrarResulList != null) {
                if (integrarResulList.length > 0) {
                    var cList: NodeList = integrarResulList.item(0).childNodes
                    if (cList.length == 1) {
                        cList = cList.item(0).childNodes
                    }
                    for (i in 0..<cList.length) {
                        val n: Node = cList.item(i)
                        val nodeName = n.nodeName
                        Log.i("PARSER", nodeName)
                        if (nodeName.equals("a:Corpo", ignoreCase = true)) {
                            val bodies = n.childNodes
                            for (j in 0..<bodies.length) {
                                val subbody: Node = bodies.item(j)
                                // ArrayOfPagamento and Pagamento are compared without the "a:"
                                // prefix, unlike a:Corpo.
                                if (subbody.nodeName.equals("ArrayOfPagamento", ignoreCase = true)) {
                                    val children = subbody.childNodes
                                    // The list is assigned to the property before it is filled. A
                                    // second ArrayOfPagamento would replace it, keeping only the
                                    // bills from the last array.
                                    val payments = ArrayList<Bill>()
                                    this.payments = payments
                                    status = "0"
                                    for (k in 0..<children.length) {
                                        val subchild: Node = children.item(k)
                                        if (subchild.nodeName.equals("Pagamento", ignoreCase = true)) {
                                            val subchildren = subchild.childNodes
                                            // Each element maps onto a Bill field of a different
                                            // name, for example CodigoDoPagamento to customer,
                                            // Proxy to contact and TipoDePagamento to company.
                                            // Fields with no matching element keep their Bill
                                            // defaults.
                                            val payment = Bill()
                                            for (l in 0..<subchildren.length) {
                                                val content: Node = subchildren.item(l)
                                                val contentnodeName = content.nodeName
                                                // Each field name inside a Pagamento is logged as
                                                // well.
                                                Log.i("PARSER", contentnodeName)
                                                if (contentnodeName.equals("CodigoDoPagamento", ignoreCase = true)) {
                                                    // An empty element has no first child and leaves the
                                                    // field unset. The value is the first child's
                                                    // nodeValue, which holds text only when that child
                                                    // is a text node.
                                                    if (content.firstChild != null) payment.customer =
                                                        content.firstChild.nodeValue
                                                } else if (contentnodeName.equals("Proxy", ignoreCase = true)) {
                                                    if (content.firstChild != null) payment.contact =
                                                        content.firstChild.nodeValue
                                                } else if (contentnodeName.equals("TipoDePagamento", ignoreCase = true)) {
                                                    if (content.firstChild != null) payment.company =
                                                        content.firstChild.nodeValue
                                                } else if (contentnodeName.equals("Descricao", ignoreCase = true)) {
                                                    if (content.firstChild != null) payment.subject =
                                                        content.firstChild.nodeValue
                                                } else if (contentnodeName.equals("DataVencimento", ignoreCase = true)) {
                                                    // The due date goes to observation, reformatted by
                                                    // FormatUtils.reformatDate.
                                                    if (content.firstChild != null) payment.observation =
                                                        FormatUtils.reformatDate(content.firstChild.nodeValue)
                                                } else if (contentnodeName.equals("DataPagamento", ignoreCase = true)) {
                                                    if (content.firstChild != null) {
                                                        payment.reference = FormatUtils.reformatDate(content.firstChild.nodeValue)
                                                        // The same raw text fills two fields: reference gets
                                                        // the reformatted date string and dueDate gets the
                                                        // parsed value.
                                                        payment.dueDate = FormatUtils.parseDate(content.firstChild.nodeValue)
                                                    }
                                                } else if (contentnodeName.equals("CodigoDeAutenticacao", ignoreCase = true)) {
                                                    if (content.firstChild != null) payment.category =
                                                        content.firstChild.nodeValue
                                                } else if (contentnodeName.equals("NSU", ignoreCase = true)) {
                                                    if (content.firstChild != null) payment.provider =
                                                        content.firstChild.nodeValue
                                                } else if (contentnodeName.equals("Valor", ignoreCase = true)) {
                                                    // Valor, Desconto, Multa, Juros and ValorTarifa all
                                                    // pass through formatCurrencyWithCode with the
                                                    // caller's currency before they are stored.
                                                    if (content.firstChild != null) payment.amount =
                                                        FormatUtils.formatCurrencyWithCode(currency, content.firstChild.nodeValue)
                                                } else if (contentnodeName.equals("Desconto", ignoreCase = true)) {
                                                    if (content.firstChild != null) payment.issuer =
                                                        FormatUtils.formatCurrencyWithCode(currency, content.firstChild.nodeValue)
                                                } else if (contentnodeName.equals("Multa", ignoreCase = true)) {
                                                    if (content.firstChild != null) payment.payer =
                                                        FormatUtils.formatCurrencyWithCode(currency, content.firstChild.nodeValue)
                                                } else if (contentnodeName.equals("Juros", ignoreCase = true)) {
                                                    if (content.firstChild != null) payment.expiration =
                                                        FormatUtils.formatCurrencyWithCode(currency, content.firstChild.nodeValue)
                                                } else if (contentnodeName.equals("ValorTarifa", ignoreCase = true)) {
                                                    // ValorTarifa also computes title as amount plus
                                                    // discount minus issuer. It uses the values already
                                                    // read, so Valor and Desconto count only if they
                                                    // appear before ValorTarifa.
                                                    if (content.firstChild != null) {
                                                        payment.discount =
                                                            FormatUtils.formatCurrencyWithCode(currency, content.firstChild.nodeValue)
                                                        val discount = payment.discount
                                                        // title is computed only when the formatted fee is
                                                        // non-null.
                                                        if (discount != null) {
                                                            payment.title = FormatUtils.formatCurrencyWithCode(
                                                                currency,
                                                                (FormatUtils.normalizeAmount(payment.amount).toDouble() + FormatUtils.normalizeAmount(discount).toDouble()
                                                                        - FormatUtils.normalizeAmount(payment.issuer ?: "R$0,00").toDouble()).toString()
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            // A Bill is added once all its children are read. A
                                            // Pagamento with no recognised children still adds a
                                            // Bill with default fields.
                                            payments.add(payment)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Same fault fallback as the other methods.
                    message = parseFaultMessage(xml)
                }
            }
        } else {
            message = parseFaultMessage(xml)
        }
    }

    /**
     * Reads a single Pagamento directly under a:Corpo into payment. The caller's code and
     * description are set first. Status becomes "0" when the element is found and falls back to
     * "-1" only through PagamentoRealizadoComSucesso.
     */
    fun parsePayment(xml: String?, code: String?, currency: String?, description: String?) {
        val document = parseDocument(xml)
        if (document != null) {
            val integrarResulList: NodeList? = document.getElementsByTagName("IntegrarResult")
            if (integrarResulList != null) {
                if (integrarResulList.length > 0) {
                    var cList: NodeList = integrarResulList.item(0).childNodes
                    if (cList.length == 1) {
                        cList = cList.item(0).childNodes
                    }
                    for (i in 0..<cList.length) {
                        val n: Node = cList.item(i)
                        val nodeName = n.nodeName
                        Log.i("PARSER", nodeName)
                        if (nodeName.equals("a:Corpo", ignoreCase = true)) {
                            val bodies = n.childNodes
                            for (j in 0..<bodies.length) {
                                val subbody: Node = bodies.item(j)
                                if (subbody.nodeName.equals("Pagamento", ignoreCase = true)) {
                                    val children = subbody.childNodes
                                    // A new Bill is built for each Pagamento found.
                                    val bill = Bill()
                                    status = "0"
                                    bill.code = code
                                    for (k in 0..<children.length) {
                                        val content: Node = children.item(k)
                                        val contentnodeName = content.nodeName
                                        Log.i("PARSER", contentnodeName)
                                        // subject is reset to description on every child. A
                                        // Descricao value therefore survives only when it is the
                                        // last child, and any later child restores description.
                                        // With no children, subject is never set.
                                        bill.subject = description
                                        if (contentnodeName.equals("CodigoDoPagamento", ignoreCase = true)) {
                                            if (content.firstChild != null) bill.customer =
                                                content.firstChild.nodeValue
                                        } else if (contentnodeName.equals("Proxy", ignoreCase = true)) {
                                            if (content.firstChild != null) bill.contact =
                                                content.firstChild.nodeValue
                                        } else if (contentnodeName.equals("Descricao", ignoreCase = true)) {
                                            if (content.firstChild != null) bill.subject =
                                                content.firstChild.nodeValue
                                        } else if (contentnodeName.equals("DescricaoErro", ignoreCase = true)) {
                                            // The error description goes to the parser's message,
                                            // not to the Bill.
                                            if (content.firstChild != null) message = content.firstChild.nodeValue
                                        } else if (contentnodeName.equals("TipoDePagamento", ignoreCase = true)) {
                                            if (content.firstChild != null) bill.company =
                                                content.firstChild.nodeValue
                                        } else if (contentnodeName.equals("DataVencimento", ignoreCase = true)) {
                                            if (content.firstChild != null) bill.observation =
                                                FormatUtils.reformatDate(content.firstChild.nodeValue)
                                        } else if (contentnodeName.equals("DataPagamento", ignoreCase = true)) {
                                            // The element's text is only checked for being
                                            // present. barcode gets the current device time in
                                            // this pattern, then reformatted. SimpleDateFormat
                                            // here uses the default locale and time zone.
                                            if (content.firstChild != null) bill.barcode =
                                                FormatUtils.reformatDate(
                                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(
                                                        Date()
                                                    )
                                                )
                                        } else if (contentnodeName.equals("CodigoDeAutenticacao", ignoreCase = true)) {
                                            // Same element-to-field mapping as parsePayments for
                                            // CodigoDeAutenticacao and NSU.
                                            if (content.firstChild != null) bill.category =
                                                content.firstChild.nodeValue
                                        } else if (contentnodeName.equals("NSU", ignoreCase = true)) {
                                            if (content.firstChild != null) bill.provider =
                                                content.firstChild.nodeValue
                                        } else if (contentnodeName.equals("Valor", ignoreCase = true)) {
                                            // Money fields are formatted with the currency as in
                                            // parsePayments, but title is not computed here.
                                            if (content.firstChild != null) bill.amount =
                                                FormatUtils.formatCurrencyWithCode(currency, content.firstChild.nodeValue)
                                        } else if (contentnodeName.equals("Desconto", ignoreCase = true)) {
                                            if (content.firstChild != null) bill.issuer =
                                                FormatUtils.formatCurrencyWithCode(currency, content.firstChild.nodeValue)
                                        } else if (contentnodeName.equals("Multa", ignoreCase = true)) {
                                            if (content.firstChild != null) bill.payer =
                                                FormatUtils.formatCurrencyWithCode(currency, content.firstChild.nodeValue)
                                        } else if (contentnodeName.equals("Juros", ignoreCase = true)) {
                                            if (content.firstChild != null) bill.expiration =
                                                FormatUtils.formatCurrencyWithCode(currency, content.firstChild.nodeValue)
                                        } else if (contentnodeName.equals("ValorTarifa", ignoreCase = true)) {
                                            if (content.firstChild != null) bill.discount =
                                                FormatUtils.formatCurrencyWithCode(currency, content.firstChild.nodeValue)
                                        } else if (contentnodeName.equals(
                                                "PagamentoRealizadoComSucesso",
                                                ignoreCase = true
                                            )
                                        ) {
                                            // toBoolean is true only for "true" in any letter
                                            // case. So "false", "1" or any other text turns the
                                            // "0" set above back into "-1". A missing or empty
                                            // element keeps "0".
                                            if (content.firstChild != null && !content.firstChild.nodeValue.toBoolean()) {
                                                status = "-1"
                                            }
                                        }
                                    }
                                    // Assigned once per Pagamento, so with several only the last
                                    // Bill is kept.
                                    payment = bill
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
     * Unlike the other methods, a parse failure or a missing IntegrarResult throws a Throwable
     * carrying the fault text instead of setting message. Values are stored as raw text, with no
     * date or currency formatting.
     */
    @Throws(Throwable::class)
    fun parseValidation(xml: String?, code: String?) {
        // A null document throws right away, so nothing below runs with a missing document.
        val document = parseDocument(xml) ?: throw Throwable(parseFaultMessage(xml))
        // A null list returns quietly, leaving every field as it was.
        val integrarResulList: NodeList = document.getElementsByTagName("IntegrarResult")
            ?: return
        // An empty match throws the fault text, like the null-document case.
        if (integrarResulList.length <= 0) throw Throwable(parseFaultMessage(xml))
        var cList: NodeList = integrarResulList.item(0).childNodes
        // Same one-child step down as in the other methods.
        if (cList.length == 1) {
            cList = cList.item(0).childNodes
        }
        for (i in 0..<cList.length) {
            val n: Node = cList.item(i)
            val nodeName = n.nodeName
            Log.i("PARSER", nodeName)
            if (nodeName.equals("a:Corpo", ignoreCase = true)) {
                val bodies = n.childNodes
                // One Bill per a:Corpo is created before its children are checked. payment is
                // replaced at the end even when no ValidacaoDePagamento exists, and then code and
                // status stay unset.
                val bill = Bill()
                for (j in 0..<bodies.length) {
                    val subbody: Node = bodies.item(j)
                    if (subbody.nodeName.equals("ValidacaoDePagamento", ignoreCase = true)) {
                        val children = subbody.childNodes
                        // Status becomes "0" only once ValidacaoDePagamento is found.
                        status = "0"
                        bill.code = code
                        for (k in 0..<children.length) {
                            val content: Node = children.item(k)
                            val contentnodeName = content.nodeName
                            Log.i("PARSER", contentnodeName)
                            if (contentnodeName.equals("PagamentoValido", ignoreCase = true)) {
                                // The three status setters receive the raw element text. How it is
                                // interpreted is up to Bill.
                                if (content.firstChild != null) bill.setStatusValid(
                                    content.firstChild.nodeValue)
                            } else if (contentnodeName.equals("TipoDePagamento", ignoreCase = true)) {
                                if (content.firstChild != null) bill.company =
                                    content.firstChild.nodeValue
                            } else if (contentnodeName.equals("CampoVencimentoLiberado", ignoreCase = true)) {
                                if (content.firstChild != null) bill.setStatusDueDate(
                                    content.firstChild.nodeValue)
                            } else if (contentnodeName.equals("CampoValorLiberado", ignoreCase = true)) {
                                if (content.firstChild != null) bill.setStatusValue(
                                    content.firstChild.nodeValue)
                            } else if (contentnodeName.equals("DataDeVencimento", ignoreCase = true)) {
                                // The due date is stored unformatted here, unlike the reformatDate
                                // call in the other methods.
                                if (content.firstChild != null) bill.observation =
                                    content.firstChild.nodeValue
                            } else if (contentnodeName.equals("Valor", ignoreCase = true)) {
                                // Valor is kept as raw text, without the currency applied in
                                // parsePayments.
                                if (content.firstChild != null) bill.amount =
                                    content.firstChild.nodeValue
                            } else if (contentnodeName.equals("IdConsultaCIP", ignoreCase = true)) {
                                if (content.firstChild != null) bill.note = content.firstChild.nodeValue
                            } else if (contentnodeName.equals("Multa", ignoreCase = true)) {
                                // The mapping here differs from the other methods: Multa goes to
                                // expiration and Juros to discount, while parsePayments puts them
                                // in payer and expiration.
                                if (content.firstChild != null) bill.expiration =
                                    content.firstChild.nodeValue
                            } else if (contentnodeName.equals("Juros", ignoreCase = true)) {
                                if (content.firstChild != null) bill.discount =
                                    content.firstChild.nodeValue
                            } else if (contentnodeName.equals("Desconto", ignoreCase = true)) {
                                if (content.firstChild != null) bill.issuer =
                                    content.firstChild.nodeValue
                            } else if (contentnodeName.equals("ValorTotal", ignoreCase = true)) {
                                // The total is stored in principal, a field the other methods
                                // never set.
                                if (content.firstChild != null) bill.principal =
                                    content.firstChild.nodeValue
                            } else if (contentnodeName.equals("DataLimitePagamento", ignoreCase = true)) {
                                // DataLimitePagamento fills reference, which parsePayments fills
                                // from DataPagamento instead.
                                if (content.firstChild != null) bill.reference =
                                    content.firstChild.nodeValue
                            } else if (contentnodeName.equals("Motivo", ignoreCase = true)) {
                                // Motivo is stored on the Bill only and does not touch message.
                                if (content.firstChild != null) bill.reason =
                                    content.firstChild.nodeValue
                            }
                        }
                    }
                }
                // Assigned after each a:Corpo is scanned, so with several a:Corpo nodes the last
                // Bill is kept.
                payment = bill
            }
        }
    }
}
