/*
 * Sends a Metodo 190 request that looks up a device by document, built from a CreditCard the same
 * way as the client lookup. cardHolder and cardNumber fill the header Proxy and Token, expiryMonth
 * with its mask stripped is the Documento, and expiryYear is the Descricao.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig
import br.com.solvezo.sdkandroid.model.CreditCard
import br.com.solvezo.sdkandroid.util.FormatUtils

class DeviceLookupService : SoapClient() {

    /**
     * Throws NullPointerException at the !! when expiryMonth is null; otherwise returns true once
     * sendRequest returns.
     */
    fun getDeviceByDocument(request: CreditCard): Boolean {
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "190") +
            buildElement("agil:", "Proxy", request.cardHolder) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", request.cardNumber) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "ObterDispositivoPorDocumento") +
            buildElement("", "AplicacaoId", "4") +
            buildElement("", "ChavePublica", "APP_KEY_PLACEHOLDER") +
            buildElement("", "Documento", FormatUtils.stripDocumentMask(request.expiryMonth!!)) +
            buildElement("", "Descricao", request.expiryYear) +
            buildCloseCdata("agil:Corpo", "ObterDispositivoPorDocumento") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")
        // Uses the CallGetClientByDocument::get tag, the same one ClientLookupService passes.
        sendRequest(this, SdkConfig.urlService, authenticatedUrl, envelope, "CallGetClientByDocument::get")
        return true
    }
}
