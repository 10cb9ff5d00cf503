/*
 * Builds SOAP requests for the boleto operations and sends each one through the inherited
 * sendRequest. Callers store proxy and token with setCredentials first. Every request reads those
 * fields when buildCabecalhoBoleto writes the agil:Cabecalho header with the operation's method
 * code. Each public method nests that header and a CDATA body named after the operation inside a
 * tem:Integrar/tem:request envelope. It then posts the envelope to SdkConfig.urlService and
 * returns the constant true, not a value taken from any reply.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

class BoletoService : SoapClient() {

    /**
     * Both fields stay null until setCredentials runs. Every header reads them at call time, and
     * three methods also copy proxy into the body.
     */
    private var proxy: String? = null
    private var token: String? = null

    /**
     * Define as credenciais de sessão necessárias para este serviço.
     */
    fun setCredentials(proxy: String?, token: String?) {
        this.proxy = proxy
        this.token = token
    }

    /**
     * Produces the header in a fixed order: open tag, Metodo, Proxy, PublicKey, Token, close tag.
     * For example, after setCredentials(p, t), buildCabecalhoBoleto("182") yields Metodo 182,
     * Proxy p and Token t between the cabecalho tags.
     */
    private fun buildCabecalhoBoleto(metodo: String): String {
        var xml = ""
        xml += buildOpenTag("agil:Cabecalho")
        xml += buildElement("agil:", "Metodo", metodo)
        xml += buildElement("agil:", "Proxy", proxy)
        xml += buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY")
        xml += buildElement("agil:", "Token", token)
        xml += buildCloseTag("agil:Cabecalho")
        return xml
    }

    /**
     * The opening and closing helpers must name the same tem:Integrar and tem:request pair, so
     * both are fixed here for every call in this class.
     */
    private fun buildEnvelopeStartInt(): String {
        return buildEnvelopeStart("tem:Integrar", "tem:request")
    }

    private fun buildEnvelopeEndInt(): String {
        return buildEnvelopeEnd("tem:Integrar", "tem:request")
    }

    /**
     * Método 182: Consultar Boleto
     */
    fun consultarBoleto(numeroReferencia: String?): Boolean {
        val cabecalho = buildCabecalhoBoleto("182")
        val className = "ConsultarBoleto"
        // Parts join in this order: envelope start, header, CDATA body, envelope end. The body is
        // opened and closed under the same class name, and its elements take an empty prefix,
        // unlike the agil: header elements.
        val xml = buildEnvelopeStartInt() +
                cabecalho +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "NumeroDeReferencia", numeroReferencia) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEndInt()

        // The final argument is the per-operation action name handed to sendRequest, alongside the
        // Integrar SOAP action.
        sendRequest(
            this,
            SdkConfig.urlService,
            "http://tempuri.org/IMobileService/Integrar",
            xml,
            "ConsultarBoletoAction"
        )
        return true
    }

    /**
     * Método 183: Enviar Boleto por Email
     */
    fun enviarBoletoPorEmail(numeroReferencia: String?, email: String?): Boolean {
        val cabecalho = buildCabecalhoBoleto("183")
        val className = "EnviarBoletoPorEmail"
        val xml = buildEnvelopeStartInt() +
                cabecalho +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "NumeroDeReferencia", numeroReferencia) +
                buildElement("", "Email", email) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEndInt()

        sendRequest(
            this,
            SdkConfig.urlService,
            "http://tempuri.org/IMobileService/Integrar",
            xml,
            "EnviarBoletoPorEmailAction"
        )
        return true
    }

    /**
     * Método 184: Consultar Boletos Por Proxy
     */
    fun consultarBoletosPorProxy(dataInicial: String?, dataFinal: String?): Boolean {
        val cabecalho = buildCabecalhoBoleto("184")
        val className = "ConsultarBoletosPorProxy"
        // The stored proxy goes into the body as NumeroProxy as well as into the header. The two
        // dates are sent as given, with no formatting or range check.
        val xml = buildEnvelopeStartInt() +
                cabecalho +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "NumeroProxy", proxy) +
                buildElement("", "DataInicial", dataInicial) +
                buildElement("", "DataFinal", dataFinal) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEndInt()

        sendRequest(
            this,
            SdkConfig.urlService,
            "http://tempuri.org/IMobileService/Integrar",
            xml,
            "ConsultarBoletosPorProxyAction"
        )
        return true
    }

    /**
     * Método 181: Solicitar Registro de Boleto
     */
    fun solicitarRegistroBoleto(valorDaRecarga: String?, valorDaTarifa: String?): Boolean {
        val cabecalho = buildCabecalhoBoleto("181")
        val className = "SolicitarRegistroDeBoleto"
        // The recharge and fee values are passed through as strings, with no parsing or validation
        // here.
        val xml = buildEnvelopeStartInt() +
                cabecalho +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "NumeroProxy", proxy) +
                buildElement("", "ValorDaRecarga", valorDaRecarga) +
                buildElement("", "ValorDaTarifa", valorDaTarifa) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEndInt()

        sendRequest(
            this,
            SdkConfig.urlService,
            "http://tempuri.org/IMobileService/Integrar",
            xml,
            "SolicitarRegistroBoletoAction"
        )
        return true
    }

    /**
     * Método 251: Gerar Conta DOCTED
     */
    fun gerarContaDocted(): Boolean {
        val cabecalho = buildCabecalhoBoleto("251")
        val className = "GerarContaDOCTED"
        // The stored proxy is the only body field and is sent as Identificacao.
        val xml = buildEnvelopeStartInt() +
                cabecalho +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "Identificacao", proxy) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEndInt()

        sendRequest(
            this,
            SdkConfig.urlService,
            "http://tempuri.org/IMobileService/Integrar",
            xml,
            "EnviarBoletoPorEmailAction"
        )
        return true
    }
}
