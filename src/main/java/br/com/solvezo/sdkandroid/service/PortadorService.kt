/*
 * Looks up a cardholder without a session, using method 206 with Emissor 4 in an
 * IntegrarNaoAutenticado envelope. The proxy and document go in the CDATA body, and the request is
 * sent to SdkConfig.urlService.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

class PortadorService : SoapClient() {

    companion object {
        /**
         * This SOAP action matches the tem:IntegrarNaoAutenticado operation named in the envelope
         * below.
         */
        private const val SOAP_ACTION_INTEGRAR_NAO_AUTENTICADO = "http://tempuri.org/IMobileService/IntegrarNaoAutenticado"
    }

    fun consultarPortador(proxy: String?, documento: String?): Boolean {
        val className = "ConsultarPortador"
        val xml = buildEnvelopeStart("tem:IntegrarNaoAutenticado", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Emissor", "4") +
                buildElement("agil:", "Metodo", "206") +
                buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "Proxy", proxy) +
                buildElement("", "Documento", documento) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEnd("tem:IntegrarNaoAutenticado", "tem:request")

        sendRequest(this, SdkConfig.urlService, SOAP_ACTION_INTEGRAR_NAO_AUTENTICADO, xml, "ConsultarPortadorAction")
        // Returns true as soon as sendRequest returns; the class keeps no state between calls.
        return true
    }
}
