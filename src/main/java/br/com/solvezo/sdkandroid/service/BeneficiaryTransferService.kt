/*
 * Builds and sends SOAP Integrar requests that register, update, delete and set transfer types for
 * transfer beneficiaries, and that move amounts between cards or between checking accounts. Every
 * method joins the same header (Metodo number, the stored proxy, a public key and the stored
 * token) with a CDATA body block. It then hands the finished string to the inherited sendRequest,
 * together with SdkConfig.urlService and a result tag. The proxy and token kept by setCredentials
 * are shared by all requests, so setCredentials has to run first; until then both are null when
 * passed to buildElement. Each method returns true once sendRequest returns.
 */
package br.com.solvezo.sdkandroid.service

import br.com.solvezo.sdkandroid.SdkConfig
import br.com.solvezo.sdkandroid.model.Payment
import br.com.solvezo.sdkandroid.util.FormatUtils

/**
 * BeneficiaryTransferService - SDK Android
 *
 * Método 156: Cadastrar beneficiário (cartão ou conta corrente)
 * Método 158: Atualizar beneficiário
 * Método 159: Deletar beneficiário
 * Método 155: Cadastrar tipo de transferência de beneficiário
 * Método 161: Transferir entre cartões
 * Método 162: Transferir entre Contas Correntes
 */
class BeneficiaryTransferService : SoapClient() {

    companion object {
        /**
         * SOAP action value shared by the whole class; all eight calls to sendRequest pass it as
         * the third argument.
         */
        private const val INTEGRAR_SOAP_ACTION = "http://tempuri.org/IMobileService/Integrar"
    }

    /**
     * Sent both as the header Proxy and as the body ProxyOrigem in every request; null until
     * setCredentials runs.
     */
    private var proxy: String? = null
    /**
     * Sent only as the header Token; null until setCredentials runs.
     */
    private var token: String? = null

    /**
     * Replaces both credentials at once; the fields are read while each envelope is built, so a
     * change affects only envelopes built after this call.
     */
    fun setCredentials(proxy: String?, token: String?) {
        this.proxy = proxy
        this.token = token
    }

