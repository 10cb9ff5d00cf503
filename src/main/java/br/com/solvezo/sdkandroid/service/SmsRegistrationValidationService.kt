/*
 * Sends a Metodo 203 request that checks an SMS registration code, with all values taken from a
 * CreditCard. cardHolder and cardNumber serve as header Proxy and Token, expiryMonth with its mask
 * stripped as CPF, cvv as Celular and nickname as Codigo.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig
import br.com.solvezo.sdkandroid.model.CreditCard
import br.com.solvezo.sdkandroid.util.FormatUtils

class SmsRegistrationValidationService : SoapClient() {

    /**
     * Returns nothing; a null expiryMonth throws NullPointerException at the !! before sendRequest
     * runs.
     */
    fun validateSmsRegistrationToken(tokenRequest: CreditCard) {
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "203") +
            buildElement("agil:", "Proxy", tokenRequest.cardHolder) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", tokenRequest.cardNumber) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "ValidarCodigoSMSCadastroToken") +
            buildElement("", "CPF", FormatUtils.stripDocumentMask(tokenRequest.expiryMonth!!)) +
            buildElement("", "Celular", tokenRequest.cvv) +
            buildElement("", "Codigo", tokenRequest.nickname) +
            buildCloseCdata("agil:Corpo", "ValidarCodigoSMSCadastroToken") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        // Passes the inherited authenticatedUrl as the third argument and shares its response tag
        // with ClientRegistrationService.
        sendRequest(this, SdkConfig.urlService, authenticatedUrl, envelope, "ValidarCodigoSMSCadastroToken::validate")
    }
}
