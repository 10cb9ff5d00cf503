package br.com.solvezo.sdkandroid.parser

import org.w3c.dom.Element

/**
 * Reads a:Corpo/Resultado of an Integrar reply: Valido into codeValid and Mensagem into message;
 * with no result, message is the fault text.
 */
class IntegrationResultParser : SoapParser() {

    /**
     * null means the reply had no Valido. Any text other than "true", in any case, reads as false.
     */
    var codeValid: Boolean? = null
    var message: String? = null

    fun parseIntegrationResult(xml: String?) {
        val results = parseDocument(xml)?.getElementsByTagName("IntegrarResult")
        if (results != null && results.length > 0) {
            val valid = (results.item(0) as Element).getElementsByTagName("Valido")
            if (valid.length > 0) {
                codeValid = valid.item(0).textContent.toBoolean()
            }
            val mensagem = (results.item(0) as Element).getElementsByTagName("Mensagem")
            if (mensagem.length > 0) {
                // An empty Mensagem yields "", not null.
                message = mensagem.item(0).textContent
            }
        } else {
            message = parseFaultMessage(xml)
        }
    }
}
