/*
 * Sends a Metodo 204 request that asks for an SMS code, with CPF and Celular taken from the
 * CreditCard's expiryMonth and cvv.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig
import br.com.solvezo.sdkandroid.model.CreditCard
import br.com.solvezo.sdkandroid.util.FormatUtils

class GenerateSmsTokenService : SoapClient() {

    /**
     * Unlike the other CreditCard-based services, a null creditCard or expiryMonth does not throw.
     * The ?. calls pass null for Proxy, Token and Celular, and stripDocumentMask receives an empty
     * string. Returns true once sendRequest returns.
     */
    fun generateSmsToken(creditCard: CreditCard?): Boolean {
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "204") +
            buildElement("agil:", "Proxy", creditCard?.cardHolder) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", creditCard?.cardNumber) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "GerarCodigoSMSToken") +
            buildElement("", "CPF", FormatUtils.stripDocumentMask(creditCard?.expiryMonth ?: "")) +
            buildElement("", "Celular", creditCard?.cvv) +
            buildCloseCdata("agil:Corpo", "GerarCodigoSMSToken") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")
        sendRequest(this, SdkConfig.urlService, authenticatedUrl, envelope, "generateCodeSms")
        return true
    }
}
