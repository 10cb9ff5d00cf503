/*
 * Builds a Metodo 189 request that looks up a client by document and sends it to
 * SdkConfig.urlService. It uses CreditCard as a carrier: cardHolder fills the header Proxy,
 * cardNumber fills the Token, and expiryMonth, with its mask stripped, fills the Documento.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig
import br.com.solvezo.sdkandroid.model.CreditCard
import br.com.solvezo.sdkandroid.util.FormatUtils

class ClientLookupService : SoapClient() {

    /**
     * expiryMonth is dereferenced with !!, so a null value throws NullPointerException before
     * anything is sent; otherwise the method returns true once sendRequest returns.
     */
    fun getClientByDocument(tokenRequest: CreditCard): Boolean {
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "189") +
            buildElement("agil:", "Proxy", tokenRequest.cardHolder) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", tokenRequest.cardNumber) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "ObterClientePorDocumento") +
            buildElement("", "AplicacaoId", "4") +
            buildElement("", "ChavePublica", "APP_KEY_PLACEHOLDER") +
            buildElement("", "Documento", FormatUtils.stripDocumentMask(tokenRequest.expiryMonth!!)) +
            buildCloseCdata("agil:Corpo", "ObterClientePorDocumento") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        // The third argument here is the inherited authenticatedUrl, where the beneficiary
        // services pass their Integrar SOAP action.
        sendRequest(this, SdkConfig.urlService, authenticatedUrl, envelope, "CallGetClientByDocument::get")
        return true
    }
}
