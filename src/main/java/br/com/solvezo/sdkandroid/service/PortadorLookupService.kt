package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

/**
 * Sends only a header with no agil:Corpo body, and uses unauthenticatedUrl instead of a literal
 * SOAP action.
 */
class PortadorLookupService : SoapClient() {

    fun consultarPortador() {
        val xml = buildEnvelopeStart("tem:IntegrarNaoAutenticado", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Emissor", "1") +
                buildElement("agil:", "Metodo", "176") +
                buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
                buildCloseTag("agil:Cabecalho") +
                buildEnvelopeEnd("tem:IntegrarNaoAutenticado", "tem:request")

        // Returns Unit, unlike the other services, so callers get no Boolean back.
        sendRequest(this, SdkConfig.urlService, unauthenticatedUrl, xml, "ConsultarPortadorAction")
    }
}
