package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

/**
 * Service to query address by ZIP code.
 *
 * Extends [SoapClient].
 */
class ConsultZipCodeService : SoapClient() {

    /**
     * Queries address information by ZIP code (CEP).
     *
     * @param cep the ZIP code to query
     */
    fun consultZipCode(cep: String?) {
        // Non-authenticated envelope, SOAP method "232"
        val body = buildEnvelopeStart("tem:IntegrarNaoAutenticado", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Emissor", "fis") +
                buildElement("agil:", "Metodo", "232") +
                buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", "RequestConsultarEnderecoCep") +
                buildElement("", "Cep", cep) +
                buildCloseCdata("agil:Corpo", "RequestConsultarEnderecoCep") +
                buildEnvelopeEnd("tem:IntegrarNaoAutenticado", "tem:request")

        // This goes to unauthenticatedUrl and the envelope carries no Proxy or Token, so the query
        // works before login. The tag is "ConsultarPortadorAction", not one named after this
        // service.
        super.sendRequest(
            this,
            SdkConfig.urlService,
            unauthenticatedUrl,
            body,
            "ConsultarPortadorAction"
        )
    }
}
