package br.com.solvezo.sdkandroid.parser

import android.util.Log
import br.com.solvezo.sdkandroid.model.ContactInfo
import org.w3c.dom.Element

/**
 * Parses the card password replies: the masked e-mail and phone of the holder (210), the password
 * re-send (221) and the ASMX SenhaEsqueceu reply.
 */
class EmailPasswordParser : SoapParser() {

    var statusCode = "-1"
    var message = ""
    val emailCellInfo = ContactInfo()

    /**
     * statusCode becomes "0" only when EmailCelular is present. A missing Email or Celular child
     * leaves that field untouched.
     */
    fun parseEmailCellphone(xml: String?) {
        val results = parseDocument(xml)?.getElementsByTagName("IntegrarNaoAutenticadoResult")
        if (results != null && results.length > 0) {
            val items = (results.item(0) as Element).getElementsByTagName("EmailCelular")
            if (items.length > 0) {
                statusCode = "0"
                val fields = items.item(0).childNodes
                for (i in 0 until fields.length) {
                    val field = fields.item(i)
                    Log.i("PARSER", field.nodeName)
                    if (field.nodeName.equals("Email", ignoreCase = true)) {
                        emailCellInfo.email = field.textContent
                    } else if (field.nodeName.equals("Celular", ignoreCase = true)) {
                        emailCellInfo.phone = field.textContent
                    }
                }
            }
        } else {
            message = parseFaultMessage(xml)
        }
    }

    /**
     * "0" when the header status is "Sucesso" in any case, otherwise message holds that status.
     */
    fun parsePasswordRescued(xml: String?) {
        // On success message is "", because the status text is kept only on failure.
        val parser = IntegrarNaoAutenticadoParser()
        parser.parse(xml)
        statusCode = parser.resultCode
        message = parser.status
    }

    /**
     * Reads only direct children of SenhaEsqueceuResult. statusCode is the Retorno text as sent
     * (e.g. "2"), not mapped to "0" or "-1". An empty Retorno or Mensagem keeps the earlier value.
     */
    fun parsePasswordForgotten(xml: String?) {
        val results = parseDocument(xml)?.getElementsByTagName("SenhaEsqueceuResult")
        if (results != null && results.length > 0) {
            val fields = results.item(0).childNodes
            for (i in 0 until fields.length) {
                val field = fields.item(i)
                Log.i("PARSER", field.nodeName)
                if (field.nodeName.equals("Retorno", ignoreCase = true) && field.firstChild != null) {
                    statusCode = field.firstChild.nodeValue
                }
                if (field.nodeName.equals("Mensagem", ignoreCase = true) && field.firstChild != null) {
                    message = field.firstChild.nodeValue
                }
            }
        } else {
            message = parseFaultMessage(xml)
        }
    }
}
