/*
 * Parses an IntegrarResult block-status reply and saves a fixed status code and name pair. The
 * success flag picks the pair: parseBlockStatus fills the unblocked pair when it is true and the
 * blocked pair when it is false. saveBlockStatus reads the pair that matches the flag it is given,
 * so both calls need the same flag. The fault text goes to result when there is no document or no
 * IntegrarResult.
 */
package br.com.solvezo.sdkandroid.parser

import android.content.Context
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper

class BlockStatusParser : SoapParser() {
    var result = ""
    var status = ""
    private var blockedCode: String? = ""
    private var blockedName: String? = ""
    private var unblockedCode: String? = ""
    private var unblockedName: String? = ""

    /**
     * Both pairs start as empty strings, so a save before any a:Metodo match passes empty values
     * to saveLogin and still returns true. A null context throws.
     */
    fun saveBlockStatus(context: Context?, success: Boolean): Boolean {
        val map: MutableMap<String, String> = HashMap()
        if (!success) {
            if (blockedCode != null && blockedName != null) {
                map["statusCodigo"] = blockedCode!!
                map["statusNome"] = blockedName!!
                SharedPrefsHelper.saveLogin(context!!, map, true)
                return true
            }
        } else {
            if (unblockedCode != null && unblockedName != null) {
                map["statusCodigo"] = unblockedCode!!
                map["statusNome"] = unblockedName!!
                SharedPrefsHelper.saveLogin(context!!, map, true)
                return true
            }
        }
        return false
    }

    fun parseBlockStatus(response: String?, success: Boolean) {
        val doc = parseDocument(response)
        if (doc != null) {
            val results = doc.getElementsByTagName("IntegrarResult")
            if (results != null) {
                if (results.length > 0) {
                    val n2 = results.item(0)
                    val nl = n2.childNodes
                    // Searches two levels below the first IntegrarResult, checking only the
                    // children of each child, so an a:Metodo or a:Status placed directly under
                    // IntegrarResult is not seen.
                    for (k in 0 until nl.length) {
                        val n3 = nl.item(k)
                        val nl2 = n3.childNodes
                        for (i in 0 until nl2.length) {
                            val n = nl2.item(i)
                            val nodeName = n.nodeName
                            // The a:Metodo text itself is never read: any a:Metodo with content
                            // only triggers the fixed pair for the current flag.
                            if (nodeName.equals("a:Metodo", ignoreCase = true) &&
                                n.firstChild != null) {
                                if (success) {
                                    unblockedCode = "0005"
                                    unblockedName = "DesbloqueadoReativo"
                                } else {
                                    blockedCode = "0004"
                                    blockedName = "Bloqueado"
                                }
                            }
                            if (nodeName.equals("a:Status", ignoreCase = true) &&
                                n.firstChild != null) {
                                status = n.firstChild.nodeValue
                            }
                        }
                    }
                } else {
                    result = parseFaultMessage(response)
                }
            }
        } else {
            result = parseFaultMessage(response)
        }
    }
}
