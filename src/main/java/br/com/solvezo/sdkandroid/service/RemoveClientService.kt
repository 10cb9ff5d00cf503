/*
 * Sends one SOAP request to remove a client: removeClient builds an envelope whose header carries
 * method "192", the proxy and token given to the constructor, and whose RemverCliente body carries
 * the document, then passes it to the inherited sendRequest with SdkConfig.urlService and
 * authenticatedUrl.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

/**
 * Service to remove a client.
 *
 * Extends [SoapClient].
 */
class RemoveClientService(
    private val token: String?,
    proxy: String?
) : SoapClient() {

    /**
     * A null proxy is stored as "", so removeClient always passes a non-null string to the Proxy
     * header element, while token is passed as given.
     */
    private val proxy: String = proxy ?: ""

    /**
     * Removes a client with the specified document.
     *
     * @param document the document identifying the client to remove
     */
    fun removeClient(document: String?) {
        // SOAP method "192" in header
        val body = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", "192") +
                buildElement("agil:", "Proxy", proxy) +
                buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
                buildElement("agil:", "Token", token) +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", "RemoverCliente") +
                buildElement("", "AplicacaoId", "4") +
                buildElement("", "ChavePublica", "CHAVE_PUBLICA_PLACEHOLDER") +
                buildElement("", "Documento", document) +
                buildCloseCdata("agil:Corpo", "RemoverCliente") +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        // The last argument evaluates to "RemoveClientService::validate", taken from the class's
        // simple name.
        super.sendRequest(
            this,
            SdkConfig.urlService,
            authenticatedUrl,
            body,
            RemoveClientService::class.java.simpleName + "::validate"
        )
    }
}
