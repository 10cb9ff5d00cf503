/*
 * Parses a LoginMobileResult SOAP reply into session fields and can then store them through
 * SharedPrefsHelper. parseResponse must run first: it fills returnCode, message and the session
 * fields from child elements matched by lowercased tag name. saveSession then copies those fields
 * into a map for saving. When there is no document or no LoginMobileResult element, only message
 * is set, from the fault text, and returnCode stays "-1".
 */
package br.com.solvezo.sdkandroid.parser

import android.content.Context
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import java.util.HashMap
import java.util.Locale

class LoginParser : SoapParser() {

    /**
     * Holds "-1" until a LoginMobileResult element is found, then "0" unless a retorno child
     * replaces it.
     */
    var returnCode = "-1"
    var message = ""
    private var proxy: String? = ""
    private var user: String? = ""
    private var balance: String? = ""
    private var token: String? = ""
    /**
     * Stays BRL when the reply has no non-empty moeda element.
     */
    private var currency = DEFAULT_CURRENCY
    private var password = ""
    private var sendPasswordLetter = ""
    private var statusCode: String? = ""
    private var statusName: String? = ""
    private var tokenRequired = ""
    private var document = ""

    fun parseResponse(response: String?) {
        val doc = this.parseDocument(response)
        if (doc != null) {
            val list = doc.getElementsByTagName("LoginMobileResult")
            if (list != null && list.length > 0) {
                // The presence of the result element alone counts as success here; a retorno child
                // later overwrites this value.
                this.returnCode = "0"
                val nodes = list.item(0).childNodes

                for (i in 0 until nodes.length) {
                    val node = nodes.item(i)
                    // Elements with no first child, such as empty tags, are skipped, so their
                    // fields keep their earlier values.
                    if (node.firstChild != null) {
                        val name = node.nodeName
                        var value = node.firstChild.nodeValue
                        // Lowercasing with Locale.ROOT makes matching ignore tag case and the
                        // device locale; unknown names are ignored.
                        when (name.lowercase(Locale.ROOT)) {
                            "retorno" -> this.returnCode = value
                            "statuscodigo" -> this.statusCode = value
                            "statusnome" -> this.statusName = value
                            "saldo" -> this.balance = value
                            "usuario" -> this.user = value
                            "proxy" -> {
                                // Removes every whitespace character, so "a b\tc" becomes "abc".
                                this.proxy = Regex("\\s").replace(value, "")
                            }
                            "mensagem" -> this.message = value
                            "moeda" -> {
                                // Keeps only the first three characters, so "BRLX" becomes "BRL".
                                if (value.length > 3) {
                                    value = value.substring(0, 3)
                                }
                                this.currency = value
                            }
                            "contrasenha" -> this.password = value
                            "enviocartasenha" -> this.sendPasswordLetter = value
                            "token" -> this.token = value
                            "exigetoken" -> this.tokenRequired = value
                            "documento" -> {
                                value = node.firstChild.nodeValue
                                this.document = value
                            }
                        }
                    }
                }
            } else {
                this.message = this.parseFaultMessage(response)
            }
        } else {
            this.message = this.parseFaultMessage(response)
        }
    }

    /**
     * Returns false without saving if any of the six nullable fields checked here is null. The
     * other fields are non-null Strings and are saved as they are. Map keys use the reply's
     * camel-case tag names.
     */
    fun saveSession(context: Context): Boolean {
        if (this.statusCode != null && this.statusName != null && this.balance != null && this.token != null && this.user != null && this.proxy != null) {
            val login = HashMap<String?, String?>()
            login["statusCodigo"] = this.statusCode
            login["statusNome"] = this.statusName
            login["saldo"] = this.balance
            login["moeda"] = this.currency
            login["token"] = this.token
            login["usuario"] = this.user
            login["proxy"] = this.proxy
            login["contraSenha"] = this.password
            login["envioCartaSenha"] = this.sendPasswordLetter
            login["exigeToken"] = this.tokenRequired
            login["documento"] = this.document
            SharedPrefsHelper.saveLogin(context, login, true)
            return true
        } else {
            return false
        }
    }

    companion object {
        private const val DEFAULT_CURRENCY = "BRL"
    }
}
