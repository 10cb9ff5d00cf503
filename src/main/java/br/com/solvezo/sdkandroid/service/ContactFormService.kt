package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

/**
 * Service to send contact/support forms via SOAP.
 *
 * Unauthenticated: sent to [SdkConfig.urlAuthentication] with
 * FaleConosco action containing CPF, name, email, etc.
 *
 * Authenticated: sent to [SdkConfig.urlCard] with
 * FaleConosco action containing proxy, token, email, etc.
 */
class ContactFormService : SoapClient() {

    /**
     * Both stay null until setCredentials is called. In that case the logged form sends empty or
     * absent Proxy and Token, depending on how buildElement treats null.
     */
    private var proxy: String? = null
    private var token: String? = null

    /**
     * Sets credentials for authenticated contact form requests.
     *
     * @param proxy proxy/credential identifier
     * @param token authentication token
     */
    fun setCredentials(proxy: String?, token: String?) {
        this.proxy = proxy
        this.token = token
    }

    /**
     * Sends an unauthenticated contact form (non-logged user).
     *
     * @param cpf customer CPF
     * @param nome customer first name
     * @param sobrenome customer last name
     * @param email customer email
     * @param telefone customer phone
     * @param mensagem the message content
     * @return true if the request was sent
     */
    fun sendContactForm(
        cpf: String?,
        nome: String?,
        sobrenome: String?,
        email: String?,
        telefone: String?,
        mensagem: String?
    ): Boolean {
        // This uses the authentication envelope with Emissor fixed to "-1", and no proxy or token
        // is sent because the user is not logged in.
        val body = buildAuthEnvelopeStart("aut:FaleConosco", "ent:FaleConoscoRequest") +
                buildElement("ent:", "Emissor", "-1") +
                buildElement("ent:", "Cpf", cpf) +
                buildElement("ent:", "Nome", nome) +
                buildElement("ent:", "Sobrenome", sobrenome) +
                buildElement("ent:", "Email", email) +
                buildElement("ent:", "Telefone", telefone) +
                buildElement("ent:", "Mensagem", mensagem) +
                buildEnvelopeEnd("aut:FaleConosco", "ent:FaleConoscoRequest")

        super.sendRequest(
            this,
            SdkConfig.urlAuthentication,
            AUTH_SOAP_URL,
            body,
            "FaleConoscoAction"
        )
        // Returns true whenever sendRequest returns without throwing. It does not report the
        // server's answer.
        return true
    }

    /**
     * Sends an authenticated contact form (logged user).
     *
     * @param email customer email
     * @param telefone customer phone
     * @param mensagem the message content
     * @return true if the request was sent
     */
    fun sendLoggedContactForm(email: String?, telefone: String?, mensagem: String?): Boolean {
        // This uses the card envelope and the credentials stored by setCredentials, so call
        // setCredentials first.
        val body = buildCardEnvelopeStart("car:FaleConosco", "ent:FaleConoscoLogadoRequest") +
                buildElement("ent:", "Proxy", proxy) +
                buildElement("ent:", "Token", token) +
                buildElement("ent:", "Email", email) +
                buildElement("ent:", "Telefone", telefone) +
                buildElement("ent:", "Mensagem", mensagem) +
                buildEnvelopeEnd("car:FaleConosco", "ent:FaleConoscoLogadoRequest")

        super.sendRequest(
            this,
            SdkConfig.urlCard,
            CARD_SOAP_URL,
            body,
            "FaleConoscoLogadoAction"
        )
        // True only means the request was handed off, the same as in sendContactForm.
        return true
    }

    companion object {
        /**
         * These are SOAP action identifiers, one for the authentication endpoint and one for the
         * card endpoint. They are not the endpoints themselves, which come from SdkConfig.
         */
        private const val AUTH_SOAP_URL = "http://www.soap-partner.example/mobile/autenticacao/FaleConosco"
        private const val CARD_SOAP_URL = "http://www.soap-partner.example/mobile/cartao/FaleConosco"
    }
}