    /**
     * Registers a card beneficiary with TransferenciaCartao 1 and TransferenciaCC 0.
     * beneficiario[0] becomes ProxyBeneficiario and beneficiario[1] becomes DataInclusao, so at
     * least two values are needed: with fewer, indexing throws ArrayIndexOutOfBoundsException
     * before anything is sent, and values past the second are ignored.
     */
    fun registerCardBeneficiary(vararg beneficiario: String?): Boolean {
        // The pieces must stay in this order (envelope start, the Cabecalho header block, the
        // Corpo block opened and closed with the same body name, then the envelope end), since the
        // string is sent exactly as concatenated.
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "156") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "BeneficiarioTransferencia") +
            buildElement("", "ProxyOrigem", proxy) +
            buildElement("", "TransferenciaCartao", "1") +
            buildElement("", "TransferenciaCC", "0") +
            buildElement("", "ProxyBeneficiario", beneficiario[0]) +
            buildElement("", "DataInclusao", beneficiario[1]) +
            buildElement("", "Status", "1") +
            buildCloseCdata("agil:Corpo", "BeneficiarioTransferencia") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        // registerCheckingBeneficiary, updateBeneficiary, deleteBeneficiary and both transfer-type
        // methods pass this same BeneficiarioTransferenciaAction tag.
        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, envelope, "BeneficiarioTransferenciaAction")
        return true
    }

    /**
     * Registers a checking-account beneficiary with the flags reversed (TransferenciaCartao 0,
     * TransferenciaCC 1). The account data comes from Payment fields: merchantName as
     * NomeBeneficiario, message as CPF, currency as CodigoBanco, amount as Agencia, balance as
     * ContaCorrente and date as DataInclusao.
     */
    fun registerCheckingBeneficiary(beneficiary: Payment): Boolean {
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "156") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "BeneficiarioTransferencia") +
            buildElement("", "ProxyOrigem", proxy) +
            buildElement("", "TransferenciaCartao", "0") +
            buildElement("", "TransferenciaCC", "1") +
            buildElement("", "NomeBeneficiario", beneficiary.merchantName) +
            buildElement("", "CPF", beneficiary.message) +
            buildElement("", "CodigoBanco", beneficiary.currency) +
            buildElement("", "Agencia", beneficiary.amount) +
            buildElement("", "ContaCorrente", beneficiary.balance) +
            buildElement("", "DataInclusao", beneficiary.date) +
            buildElement("", "Status", "1") +
            buildCloseCdata("agil:Corpo", "BeneficiarioTransferencia") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, envelope, "BeneficiarioTransferenciaAction")
        return true
    }

    /**
     * Sends Metodo 158 with the same field mapping as registerCheckingBeneficiary, plus
     * transactionId as BeneficiarioTransferenciaID and without DataInclusao. The flags are fixed
     * at card 0 and account 1, so this path always describes a checking-account beneficiary.
     */
    fun updateBeneficiary(beneficiary: Payment): Boolean {
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "158") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "BeneficiarioTransferencia") +
            buildElement("", "BeneficiarioTransferenciaID", beneficiary.transactionId) +
            buildElement("", "ProxyOrigem", proxy) +
            buildElement("", "TransferenciaCartao", "0") +
            buildElement("", "TransferenciaCC", "1") +
            buildElement("", "NomeBeneficiario", beneficiary.merchantName) +
            buildElement("", "CPF", beneficiary.message) +
            buildElement("", "CodigoBanco", beneficiary.currency) +
            buildElement("", "Agencia", beneficiary.amount) +
            buildElement("", "ContaCorrente", beneficiary.balance) +
            buildElement("", "Status", "1") +
            buildCloseCdata("agil:Corpo", "BeneficiarioTransferencia") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, envelope, "BeneficiarioTransferenciaAction")
        return true
    }

    /**
     * Sends Metodo 159 with a body holding only the beneficiary id and the stored proxy as
     * ProxyOrigem; no flags or Status are included.
     */
    fun deleteBeneficiary(beneficiaryId: String?): Boolean {
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "159") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "BeneficiarioTransferencia") +
            buildElement("", "BeneficiarioTransferenciaID", beneficiaryId) +
            buildElement("", "ProxyOrigem", proxy) +
            buildCloseCdata("agil:Corpo", "BeneficiarioTransferencia") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, envelope, "BeneficiarioTransferenciaAction")
        return true
    }

    /**
     * Sets the transfer type for the stored proxy through Metodo 155. The two flags are always
     * opposite: cardTransfer true sends TransferenciaCartao 1 and TransferenciaCC 0, and false
     * sends 0 and 1.
     */
    fun registerBeneficiaryTransferType(cardTransfer: Boolean): Boolean {
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "155") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "BeneficiarioTransferencia") +
            buildElement("", "ProxyOrigem", proxy) +
            buildElement("", "TransferenciaCartao", if (cardTransfer) "1" else "0") +
            buildElement("", "TransferenciaCC", if (cardTransfer) "0" else "1") +
            buildElement("", "Status", "1") +
            buildCloseCdata("agil:Corpo", "BeneficiarioTransferencia") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, envelope, "BeneficiarioTransferenciaAction")
        return true
    }

    /**
     * Sends Metodo 161 with informations[0] as ProxyBeneficiario, [1] as the amount, [2] as the
     * fee and [3] as SenhaDoCartao. Fewer than four values throw ArrayIndexOutOfBoundsException
     * while the envelope is built.
     */
    fun transferBetweenCards(vararg informations: String?): Boolean {
        // A null amount or fee is replaced by an empty string before FormatUtils.normalizeAmount is
        // called.
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "161") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "TransferenciaEntreCartoes") +
            buildElement("", "ProxyOrigem", proxy) +
            buildElement("", "ProxyBeneficiario", informations[0]) +
            buildElement("", "ValorTransferencia", FormatUtils.normalizeAmount(informations[1] ?: "")) +
            buildElement("", "ValorTarifa", FormatUtils.normalizeAmount(informations[2] ?: "")) +
            buildElement("", "SenhaDoCartao", informations[3]) +
            buildCloseCdata("agil:Corpo", "TransferenciaEntreCartoes") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        // Both transfer methods pass the TransferenciaEntreCartoesAction tag.
        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, envelope, "TransferenciaEntreCartoesAction")
        return true
    }

    /**
     * Sends Metodo 162 and needs seven values: [0] Banco, [1] Agencia, [2] ContaCorrente, [3]
     * amount, [4] fee, [5] SenhaDoCartao and [6] TipoConta. A shorter array throws
     * ArrayIndexOutOfBoundsException before sending.
     */
    fun transferBetweenCheckingAccounts(vararg informations: String?): Boolean {
        // Only the amount and the fee go through normalizeAmount. The other fields are sent as
        // given.
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "162") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "TransferenciaEntreContaCorrente") +
            buildElement("", "ProxyOrigem", proxy) +
            buildElement("", "Banco", informations[0]) +
            buildElement("", "Agencia", informations[1]) +
            buildElement("", "ContaCorrente", informations[2]) +
            buildElement("", "ValorTransferencia", FormatUtils.normalizeAmount(informations[3] ?: "")) +
            buildElement("", "ValorTarifa", FormatUtils.normalizeAmount(informations[4] ?: "")) +
            buildElement("", "SenhaDoCartao", informations[5]) +
            buildElement("", "TipoConta", informations[6]) +
            buildCloseCdata("agil:Corpo", "TransferenciaEntreContaCorrente") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, envelope, "TransferenciaEntreCartoesAction")
        return true
    }

    /**
     * Sends Metodo 157, which differs from registerBeneficiaryTransferType by naming a
     * ProxyBeneficiario and by leaving out Status. The flags follow the same rule; for example,
     * cardTransfer false gives TransferenciaCartao 0 and TransferenciaCC 1.
     */
    fun registerBeneficiaryTransferTypeForProxy(cardTransfer: Boolean, proxyBeneficiary: String?): Boolean {
        val envelope = buildEnvelopeStart("tem:Integrar", "tem:request") +
            buildOpenTag("agil:Cabecalho") +
            buildElement("agil:", "Metodo", "157") +
            buildElement("agil:", "Proxy", proxy) +
            buildElement("agil:", "PublicKey", "PUBLIC_KEY_PLACEHOLDER") +
            buildElement("agil:", "Token", token) +
            buildCloseTag("agil:Cabecalho") +
            buildOpenCdataTag("agil:Corpo", "BeneficiarioTransferencia") +
            buildElement("", "ProxyOrigem", proxy) +
            buildElement("", "ProxyBeneficiario", proxyBeneficiary) +
            buildElement("", "TransferenciaCartao", if (cardTransfer) "1" else "0") +
            buildElement("", "TransferenciaCC", if (cardTransfer) "0" else "1") +
            buildCloseCdata("agil:Corpo", "BeneficiarioTransferencia") +
            buildEnvelopeEnd("tem:Integrar", "tem:request")

        sendRequest(this, SdkConfig.urlService, INTEGRAR_SOAP_ACTION, envelope, "BeneficiarioTransferenciaAction")
        return true
    }
}
