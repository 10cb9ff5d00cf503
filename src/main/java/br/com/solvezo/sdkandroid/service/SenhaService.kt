/*
 * Handles card password flows without a session token. It looks up the email and phone for a
 * proxy, sends ResgatarSenhaCartao with email and SMS flags, and sets a new password using the
 * PIN. The first two build IntegrarNaoAutenticado envelopes for SdkConfig.urlService.
 * senhaEsqueceu instead builds an authentication envelope with buildAuthEnvelopeStart and posts it
 * to SdkConfig.urlAuthentication.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

class SenhaService : SoapClient() {

    /**
     * setCredentials stores these values, but every request method here takes proxy, and
     * senhaEsqueceu also pin, as parameters. Those parameters shadow the fields, so the values
     * sent come from the arguments.
     */
    private var proxy: String? = null
    private var pin: String? = null

    fun setCredentials(proxy: String?, pin: String?) {
        this.proxy = proxy
        this.pin = pin
    }

    companion object {
        private const val SOAP_ACTION_INTEGRAR = "http://tempuri.org/IMobileService/Integrar"
        private const val SOAP_ACTION_INTEGRAR_NAO_AUTENTICADO = "http://tempuri.org/IMobileService/IntegrarNaoAutenticado"
        /**
         * senhaEsqueceu passes this namespace string in the SOAP-action position, together with
         * SdkConfig.urlAuthentication.
         */
        private const val SENHA_ESQUECEU_NAMESPACE =
            "http://www.issuer.example/mobile/autenticacao/SenhaEsqueceu"
    }

    /**
     * Template codes sent as TemplateEmail and TemplateSMS by resgatarSenhaCartao.
     */
    private val templateEmail = "29"
    private val templateSms = "28"
    private val templateIdConfirmacao = "113"
    private val templateIdNovaSenha = "114"

    fun consultaEmailCelular(proxy: String?): Boolean {
        val className = "ConsultaEmailCelular"
        val xml = buildEnvelopeStart("tem:IntegrarNaoAutenticado", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Emissor", "4") +
                buildElement("agil:", "Metodo", "210") +
                buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "Proxy", proxy) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEnd("tem:IntegrarNaoAutenticado", "tem:request")

        sendRequest(this, SdkConfig.urlService, SOAP_ACTION_INTEGRAR_NAO_AUTENTICADO, xml, "ConsultaEmailCelularAction")
        return true
    }

    /**
     * The two flags are strings passed through unchanged. Both template codes are sent whichever
     * flag is set.
     */
    fun resgatarSenhaCartao(proxy: String?, resgatarPorEmail: String?, resgatarPorSms: String?): Boolean {
        val className = "ResgatarSenhaCartao"
        val xml = buildEnvelopeStart("tem:IntegrarNaoAutenticado", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Emissor", "4") +
                buildElement("agil:", "Metodo", "221") +
                buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "Proxy", proxy) +
                buildElement("", "ResgatarPorEmail", resgatarPorEmail) +
                buildElement("", "ResgatarPorSMS", resgatarPorSms) +
                buildElement("", "TemplateEmail", templateEmail) +
                buildElement("", "TemplateSMS", templateSms) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEnd("tem:IntegrarNaoAutenticado", "tem:request")

        sendRequest(this, SdkConfig.urlService, SOAP_ACTION_INTEGRAR_NAO_AUTENTICADO, xml, "ResgatarSenhaCartaoAction")
        return true
    }

    fun senhaEsqueceu(proxy: String?, pin: String?, senhaNova: String?, senhaNovaConfirma: String?): Boolean {
        val envelopeTag = "aut:SenhaEsqueceu"
        val entityTag = "ent:SenhaEsqueceuRequest"
        // This envelope has no agil:Cabecalho and no CDATA body. The ent: elements sit directly
        // inside the request element, with Emissor fixed at -1, and the envelope closes with the
        // same tag pair that opened it.
        val xml = buildAuthEnvelopeStart(envelopeTag, entityTag) +
                buildElement("ent:", "Emissor", "-1") +
                buildElement("ent:", "Proxy", proxy) +
                buildElement("ent:", "Pin", pin) +
                buildElement("ent:", "SenhaNova", senhaNova) +
                buildElement("ent:", "SenhaNovaConfirma", senhaNovaConfirma) +
                buildEnvelopeEnd(envelopeTag, entityTag)

        // Returns true once sendRequest returns. The new password and its confirmation are sent as
        // given, with no equality check here.
        sendRequest(this, SdkConfig.urlAuthentication, SENHA_ESQUECEU_NAMESPACE, xml, "SenhaEsqueceuAction")
        return true
    }
}
