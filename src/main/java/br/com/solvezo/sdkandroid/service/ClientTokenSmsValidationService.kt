/*
 * Sends a Metodo 202 request that checks client data for SMS token setup, taking every value from
 * a CreditCard. cardHolder serves as header and body Proxy, cardNumber as Token, expiryMonth with
 * its mask stripped as CPF, brand as PIN and cvv as Celular.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig
import br.com.solvezo.sdkandroid.model.CreditCard
import br.com.solvezo.sdkandroid.util.FormatUtils

class ClientTokenSmsValidationService : SoapClient() {

    /**
     * Returns nothing; a null expiryMonth throws NullPointerException at the !!, and then no
     * request is sent.
     */
    fun validateClientTokenSms(tokenRequest: CreditCard) {
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "202") +
            buildElement("agil:", "Proxy", tokenRequest.cardHolder) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", tokenRequest.cardNumber) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "ValidarDadosClienteTokenSMS") +
            buildElement("", "Proxy", tokenRequest.cardHolder) +
            buildElement("", "CPF", FormatUtils.stripDocumentMask(tokenRequest.expiryMonth!!)) +
            buildElement("", "PIN", tokenRequest.brand) +
            buildElement("", "Celular", tokenRequest.cvv) +
            buildCloseCdata("agil:Corpo", "ValidarDadosClienteTokenSMS") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")
        sendRequest(this, SdkConfig.urlService, authenticatedUrl, envelope, "CallValidateDataClientTokenSms::validate")
    }
}
