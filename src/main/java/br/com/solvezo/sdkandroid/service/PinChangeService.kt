package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

/**
 * Service to change card PIN.
 *
 * SOAP method "240", action "AlterarPinPorProxy".
 */
class PinChangeService : SoapClient() {

    /**
     * These must be set through setCredentials before changePin. Otherwise null proxy and token
     * are sent.
     */
    private var proxy: String? = null
    private var token: String? = null

    /**
     * Sets credentials for authenticated PIN change requests.
     *
     * @param proxy proxy/credential identifier
     * @param token authentication token
     */
    fun setCredentials(proxy: String?, token: String?) {
        this.proxy = proxy
        this.token = token
    }

    /**
     * Changes the card PIN.
     *
     * @param secret the current PIN or password (depending on isPassword)
     * @param novoPin the new PIN
     * @param novoPinConfirma the new PIN confirmation
     * @param isPassword if true, secret is the password; if false, it is the PIN
     * @return true if the request was sent
     */
    fun changePin(
        secret: String?,
        novoPin: String?,
        novoPinConfirma: String?,
        isPassword: Boolean
    ): Boolean {
        // Both new-PIN fields are passed through unchanged, and no match check happens here.
        val body = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", "240") +
                buildElement("agil:", "Processadora", "") +
                buildElement("agil:", "Proxy", proxy) +
                buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
                buildElement("agil:", "Token", token) +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", "AlterarPinPorProxy") +
                buildElement("", "Proxy", proxy) +
                // Secret is sent as PIN or as password depending on isPassword
                (if (isPassword) {
                    // When isPassword is true, the secret goes in Contrasenha and Pin is empty.
                    buildElement("", "Pin", "") +
                            buildElement("", "Contrasenha", secret)
                } else {
                    // Otherwise the secret goes in Pin and Contrasenha is empty. Exactly one of
                    // the two ever carries the secret.
                    buildElement("", "Pin", secret) +
                            buildElement("", "Contrasenha", "")
                }) +
                buildElement("", "NovoPin", novoPin) +
                buildElement("", "NovoPinConfirma", novoPinConfirma) +
                buildCloseCdata("agil:Corpo", "AlterarPinPorProxy") +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        // Success only means the request was dispatched, since the result arrives through
        // SoapClient's handling.
        super.sendRequest(
            this,
            SdkConfig.urlService,
            authenticatedUrl,
            body,
            "AlterarPinPorProxyAction"
        )
        return true
    }
}
