/*
 * Reads an address lookup response wrapped in IntegrarNaoAutenticadoResult and copies the children
 * of ResponseConsultaEnderecoCep into a Customer held in endereco, using parseDocument and
 * parseFaultMessage from SoapParser. resultCode starts at "-1" and becomes "0" once that element
 * is found; message is set only when the result element is missing or the text does not parse.
 */
package br.com.solvezo.sdkandroid.parser

import android.util.Log
import br.com.solvezo.sdkandroid.model.Customer
import org.w3c.dom.Node
import org.w3c.dom.NodeList

class CepParser : SoapParser() {

    var resultCode: String = "-1"
    var message: String = ""
    /**
     * Null until a ResponseConsultaEnderecoCep element is seen; each one found replaces it with a
     * new Customer, so with several the last wins.
     */
    var endereco: Customer? = null

    /**
     * TipoLogradouro goes to firstName, Logradouro to lastName, Bairro to email, Localidade to
     * phone, UF to company and Cep to address, each matched ignoring case and stored as raw text;
     * other names are ignored.
     */
    fun parseCepResponse(xml: String?) {
        val element = parseDocument(xml)
        if (element != null) {
            val resultElements = element.getElementsByTagName("IntegrarNaoAutenticadoResult")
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
                                if (item.nodeName.equals("ResponseConsultaEnderecoCep", ignoreCase = true)) {
                                    val enderecoElementChildren = item.childNodes
                                    endereco = Customer()
                                    // Set before any child is read, so an element whose children
                                    // are all empty still reports "0" with a Customer keeping its
                                    // default field values.
                                    resultCode = "0"
                                    for (enderecoElement in getNodes(enderecoElementChildren)) {
                                        val enderecoElementName = enderecoElement.nodeName
                                        Log.i("PARSER", enderecoElementName)
                                        if (enderecoElementName.equals("TipoLogradouro", ignoreCase = true)) {
                                            // Empty elements are skipped; the assertions on
                                            // endereco hold because it was assigned earlier in
                                            // this branch.
                                            if (enderecoElement.firstChild != null) {
                                                endereco!!.firstName = enderecoElement.firstChild.nodeValue
                                            }
                                        } else if (enderecoElementName.equals("Logradouro", ignoreCase = true)) {
                                            if (enderecoElement.firstChild != null) {
                                                endereco!!.lastName = enderecoElement.firstChild.nodeValue
                                            }
                                        } else if (enderecoElementName.equals("Bairro", ignoreCase = true)) {
                                            if (enderecoElement.firstChild != null) {
                                                endereco!!.email = enderecoElement.firstChild.nodeValue
                                            }
                                        } else if (enderecoElementName.equals("Localidade", ignoreCase = true)) {
                                            if (enderecoElement.firstChild != null) {
                                                endereco!!.phone = enderecoElement.firstChild.nodeValue
                                            }
                                        } else if (enderecoElementName.equals("UF", ignoreCase = true)) {
                                            if (enderecoElement.firstChild != null) {
                                                endereco!!.company = enderecoElement.firstChild.nodeValue
                                            }
                                        } else if (enderecoElementName.equals("Cep", ignoreCase = true)) {
                                            if (enderecoElement.firstChild != null) {
                                                endereco!!.address = enderecoElement.firstChild.nodeValue
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Reached when the document parsed but has no IntegrarNaoAutenticadoResult; a
                    // response carrying IntegrarResult instead also ends up here.
                    message = parseFaultMessage(xml)
                }
            }
        } else {
            message = parseFaultMessage(xml)
        }
    }

    private fun getNodes(nodeList: NodeList): List<Node> {
        val nodes = mutableListOf<Node>()
        for (i in 0 until nodeList.length) {
            nodes.add(nodeList.item(i))
        }
        return nodes
    }
}
