/*
 * Sends one SOAP Integrar request, Metodo 280, that lists the card services of the stored proxy.
 * setCredentials must run before listCardServices; otherwise proxy and token are null when the
 * header and the NumeroDoProxy element are built. The method returns true once sendRequest
 * returns.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

class CardCommunicationService : SoapClient() {

    companion object {
        private const val INTEGRAR_SOAP_ACTION = "http://tempuri.org/IMobileService/Integrar"
    }

    private var proxy: String? = null
    private var token: String? = null

    fun setCredentials(proxy: String?, token: String?) {
        this.proxy = proxy
        this.token = token
    }

    /**
     * CartaoVirtual is always sent as true; no parameter changes it.
     */
    fun listCardServices(): Boolean {
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "280") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "ComunicacaoCartao") +
            buildElement("", "NumeroDoProxy", proxy) +
            buildElement("", "CartaoVirtual", "true") +
            buildCloseCdata("agil:Corpo", "ComunicacaoCartao") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")
        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, envelope, "ListarServicosICAction")
        return true
    }
}
