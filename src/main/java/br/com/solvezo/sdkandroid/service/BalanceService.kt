package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

/**
 * Service to check account balance.
 *
 * Extends [SoapClient].
 */
class BalanceService : SoapClient() {

    /**
     * These default to null until setCredentials is called. checkBalance then sends empty strings.
     */
    private var proxy: String? = null
    private var token: String? = null

    /**
     * Sets credentials for authenticated balance requests.
     *
     * @param proxy proxy/credential identifier
     * @param token authentication token
     */
    fun setCredentials(proxy: String?, token: String?) {
        this.proxy = proxy
        this.token = token
    }

    /**
     * Checks the balance.
     *
     * @param isAccount if true, uses SOAP method 169; if false, method 168
     * @return true if the request was sent
     */
    fun checkBalance(isAccount: Boolean): Boolean {
        // SOAP method: 169 when isAccount is set, otherwise 168
        val method = if (isAccount) "169" else "168"

        // Null proxy and token become "" so the elements always have content. The proxy appears in
        // both the header and the body.
        val body = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", method) +
                buildElement("agil:", "Proxy", proxy ?: "") +
                buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
                buildElement("agil:", "Token", token ?: "") +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", "ConsultarSaldo") +
                buildElement("", "Proxy", proxy ?: "") +
                buildCloseCdata("agil:Corpo", "ConsultarSaldo") +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        // Unlike the other services, this passes its own fixed SOAP action rather than
        // authenticatedUrl, along with the tag "ConsultarSaldo".
        super.sendRequest(
            this,
            SdkConfig.urlService,
            BALANCE_SOAP_ACTION,
            body,
            "ConsultarSaldo"
        )
        // Returns true regardless of the server result, since it only means the request was
        // dispatched.
        return true
    }

    companion object {
        private const val BALANCE_SOAP_ACTION = "http://tempuri.org/IMobileService/Integrar"
    }
}
