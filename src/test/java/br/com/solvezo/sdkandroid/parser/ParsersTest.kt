/*
 * Checks the SDK's reply parsers against SOAP envelopes built in memory, so no server or network
 * is involved. The helpers wrap a body in the reply shape the parsers read: an operation Response
 * and Result element, a header (Cabecalho) with a Status text, and the body (Corpo) inserted as
 * raw XML. Status defaults to "Sucesso", and a fixed SOAP Fault carries a server error.
 * Robolectric supplies a real Application context, which the login test needs because those
 * parsers write to shared preferences and the test reads them back.
 */
package br.com.solvezo.sdkandroid.parser

import android.app.Application
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The parsers on the reply shapes the bank server sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParsersTest {

    /**
     * SOAP 1.1 envelope opening; every reply built below starts with it and ends with envEnd.
     */
    private val env = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
    private val envEnd = "</s:Body></s:Envelope>"

    /**
     * For op "Integrar" and status "Sucesso" this gives IntegrarResponse > IntegrarResult >
     * Cabecalho (Metodo 1, Status Sucesso) followed by Corpo; body is not escaped, so its tags
     * become child elements of Corpo.
     */
    private fun reply(op: String, status: String, body: String) = env +
        "<${op}Response xmlns=\"http://tempuri.org/\"><${op}Result xmlns:a=\"http://schemas.datacontract.org/2004/07/Agil\">" +
        "<a:Cabecalho><a:Metodo>1</a:Metodo><a:Status>$status</a:Status></a:Cabecalho><a:Corpo>$body</a:Corpo>" +
        "</${op}Result></${op}Response>" + envEnd

    private fun integrar(body: String, status: String = "Sucesso") = reply("Integrar", status, body)
    private fun naoAutenticado(body: String, status: String = "Sucesso") = reply("IntegrarNaoAutenticado", status, body)
    /**
     * A fault has no Response element at all; its faultstring is the text each parser is expected
     * to report as its message.
     */
    private val fault = env + "<s:Fault><faultcode>s:Client</faultcode><faultstring>Cartão inexistente</faultstring></s:Fault>" + envEnd

    @Test
    fun loginIsStoredAndLaterSavesKeepTheSession() {
        val context = RuntimeEnvironment.getApplication()
        val login = LoginParser()
        login.parseResponse(naoAutenticado("<LoginMobileResult><Retorno>0</Retorno><Mensagem/><StatusCodigo>0001</StatusCodigo>" +
            "<StatusNome>Ativo</StatusNome><Saldo>1500.00</Saldo><Usuario>maria</Usuario><Proxy>1000 000001</Proxy>" +
            "<Moeda>BRL - Real</Moeda><ContraSenha>true</ContraSenha><Token>abc</Token><ExigeToken>false</ExigeToken>" +
            "<Documento>52998224725</Documento></LoginMobileResult>"))
        // Retorno 0 in the reply becomes returnCode "0".
        assertEquals("0", login.returnCode)
        assertTrue(login.saveSession(context))
        val block = BlockStatusParser()
        // The block-status reply carries only the Sucesso header and an empty body; the same false
        // flag is passed to parsing and to saving.
        block.parseBlockStatus(integrar(""), false)
        assertTrue(block.saveBlockStatus(context, false))
        // The reply's Proxy "1000 000001" is stored without its space, and Moeda "BRL - Real" is
        // stored as just "BRL".
        assertEquals("1000000001", SharedPrefsHelper.getString(context, "proxy"))
        assertEquals("BRL", SharedPrefsHelper.getString(context, "moeda"))
        assertEquals("abc", SharedPrefsHelper.getString(context, "token"))
        // statusNome was Ativo after the login save; the block-status save replaced it, while the
        // logado flag written by the login stays true.
        assertEquals("Bloqueado", SharedPrefsHelper.getString(context, "statusNome"))
        assertTrue(SharedPrefsHelper.getBoolean(context, "logado"))
    }

    @Test
    fun faultTextIsTheMessage() {
        val holder = CardHolderParser().apply { parseCardHolderResponse(fault) }
        val countries = CountryListParser().apply { parseCountryList(fault) }
        val email = EmailPasswordParser().apply { parseEmailCellphone(fault) }
        val status = IntegrarNaoAutenticadoParser().apply { parse(fault) }
        val integration = IntegrationResultParser().apply { parseIntegrationResult(fault) }
        // A fault sets the status codes of these parsers to "-1".
        assertEquals("-1", holder.statusCode)
        assertEquals("-1", status.resultCode)
        // distinct() collapses the five messages to one element only when every parser took its
        // message from the faultstring; any other message makes the list longer and the assertion
        // fails.
        assertEquals(listOf("Cartão inexistente"),
            listOf(holder.message, countries.message, email.message, status.status, integration.message).distinct())
        // Input that is not XML gives the CEP parser a fixed outage message rather than an
        // exception.
        assertEquals("Serviço temporariamente fora do ar", CepParser().apply { parseCepResponse("<html>") }.message)
    }

    @Test
    fun headerStatusDecidesUnauthenticatedResults() {
        // Lowercase "sucesso" is still accepted as success, giving resultCode "0".
        assertEquals("0", IntegrarNaoAutenticadoParser().apply { parse(naoAutenticado("", "sucesso")) }.resultCode)
        // Any other header status is a refusal: resultCode "-1", with the status text itself kept
        // as the message.
        val refused = IntegrarNaoAutenticadoParser().apply { parse(naoAutenticado("", "Usuário já cadastrado")) }
        assertEquals("-1", refused.resultCode)
        assertEquals("Usuário já cadastrado", refused.status)
        val rescued = EmailPasswordParser().apply { parsePasswordRescued(naoAutenticado("", "Cartão bloqueado")) }
        assertEquals("-1", rescued.statusCode)
        assertEquals("Cartão bloqueado", rescued.message)
    }

    @Test
    fun cardHolderCheck() {
        val parser = CardHolderParser()
        parser.parseCardHolderResponse(naoAutenticado("<Portador><CartaoExistente>true</CartaoExistente>" +
            "<DocumentoConfere>true</DocumentoConfere><PossuiUsuario>false</PossuiUsuario><UsaSenhaCartao>true</UsaSenhaCartao>" +
            "<CamposObrigatorios><Campo>do_nome</Campo><Campo>do_documento</Campo></CamposObrigatorios></Portador>"))
        val card = parser.itemCheckCard
        assertEquals("0", parser.statusCode)
        // Mapping in order: CartaoExistente to isVisible, DocumentoConfere to isEditable,
        // PossuiUsuario to isRequired, UsaSenhaCartao to isEnabled; PossuiUsuario false therefore
        // gives isRequired false.
        assertEquals(listOf(true, true, false, true), listOf(card.isVisible, card.isEditable, card.isRequired, card.isEnabled))
        // Campo entries keep their document order.
        assertEquals(listOf("do_nome", "do_documento"), card.requiredFields)
    }

    @Test
    fun countriesAndContactData() {
        val countries = CountryListParser()
        countries.parseCountryList(naoAutenticado("<ArrayOfPais><Pais><Nome>Brasil</Nome></Pais><Pais><Nome>Chile</Nome></Pais></ArrayOfPais>"))
        assertEquals("0", countries.statusCode)
        assertEquals(listOf("Brasil", "Chile"), countries.countries.map { it.label })
        val contact = EmailPasswordParser()
        // Masked email and phone pass through unchanged.
        contact.parseEmailCellphone(naoAutenticado("<EmailCelular><Email>ma***@example.com</Email><Celular>(11)9****-5678</Celular></EmailCelular>"))
        assertEquals("0", contact.statusCode)
        assertEquals("ma***@example.com", contact.emailCellInfo.email)
        assertEquals("(11)9****-5678", contact.emailCellInfo.phone)
        val forgotten = EmailPasswordParser()
        // This reply has no Cabecalho/Corpo wrapper; the parser reads Retorno and Mensagem
        // straight from SenhaEsqueceuResult, so Retorno 2 becomes statusCode "2".
        forgotten.parsePasswordForgotten(env + "<SenhaEsqueceuResponse xmlns=\"x\"><SenhaEsqueceuResult><Retorno>2</Retorno>" +
            "<Mensagem>PIN inválido</Mensagem></SenhaEsqueceuResult></SenhaEsqueceuResponse>" + envEnd)
        assertEquals("2", forgotten.statusCode)
        assertEquals("PIN inválido", forgotten.message)
    }

    @Test
    fun integrationResult() {
        val valid = IntegrationResultParser().apply { parseIntegrationResult(integrar("<Resultado><Valido>true</Valido><Mensagem/></Resultado>")) }
        assertEquals(true, valid.codeValid)
        val invalid = IntegrationResultParser().apply {
            parseIntegrationResult(integrar("<Resultado><Valido>false</Valido><Mensagem>Código inválido</Mensagem></Resultado>"))
        }
        // When Valido is false, Mensagem becomes the message.
        assertEquals(false, invalid.codeValid)
        assertEquals("Código inválido", invalid.message)
        // isSuccess follows the header Status: "Sucesso" gives true, an empty status false.
        assertTrue(IntegrarResponseParser().apply { parseIntegrarResponse(integrar("")) }.isSuccess)
        assertFalse(IntegrarResponseParser().apply { parseIntegrarResponse(integrar("", "")) }.isSuccess)
    }

    @Test
    fun paymentHistoryAndBillValidation() {
        val history = PaymentXmlParser()
        history.parsePayments(integrar("<ArrayOfPagamento><Pagamento><CodigoDoPagamento>7</CodigoDoPagamento>" +
            "<DataPagamento>2024-03-15T10:20:00</DataPagamento><Valor>100.00</Valor></Pagamento></ArrayOfPagamento>"), "BRL")
        assertEquals("0", history.status)
        // DataPagamento 2024-03-15T10:20:00 becomes reference "15/03/2024": date only, as
        // day/month/year.
        assertEquals("15/03/2024", history.payments[0].reference)
        // parseBody reports status "0" even with an empty header Status and returns the Corpo text
        // unchanged.
        val receipt = PaymentXmlParser().apply { parseBody(integrar("JVBERi0=", "")) }
        assertEquals(listOf("0", "JVBERi0="), listOf(receipt.status, receipt.body))
        val validation = PaymentXmlParser()
        validation.parseValidation(integrar("<ValidacaoDePagamento><PagamentoValido>true</PagamentoValido>" +
            "<CampoVencimentoLiberado>false</CampoVencimentoLiberado><CampoValorLiberado>true</CampoValorLiberado>" +
            "<Valor>100.00</Valor><DataLimitePagamento>2024-04-01T00:00:00</DataLimitePagamento><Motivo>Vencido</Motivo>" +
            "</ValidacaoDePagamento>"), "23790")
        val bill = validation.payment!!
        // PagamentoValido, CampoVencimentoLiberado and CampoValorLiberado map to valid, due and
        // paid.
        assertEquals(listOf(true, false, true), listOf(bill.valid, bill.due, bill.paid))
        // Unlike the history dates, DataLimitePagamento is kept as the raw ISO text.
        assertEquals("2024-04-01T00:00:00", bill.reference)
        assertEquals("Vencido", bill.reason)
        // If nothing is thrown, the AssertionError below is itself caught, and its message "no
        // Throwable" then fails the assertEquals.
        try {
            PaymentXmlParser().parseValidation(fault, "23790")
            throw AssertionError("no Throwable")
        } catch (t: Throwable) {
            assertEquals("Cartão inexistente", t.message)
        }
    }

    @Test
    fun boletoListAndItsEmptyForm() {
        val empty = BoletoParser().apply { parseBoletoList(integrar("<ArrayOfBoleto/>"), "BRL") }
        // An empty ArrayOfBoleto gives statusCode "1", not "0".
        assertEquals("1", empty.statusCode)
        val list = BoletoParser()
        list.parseBoletoList(integrar("<ArrayOfBoleto><Boleto><DataDeVencimento>2024-05-10T00:00:00</DataDeVencimento>" +
            "<ValorCobrado>50.00</ValorCobrado><LinhaDigitavel>23790.00000</LinhaDigitavel>" +
            "<DataDeCriacao>2024-05-01T09:30:00</DataDeCriacao></Boleto></ArrayOfBoleto>"), "BRL")
        assertEquals("0", list.statusCode)
        val boleto = list.boletos.single()
        // Boleto fields land in generic names: DataDeVencimento 2024-05-10 as name "10/05/2024",
        // LinhaDigitavel as company, DataDeCriacao 2024-05-01T09:30:00 as code "01/05/2024,
        // 09h30".
        assertEquals("10/05/2024", boleto.name)
        assertEquals("23790.00000", boleto.company)
        assertEquals("01/05/2024, 09h30", boleto.code)
    }

    @Test
    fun beneficiaries() {
        val parser = BeneficiarioParser()
        parser.parseBeneficiarios(integrar("<ArrayOfBeneficiarioTransferencia><BeneficiarioTransferencia>" +
            "<BeneficiarioTransferenciaID>3</BeneficiarioTransferenciaID><ProxyBeneficiario>1000000003</ProxyBeneficiario>" +
            "<NomeBeneficiario>Ana Lima</NomeBeneficiario><TransferenciaCC>false</TransferenciaCC>" +
            "<TransferenciaCartao>true</TransferenciaCartao><DataInclusao>2024-02-01T08:00:00</DataInclusao>" +
            "<Status>true</Status></BeneficiarioTransferencia></ArrayOfBeneficiarioTransferencia>"))
        assertEquals("0", parser.resultCode)
        val beneficiary = parser.beneficiarios!!.single()
        // ProxyBeneficiario becomes cardToken and NomeBeneficiario becomes merchantName.
        assertEquals("1000000003", beneficiary.cardToken)
        assertEquals("Ana Lima", beneficiary.merchantName)
        // DataInclusao 2024-02-01T08:00:00 becomes "01/02/2024".
        assertEquals("01/02/2024", beneficiary.date)
        // TransferenciaCartao maps to transferCardEnabled, Status to success and TransferenciaCC
        // to transferAccountEnabled.
        assertTrue(beneficiary.transferCardEnabled && beneficiary.success)
        assertFalse(beneficiary.transferAccountEnabled)
    }
}
