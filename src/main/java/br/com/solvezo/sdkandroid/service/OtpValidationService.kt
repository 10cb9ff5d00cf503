/*
 * Sends a Metodo 194 request that validates a one-time code for a document. The token and proxy
 * come from the constructor and cannot change afterwards, so a different pair needs a new
 * instance.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

class OtpValidationService(
    private val token: String?,
    private val proxy: String?
) : SoapClient() {

    /**
     * document is sent as given; unlike the CreditCard-based services, no mask stripping happens
     * here.
     */
    fun validateOtp(document: String?, otp: String?) {
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "194") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "ValidarOTP") +
            buildElement("", "AplicacaoId", "4") +
            buildElement("", "ChavePublica", "APP_KEY_PLACEHOLDER") +
            buildElement("", "Documento", document) +
            buildElement("", "OTP", otp) +
            buildCloseCdata("agil:Corpo", "ValidarOTP") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")
        // The response tag is built from the class's simple name, giving
        // OtpValidationService::validate, so renaming the class changes the tag.
        sendRequest(this, SdkConfig.urlService, authenticatedUrl, envelope, OtpValidationService::class.java.simpleName + "::validate")
    }
}
