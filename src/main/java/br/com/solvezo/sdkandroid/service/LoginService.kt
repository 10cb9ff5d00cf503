/*
 * Builds a SOAP envelope for the unauthenticated IntegrarNaoAutenticado operation that carries a
 * login request, then sends it through the inherited SoapClient.sendRequest. The header holds
 * Emissor, Metodo and PublicKey but no Proxy or Token, so no credentials from an earlier call are
 * needed.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

class LoginService : SoapClient() {

    companion object {
        private const val INTEGRAR_NAO_AUTENTICADO_URL = "http://tempuri.org/IMobileService/IntegrarNaoAutenticado"
    }

    /**
     * inUser fills both the Proxy and the Usuario body elements. The method returns true once
     * sendRequest returns, so the Boolean does not come from the request.
     */
    fun login(inUser: String, inSenha: String): Boolean {
        val xml = buildEnvelopeStart("tem:IntegrarNaoAutenticado", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Emissor", "4") +
            buildElement("agil:", "Metodo", "207") +
            buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "LoginMobileRequest") +
            buildElement("", "Proxy", inUser) +
            buildElement("", "Usuario", inUser) +
            buildElement("", "Senha", inSenha) +
            buildCloseCdata("agil:Corpo", "LoginMobileRequest") +
            buildEnvelopeEnd("tem:IntegrarNaoAutenticado", "tem:request")

        super.sendRequest(this, SdkConfig.urlService, INTEGRAR_NAO_AUTENTICADO_URL, xml, "LoginMobileRequestAction")
        return true
    }

}
