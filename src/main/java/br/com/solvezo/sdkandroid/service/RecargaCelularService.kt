/*
 * Builds and sends the mobile top-up requests: saving and deleting phones, history, carriers and
 * their services, saved phones, and the top-up itself. Every method has the same shape: a
 * tem:Integrar envelope, a header with the method code plus the proxy and token from
 * setCredentials, and a CDATA body named after the operation. Each request is posted to
 * SdkConfig.urlService with the Integrar SOAP action. setCredentials must run before any request
 * for the header to carry the session values. Nulls are passed to buildElement unchanged, and each
 * method returns true once sendRequest returns.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig

class RecargaCelularService : SoapClient() {

    /**
     * Both fields are null until setCredentials and are read fresh by every request.
     */
    private var proxy: String? = null
    private var token: String? = null

    fun setCredentials(proxy: String?, token: String?) {
        this.proxy = proxy
        this.token = token
    }

    companion object {
        private const val INTEGRAR_SOAP_ACTION = "http://tempuri.org/IMobileService/Integrar"
    }

    /**
     * Reads positional arguments 4, 6, 8 and 9 as Numero, CodigoDaOperadora, Estado and Descricao.
     * These are the indices solicitarRecargaCelular uses for the same fields, so one ten-element
     * array can feed both. Fewer than ten arguments throw ArrayIndexOutOfBoundsException before
     * anything is sent.
     */
    fun cadastrarCelularRecarga(vararg informations: String): Boolean {
        val className = "CadastrarCelularRecarga"
        
        // The stored proxy appears twice, in the header and as the body's Proxy element, and
        // Status is fixed at 1.
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", "137") +
                buildElement("agil:", "Proxy", proxy) +
                buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
                buildElement("agil:", "Token", token) +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "Numero", informations[4]) +
                buildElement("", "CodigoDaOperadora", informations[6]) +
                buildElement("", "Estado", informations[8]) +
                buildElement("", "Proxy", proxy) +
                buildElement("", "Descricao", informations[9]) +
                buildElement("", "Status", "1") +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, xml, "CadastrarCelularRecargaAction")
        return true
    }

    /**
     * Deletes one saved phone by its id, which is sent as given and is the only body field.
     */
    fun excluirCelularRecarga(idCelularRecarga: String?): Boolean {
        val className = "ExcluirCelularRecarga"
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", "138") +
                buildElement("agil:", "Proxy", proxy) +
                buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
                buildElement("agil:", "Token", token) +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "IdCelularRecarga", idCelularRecarga) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, xml, "ExcluirCelularRecargaAction")
        return true
    }

    /**
     * Sends the stored proxy as NumeroProxy with the two dates, which are not parsed or checked
     * here.
     */
    fun historicoRecarga(dataInicio: String?, dataFim: String?): Boolean {
        val className = "HistoricoRecarga"
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", "142") +
                buildElement("agil:", "Proxy", proxy) +
                buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
                buildElement("agil:", "Token", token) +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "NumeroProxy", proxy) +
                buildElement("", "DataInicio", dataInicio) +
                buildElement("", "DataFim", dataFim) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, xml, "HistoricoRecargaAction")
        return true
    }

    /**
     * Method 140 takes no input, so the body is an empty ListarOperadoras CDATA section, opened
     * and closed back to back.
     */
    fun listarOperadoras(): Boolean {
        val className = "ListarOperadoras"
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", "140") +
                buildElement("agil:", "Proxy", proxy) +
                buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
                buildElement("agil:", "Token", token) +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", className) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, xml, "ListarOperadorasAction")
        return true
    }

    /**
     * Needs at least two arguments: index 0 becomes Operadora and index 1 CodigoDeArea. With
     * fewer, indexing throws before a request is built, and later arguments are ignored.
     */
    fun listarServicosOperadora(vararg informations: String?): Boolean {
        val className = "ListarServicosOperadora"
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", "141") +
                buildElement("agil:", "Proxy", proxy) +
                buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
                buildElement("agil:", "Token", token) +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "Operadora", informations[0]) +
                buildElement("", "CodigoDeArea", informations[1]) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, xml, "ListarServicosOperadoraAction")
        return true
    }

    /**
     * Lists the phones saved for the stored proxy, which is sent in the header and again as the
     * body's Proxy.
     */
    fun listarTelefonesCadastradosRecargaCelular(): Boolean {
        val className = "ListarTelefonesCadastradosRecargaCelular"
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", "136") +
                buildElement("agil:", "Proxy", proxy) +
                buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
                buildElement("agil:", "Token", token) +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "Proxy", proxy) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, xml, "ListarTelefonesCadastradosRecargaCelularAction")
        return true
    }

    /**
     * Needs at least ten arguments, mapped in order: 0 SenhaCartao, 1 ValorDaRecarga, 2
     * Tesouraria, 3 SalvarNumero, 4 Numero, 5 CodigoDeArea, 6 CodigoDaOperadora, 7 IdProdutoEpay,
     * 8 Estado, 9 Descricao. Reordering them moves values into other elements. A shorter array
     * throws ArrayIndexOutOfBoundsException, and anything past index 9 is ignored.
     */
    fun solicitarRecargaCelular(vararg information: String?): Boolean {
        var className = "SolicitarRecargaDeCelular"
        // NumeroProxy comes from the stored proxy, not from the arguments.
        val xml = buildEnvelopeStart("tem:Integrar", "tem:request") +
                buildOpenTag("agil:Cabecalho") +
                buildElement("agil:", "Metodo", "139") +
                buildElement("agil:", "Proxy", proxy) +
                buildElement("agil:", "PublicKey", "YOUR_PUBLIC_KEY") +
                buildElement("agil:", "Token", token) +
                buildCloseTag("agil:Cabecalho") +
                buildOpenCdataTag("agil:Corpo", className) +
                buildElement("", "NumeroProxy", proxy) +
                buildElement("", "SenhaCartao", information[0]) +
                buildElement("", "ValorDaRecarga", information[1]) +
                buildElement("", "Tesouraria", information[2]) +
                buildElement("", "SalvarNumero", information[3]) +
                buildElement("", "Numero", information[4]) +
                buildElement("", "CodigoDeArea", information[5]) +
                buildElement("", "CodigoDaOperadora", information[6]) +
                buildElement("", "IdProdutoEpay", information[7]) +
                buildElement("", "Estado", information[8]) +
                buildElement("", "Descricao", information[9]) +
                buildCloseCdata("agil:Corpo", className) +
                buildEnvelopeEnd("tem:Integrar", "tem:request")

        val actionId = "SolicitarRecargaDeCelularAction"
        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, xml, actionId)
        return true
    }
}
