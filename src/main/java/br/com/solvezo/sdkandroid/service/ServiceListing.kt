/*
 * Sends the authenticated Integrar request that lists services, built from the proxy and token
 * stored by setCredentials. The body carries only Proxy, so the stored credentials are the whole
 * input. Both fields start as null, so setCredentials has to be called before listServices to send
 * real values.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

class ServiceListing : SoapClient() {

    companion object {
        private const val INTEGRAR_URL = "http://tempuri.org/IMobileService/Integrar"
    }

    private var proxy: String? = null
    private var token: String? = null

    fun setCredentials(proxy: String?, token: String?) {
        this.proxy = proxy
        this.token = token
    }

    /**
     * The method returns true once sendRequest returns, so the Boolean does not come from the
     * request and tells callers nothing about whether it succeeded.
     */
    fun listServices(): Boolean {
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "172") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "ListarServicosIC") +
            buildElement("", "Proxy", proxy) +
            buildCloseCdata("agil:Corpo", "ListarServicosIC") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        super.sendRequest(this, SdkConfig.urlService, INTEGRAR_URL, xml, "ListarServicosICAction")
        return true
    }

}
