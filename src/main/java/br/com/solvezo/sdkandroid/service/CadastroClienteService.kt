/*
 * Sends the customer sign-up request without a session, and keeps no state between calls. The
 * tem:IntegrarNaoAutenticado envelope's header carries Emissor, method 222 and the public key but
 * no proxy or token. A CDATA body of registration fields follows the header.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

class CadastroClienteService : SoapClient() {

    fun cadastrarCliente(
        proxy: String?, pin: String?, usuario: String?,
        senha: String?, senhaConfirmado: String?, email: String?,
        termo: String?, usePin: Boolean
    ): Boolean {
        val className = "ClienteUsuarioRequest"
        // When usePin is false, the pin element is still sent, holding an empty string, so the
        // body keeps the same element list either way.
        val xml = buildEnvelopeStart("tem:IntegrarNaoAutenticado", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Emissor", "1") +
                buildElement("agil:", "Metodo", "222") +
                buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "proxy", proxy) +
                buildElement("", "pin", if (usePin) pin else "") +
                buildElement("", "usuario", usuario) +
                buildElement("", "senha", senha) +
                buildElement("", "senhaConfirmado", senhaConfirmado) +
                buildElement("", "email", email) +
                buildElement("", "termo", termo) +
                buildElement("", "emissor", "1") +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEnd("tem:IntegrarNaoAutenticado", "tem:request")

        // unauthenticatedUrl, inherited from SoapClient, fills the SOAP-action position. The
        // method returns true once sendRequest returns.
        sendRequest(this, SdkConfig.urlService, unauthenticatedUrl, xml, "CadastrarAction")
        return true
    }
}
