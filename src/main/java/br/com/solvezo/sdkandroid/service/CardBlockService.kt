package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

/**
 * Service to block/unblock a card via SOAP.
 *
 * Block: SOAP method 187, action AlterarStatus, status "0004"
 * Unblock: SOAP method 233, action DesbloquearCartaoRequest, status "0005"
 */
class CardBlockService : SoapClient() {

    /**
     * These stay null until setCredentials is called, and are sent as-is in both the header and
     * the body.
     */
    private var proxy: String? = null
    private var token: String? = null

    /**
     * Block and unblock differ in method code, body action name, status value and whether Senha is
     * included.
     */
    private val blockMethodCode = "187"
    private val unblockMethodCode = "233"

    /**
     * Sets credentials for authenticated card block requests.
     *
     * @param proxy proxy/credential identifier
     * @param token authentication token
     */
    fun setCredentials(proxy: String?, token: String?) {
        this.proxy = proxy
        this.token = token
    }

    /**
     * Blocks the card.
     *
     * @param observacao the reason/observation for blocking
     * @return true if the request was sent
     */
    fun blockCard(observacao: String?): Boolean {
        // Processadora is sent empty on purpose. The status "0004" marks the card as blocked.
        val body = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", blockMethodCode) +
                buildElement("agil:", "Processadora", "") +
                buildElement("agil:", "Proxy", proxy) +
                buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
                buildElement("agil:", "Token", token) +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", "AlterarStatus") +
                buildElement("", "Proxy", proxy) +
                buildElement("", "Status", BLOCKED_STATUS) +
                buildElement("", "Observacao", observacao) +
                buildCloseCdata("agil:Corpo", "AlterarStatus") +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        // The tag "BloquearAction" identifies the block result to the SoapClient handling.
        super.sendRequest(
            this,
            SdkConfig.urlService,
            authenticatedUrl,
            body,
            "BloquearAction"
        )
        return true
    }

    /**
     * Unblocks the card.
     *
     * @param observacao the reason/observation for unblocking
     * @param senha the card password
     * @return true if the request was sent
     */
    fun unblockCard(observacao: String?, senha: String?): Boolean {
        // Senha comes first in the body here, followed by proxy, status "0005" and observacao.
        val body = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", unblockMethodCode) +
                buildElement("agil:", "Processadora", "") +
                buildElement("agil:", "Proxy", proxy) +
                buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
                buildElement("agil:", "Token", token) +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", "DesbloquearCartaoRequest") +
                buildElement("", "Senha", senha) +
                buildElement("", "Proxy", proxy) +
                buildElement("", "Status", UNBLOCKED_STATUS) +
                buildElement("", "Observacao", observacao) +
                buildCloseCdata("agil:Corpo", "DesbloquearCartaoRequest") +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        super.sendRequest(
            this,
            SdkConfig.urlService,
            authenticatedUrl,
            body,
            "DesbloquearAction"
        )
        return true
    }

    companion object {
        /**
         * These status codes are sent as strings with their leading zeros kept. Numeric conversion
         * would turn them into "4" and "5".
         */
        private const val BLOCKED_STATUS = "0004"
        private const val UNBLOCKED_STATUS = "0005"
    }
}
