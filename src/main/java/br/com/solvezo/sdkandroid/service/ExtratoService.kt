/*
 * Requests a statement for a date range with method 50. It uses the proxy and token stored by
 * setCredentials in the header, and the proxy again in the CDATA body.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

class ExtratoService : SoapClient() {

    private var proxy: String? = null
    private var token: String? = null

    fun setCredentials(proxy: String?, token: String?) {
        this.proxy = proxy
        this.token = token
    }

    companion object {
        private const val INTEGRAR_SOAP_ACTION = "http://tempuri.org/IMobileService/Integrar"
    }

    fun consultarExtrato(dataInicial: String?, dataFinal: String?): Boolean {
        val className = "ConsultarExtrato"
        // Every nullable value is replaced by an empty string through the elvis operator. A call
        // made before setCredentials therefore still builds a complete envelope, with empty Proxy
        // and Token elements.
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", "50") +
                buildElement("agil:", "Proxy", proxy ?: "") +
                buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
                buildElement("agil:", "Token", token ?: "") +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "Proxy", proxy ?: "") +
                buildElement("", "DataInicial", dataInicial ?: "") +
                buildElement("", "DataFinal", dataFinal ?: "") +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        // Returns true once sendRequest returns; nothing from a reply is read here.
        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, xml, "ExtratoAction")
        return true
    }
}
