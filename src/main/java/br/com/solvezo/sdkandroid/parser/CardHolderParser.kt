package br.com.solvezo.sdkandroid.parser

import android.util.Log
import br.com.solvezo.sdkandroid.model.FormConfig
import org.w3c.dom.Element
import java.util.Locale

/**
 * Parses the card holder check (206) into a FormConfig: card exists -> isVisible, document matches
 * -> isEditable, card already has a user -> isRequired, card uses a password -> isEnabled, and the
 * fields the pre-registration must ask for -> requiredFields.
 */
class CardHolderParser : SoapParser() {

    var statusCode = "-1"
    var message = ""
    val itemCheckCard = FormConfig()

    /**
     * statusCode becomes "0" only when a Portador element is found. A result without one leaves
     * "-1" and an empty message; only a missing result reads the fault text.
     */
    fun parseCardHolderResponse(xml: String?) {
        val results = parseDocument(xml)?.getElementsByTagName("IntegrarNaoAutenticadoResult")
        if (results != null && results.length > 0) {
            val items = (results.item(0) as Element).getElementsByTagName("Portador")
            if (items.length > 0) {
                statusCode = "0"
                val fields = items.item(0).childNodes
                for (i in 0 until fields.length) {
                    val field = fields.item(i)
                    Log.i("PARSER", field.nodeName)
                    val value = field.textContent
                    // Matched on the whole node name, case folded under Locale.ROOT so the device
                    // locale can't change it. Whitespace "#text" nodes match no branch.
                    when (field.nodeName.lowercase(Locale.ROOT)) {
                        "cartaoexistente" -> itemCheckCard.isVisible = value.toBoolean()
                        "documentoconfere" -> itemCheckCard.isEditable = value.toBoolean()
                        "possuiusuario" -> itemCheckCard.isRequired = value.toBoolean()
                        "usasenhacartao" -> itemCheckCard.isEnabled = value.toBoolean()
                        "camposobrigatorios" -> {
                            val campos = field.childNodes
                            for (j in 0 until campos.length) {
                                // Text nodes between Campo elements, and empty Campo elements,
                                // have no firstChild and are skipped.
                                if (campos.item(j).firstChild != null) {
                                    itemCheckCard.addField(campos.item(j).firstChild.nodeValue)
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
}
