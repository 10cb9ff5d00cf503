package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

/**
 * Pre-registration uses the unauthenticated operation, so the header carries Emissor and no Proxy
 * or Token.
 */
class ResellerPreRegistrationService : SoapClient() {

    companion object {
        private const val INTEGRAR_NAO_AUTENTICADO_URL = "http://tempuri.org/IMobileService/IntegrarNaoAutenticado"
    }

    /**
     * Returns s with the element appended only when paramValue is not blank; otherwise s comes
     * back unchanged.
     */
    private fun appendParam(s: String, paramName: String, paramValue: String): String {
        var s = s
        if (org.apache.commons.lang3.StringUtils.isNotBlank(paramValue)) {
            s += buildElement("", paramName, paramValue)
        }
        return s
    }

    /**
     * Map entries become body elements named by their keys, in the map's iteration order. For a
     * HashMap that order is not the insertion order. Nothing is returned.
     */
    fun preRegisterReseller(params: HashMap<String, String?>) {
        var xml = buildEnvelopeStart("tem:IntegrarNaoAutenticado", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Emissor", "4") +
            buildElement("agil:", "Metodo", "223") +
            buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "PreCadastrarReseller")

        // Values may still be null when the map comes from Java; such entries are skipped.
        for ((key, value) in params) {
            xml = value?.let { appendParam(xml, key, it) } ?: xml
        }

        // The close tags are appended only after every parameter, so the body stays inside the
        // CDATA block.
        xml += buildCloseCdata("agil:Corpo", "PreCadastrarReseller") +
            buildEnvelopeEnd("tem:IntegrarNaoAutenticado", "tem:request")

        super.sendRequest(this, SdkConfig.urlService, INTEGRAR_NAO_AUTENTICADO_URL, xml, "PreCadastrarResellerAction")
    }

}
