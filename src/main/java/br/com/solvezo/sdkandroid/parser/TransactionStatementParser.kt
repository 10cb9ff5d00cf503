/*
 * Turns an IntegrarResult SOAP statement reply into a list of Transaction objects. The path runs
 * from IntegrarResult, through one optional wrapper level, to a:Corpo, Extrato and Transacoes.
 * Each child of Transacoes that has children becomes one Transaction, filled by lowercased tag
 * name. status goes from "-1" to "0" once a Transacoes element is found. errorMessage gets the
 * fault text when there is no document or no IntegrarResult element.
 */
package br.com.solvezo.sdkandroid.parser

import android.util.Log
import br.com.solvezo.sdkandroid.model.Transaction
import br.com.solvezo.sdkandroid.util.FormatUtils
import java.util.ArrayList
import java.util.Locale

class TransactionStatementParser : SoapParser() {

    var status = "-1"
    var errorMessage = ""
    /**
     * Starts empty and is replaced by a new list at each Transacoes element, so with two such
     * elements only the entries of the last one remain.
     */
    var transactions: MutableList<Transaction> = ArrayList()
    private var code: String? = null

    fun parseResponse(response: String?) {
        val doc = this.parseDocument(response)
        if (doc != null) {
            val list = doc.getElementsByTagName("IntegrarResult")
            if (list != null) {
                if (list.length > 0) {
                    var node = list.item(0)
                    var nodes = node.childNodes
                    // A lone child is treated as a wrapper and stepped into, so a:Corpo is found
                    // at either depth.
                    if (nodes.length == 1) {
                        node = nodes.item(0)
                        nodes = node.childNodes
                    }

                    for (i in 0 until nodes.length) {
                        node = nodes.item(i)
                        val nodeName = node.nodeName
                        Log.i("PARSER", nodeName)
                        if (nodeName.equals("a:Corpo", ignoreCase = true)) {
                            val childs = node.childNodes

                            for (j in 0 until childs.length) {
                                node = childs.item(j)
                                // Only Extrato children are searched for Transacoes; other
                                // children of a:Corpo are skipped.
                                if (node.nodeName.equals("Extrato", ignoreCase = true)) {
                                    val agents = node.childNodes

                                    for (k in 0 until agents.length) {
                                        node = agents.item(k)
                                        if (node.nodeName.equals("Transacoes", ignoreCase = true)) {
                                            val agent = node.childNodes
                                            // status becomes "0" here even when Transacoes has no
                                            // entries, giving an empty list.
                                            this.transactions = ArrayList()
                                            this.status = "0"

                                            for (agentIndex in 0 until agent.length) {
                                                node = agent.item(agentIndex)
                                                // Text nodes, such as whitespace between elements,
                                                // have no children, so they are skipped instead of
                                                // producing empty Transaction objects.
                                                if (node.hasChildNodes()) {
                                                    val data = node.childNodes
                                                    val c = Transaction()

                                                    for (index in 0 until data.length) {
                                                        node = data.item(index)
                                                        // Empty elements are skipped, which leaves that
                                                        // Transaction field at its default.
                                                        if (node.firstChild != null) {
                                                            val name = node.nodeName
                                                            Log.i("PARSER", name)
                                                            val value = node.firstChild.nodeValue
                                                            // Each tag fills a fixed Transaction property.
                                                            // datadatransacao is passed to both
                                                            // FormatUtils.reformatDate, stored in reference, and
                                                            // FormatUtils.parseDate, stored in date, each with
                                                            // the pattern dd/MM/yyyy HH:mm:ss. The other tags
                                                            // map as follows: nomedoestabelecimento to
                                                            // transactionId, categoria to brand,
                                                            // tipodoestabelecimento to message, tipodatransacao
                                                            // to installments, valordamoedadeorigem to amount,
                                                            // moeda to originalValue, valordamoedalocal to fee,
                                                            // numref to receipt, pais to holder,
                                                            // numerodereferencia to description,
                                                            // transactioncodeid to currency and
                                                            // codigodeautorizacao to authCode. postado is passed
                                                            // as raw text to setPosted.
                                                            when (name.lowercase(Locale.ROOT)) {
                                                                "datadatransacao" -> {
                                                                    c.reference = FormatUtils.reformatDate(
                                                                        value,
                                                                        "dd/MM/yyyy HH:mm:ss"
                                                                    )
                                                                    c.date = FormatUtils.parseDate(
                                                                        value,
                                                                        "dd/MM/yyyy HH:mm:ss"
                                                                    )
                                                                }

                                                                "nomedoestabelecimento" -> c.transactionId =
                                                                    value

                                                                "categoria" -> c.brand = value
                                                                "tipodoestabelecimento" -> c.message =
                                                                    value

                                                                "tipodatransacao" -> c.installments =
                                                                    value

                                                                "valordamoedadeorigem" -> c.amount =
                                                                    value

                                                                "moeda" -> c.originalValue = value
                                                                "valordamoedalocal" -> c.fee = value
                                                                "numref" -> c.receipt = value
                                                                "pais" -> c.holder = value
                                                                "postado" -> c.setPosted(value)
                                                                "numerodereferencia" -> c.description =
                                                                    value

                                                                "transactioncodeid" -> c.currency = value
                                                                "codigodeautorizacao" -> c.authCode =
                                                                    value
                                                            }
                                                        }
                                                    }

                                                    // Added even when no tag matched, so an entry with
                                                    // only unknown tags yields a Transaction with
                                                    // default fields.
                                                    this.transactions.add(c)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // With no IntegrarResult element, status stays "-1" and transactions keeps its
                    // earlier contents.
                    this.errorMessage = this.parseFaultMessage(response)
                }
            }
        } else {
            this.errorMessage = this.parseFaultMessage(response)
        }
    }
}
