/*
 * Sends the authenticated Integrar request that queries a tariff. It combines the proxy and token
 * stored by setCredentials with the operation, amount and payment type passed on each call. Both
 * credential fields start as null, so setCredentials should be called first.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig
import br.com.solvezo.sdkandroid.util.FormatUtils

class TariffService : SoapClient() {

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
     * Only valor goes through FormatUtils.removeWhitespace before it becomes the Valor element,
     * while operacao and tipoPagamento go in unchanged. These parameters are non-null, unlike the
     * stored credential fields. The method returns true once sendRequest returns.
     */
    fun queryTariff(operacao: String, valor: String, tipoPagamento: String): Boolean {
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "160") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "ConsultarTarifa") +
            buildElement("", "Proxy", proxy) +
            buildElement("", "Operacao", operacao) +
            buildElement("", "TipoPagamento", tipoPagamento) +
            buildElement("", "Valor", FormatUtils.removeWhitespace(valor)) +
            buildCloseCdata("agil:Corpo", "ConsultarTarifa") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        super.sendRequest(this, SdkConfig.urlService, INTEGRAR_URL, xml, "ConsultarTarifaAction")
        return true
    }

}
