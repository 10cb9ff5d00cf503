package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

/**
 * Service to validate user PIN.
 *
 * Extends [SoapClient].
 */
class ValidatePinService(
    private val pin: String?
) : SoapClient() {

    /**
     * Validates a PIN for the given proxy.
     *
     * @param pinCode the PIN to validate
     * @param proxy the proxy identifier
     */
    fun validatePin(pinCode: String?, proxy: String?) {
        // SOAP method "201" in header
        val body = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", "201") +
                buildElement("agil:", "Proxy", proxy) +
                buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
                buildElement("agil:", "Token", pin) +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", "ValidarPIN") +
                buildElement("", "Proxy", proxy) +
                buildElement("", "PIN", pinCode) +
                buildCloseCdata("agil:Corpo", "ValidarPIN") +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        // The pin given to the constructor goes in the header Token, while pinCode goes in the
        // body PIN. The proxy is written both in the header and in the body.
        super.sendRequest(
            this,
            SdkConfig.urlService,
            authenticatedUrl,
            body,
            ValidatePinService::class.java.simpleName + "::validate"
        )
    }
}
