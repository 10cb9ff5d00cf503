/*
 * Builds and sends SOAP envelopes for payment operations over the authenticated Integrar
 * operation, with one method for each request type. Each method joins the same parts in the same
 * order: envelope start, an agil:Cabecalho header with its own Metodo code plus Proxy, PublicKey
 * and Token, an agil:Corpo body opened and closed under one request name, then envelope end. The
 * proxy and token set by setCredentials are state shared by every request, used both in the header
 * and in the body's Proxy element. Each method hands the finished XML, SdkConfig.urlService and
 * its own action name to the inherited sendRequest.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

class PaymentService : SoapClient() {

    companion object {
        private const val INTEGRAR_URL = "http://tempuri.org/IMobileService/Integrar"
    }

    /**
     * This stays null until setCredentials is called, and any request made before that passes null
     * to buildElement for Proxy and Token.
     */
    private var proxy: String? = null
    private var token: String? = null

    /**
     * Both values are replaced together, so passing null for one of them clears it. Every later
     * request on this instance uses the new pair.
     */
    fun setCredentials(proxy: String?, token: String?) {
        this.proxy = proxy
        this.token = token
    }

    /**
     * The date strings go into DataInicio and DataFim exactly as given, with no parsing or format
     * check here. The method returns true once sendRequest returns, so the Boolean does not come
     * from the request.
     */
    fun listPaymentHistory(dataInicio: String?, dataFim: String?): Boolean {
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "165") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "ListarHistoricoPagamento") +
            buildElement("", "Proxy", proxy) +
            buildElement("", "DataInicio", dataInicio) +
            buildElement("", "DataFim", dataFim) +
            buildCloseCdata("agil:Corpo", "ListarHistoricoPagamento") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        super.sendRequest(this, SdkConfig.urlService, INTEGRAR_URL, xml, "ListarHistoricoPagamentoAction")
        return true
    }

    /**
     * All ten fields are added to the body in the order they are declared, each as a raw string
     * with no checks. Amounts such as Valor, Juros and Multa keep whatever format the caller gives
     * them.
     */
    fun requestPayment(
        codigoDeBarra: String?,
        documento: String?,
        descricao: String?,
        dataDeVencimento: String?,
        valor: String?,
        desconto: String?,
        valorTarifa: String?,
        juros: String?,
        multa: String?,
        senhaDoCartao: String?
    ): Boolean {
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "164") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "SolicitarPagamento") +
            buildElement("", "Proxy", proxy) +
            buildElement("", "CodigoDeBarra", codigoDeBarra) +
            buildElement("", "Documento", documento) +
            buildElement("", "Descricao", descricao) +
            buildElement("", "DataDeVencimento", dataDeVencimento) +
            buildElement("", "Valor", valor) +
            buildElement("", "Desconto", desconto) +
            buildElement("", "ValorTarifa", valorTarifa) +
            buildElement("", "Juros", juros) +
            buildElement("", "Multa", multa) +
            buildElement("", "SenhaDoCartao", senhaDoCartao) +
            buildCloseCdata("agil:Corpo", "SolicitarPagamento") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        // The action name is the body name SolicitarPagamento with an Action suffix, the same
        // pattern every method in this class follows.
        super.sendRequest(this, SdkConfig.urlService, INTEGRAR_URL, xml, "SolicitarPagamentoAction")
        return true
    }

    fun requestPaymentReceipt(codigoDoPagamento: String?, emailDoDestinatario: String?): Boolean {
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "166") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "SolicitarComprovantePagamento") +
            buildElement("", "Proxy", proxy) +
            buildElement("", "CodigoDoPagamento", codigoDoPagamento) +
            buildElement("", "EmailDoDestinatario", emailDoDestinatario) +
            buildCloseCdata("agil:Corpo", "SolicitarComprovantePagamento") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        super.sendRequest(this, SdkConfig.urlService, INTEGRAR_URL, xml, "SolicitarComprovantePagamentoAction")
        return true
    }

    /**
     * This request has the same shape as requestPaymentReceipt, but it uses Metodo 282 and the
     * SolicitarComprovantePagamentoROL body. It identifies the receipt by idPagamentoRol instead
     * of a payment code and an e-mail address.
     */
    fun requestRolPaymentReceipt(idPagamentoRol: String?): Boolean {
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "282") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "SolicitarComprovantePagamentoROL") +
            buildElement("", "Proxy", proxy) +
            buildElement("", "IdPagamentoRol", idPagamentoRol) +
            buildCloseCdata("agil:Corpo", "SolicitarComprovantePagamentoROL") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        super.sendRequest(this, SdkConfig.urlService, INTEGRAR_URL, xml, "SolicitarComprovantePagamentoROLAction")
        return true
    }

    /**
     * Only the barcode is sent, under Metodo 163. Unlike requestPayment, this request carries no
     * amount, date or card fields.
     */
    fun validateMiscellaneousPayment(codigoDeBarra: String?): Boolean {
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "163") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "ValidarPagamentoDiverso") +
            buildElement("", "Proxy", proxy) +
            buildElement("", "CodigoDeBarra", codigoDeBarra) +
            buildCloseCdata("agil:Corpo", "ValidarPagamentoDiverso") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        super.sendRequest(this, SdkConfig.urlService, INTEGRAR_URL, xml, "ValidarPagamentoDiversoAction")
        return true
    }

}
