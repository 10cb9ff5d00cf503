/*
 * Sends a Metodo 193 AdicionarCliente request built from a CreditCard and a serial number, and
 * returns nothing. cardHolder is written twice, as header Proxy and body Proxy. cardNumber becomes
 * the Token, expiryYear the Descricao, and expiryMonth, with its mask stripped, the Documento.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig
import br.com.solvezo.sdkandroid.model.CreditCard
import br.com.solvezo.sdkandroid.util.FormatUtils

class ClientRegistrationService : SoapClient() {

    /**
     * A null expiryMonth throws NullPointerException at the !! before sendRequest is called;
     * serialNumber is passed to buildElement as given.
     */
    fun addClient(tokenRequest: CreditCard, serialNumber: String?) {
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "193") +
            buildElement("agil:", "Proxy", tokenRequest.cardHolder) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", tokenRequest.cardNumber) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "AdicionarCliente") +
            buildElement("", "AplicacaoId", "4") +
            buildElement("", "ChavePublica", "APP_KEY_PLACEHOLDER") +
            buildElement("", "NumeroDeSerie", serialNumber) +
            buildElement("", "Descricao", tokenRequest.expiryYear) +
            buildElement("", "Documento", FormatUtils.stripDocumentMask(tokenRequest.expiryMonth!!)) +
            buildElement("", "Proxy", tokenRequest.cardHolder) +
            buildCloseCdata("agil:Corpo", "AdicionarCliente") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")
        // The response tag ValidarCodigoSMSCadastroToken::validate is the same one
        // SmsRegistrationValidationService passes.
        sendRequest(this, SdkConfig.urlService, authenticatedUrl, envelope, "ValidarCodigoSMSCadastroToken::validate")
    }
}
