// Stands in for the bank's back office behind the mobile web services: cards, users, sessions, balances,
// statement, payments, transfers, top-ups, boletos, beneficiaries, soft-token devices and SMS codes, all in
// memory, seeded from stubs/server/bank-seed.txt. One dispatcher per service kind: integrar (authenticated
// SOAP methods), naoAutenticado, asmx, and the token REST calls.
package bankstub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Bank {
    static final class Fault extends RuntimeException { Fault(String m) { super(m); } }

    record Reply(String status, String corpo) {}

    record Move(LocalDateTime at, BigDecimal amount, String category, String merchant, String type, String ref) {}

    static final class Card {
        String proxy, cpf, holder, pin, email, phone, statusCode, statusName, currency;
        BigDecimal balance;
        boolean exigeToken, contraSenha;
        final List<Move> moves = new ArrayList<>();
        final List<Map<String, String>> payments = new ArrayList<>(), recharges = new ArrayList<>(),
                boletos = new ArrayList<>(), beneficiaries = new ArrayList<>(), phones = new ArrayList<>();
    }

    static final class User { String login, password, proxy; int failures; }

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"),
            BR = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();                // session token -> proxy
    final List<String[]> services = new ArrayList<>(), products = new ArrayList<>(), ceps = new ArrayList<>(),
            banners = new ArrayList<>();
    final List<String> countries = new ArrayList<>();
    final Map<String, BigDecimal[]> fees = new HashMap<>();             // Operacao -> {fixed, percent}
    String[] docted;
    String apiKey;
    final Set<String> bearers = new HashSet<>();                         // REST access tokens
    final Map<String, Object[]> devices = new HashMap<>();               // serial -> {hmac key, iv, prefix, host}
    final Map<String, String[]> bindings = new HashMap<>();              // CPF -> {serial, device key}
    final Map<String, String[]> sms = new HashMap<>();                   // CPF -> {phone digits, pending code, one "x" per wrong try}
    final Map<String, String> lastSms = new HashMap<>();
    final Set<String> smsConfirmed = new HashSet<>();                    // CPFs whose SMS code 203 accepted
    final List<Map<String, String>> outbox = new ArrayList<>();          // messages, e-mails, pre-registrations
    final PrivateKey key;
    final SecureRandom rnd = new SecureRandom();
    int seq = 1000;

    Bank(Path seed, Path pem) throws Exception {
        key = Crypto.readPrivateKey(pem);
        LocalDate today = LocalDate.now();
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1), r = Arrays.copyOfRange(f, 1, f.length);
            switch (f[0]) {
                case "card" -> {
                    Card c = new Card();
                    c.proxy = r[0]; c.cpf = r[1]; c.holder = r[2]; c.pin = r[3]; c.email = r[4]; c.phone = r[5];
                    c.statusCode = r[6]; c.statusName = r[7]; c.balance = new BigDecimal(r[8]); c.currency = r[9];
                    c.exigeToken = Boolean.parseBoolean(r[10]); c.contraSenha = Boolean.parseBoolean(r[11]);
                    cards.put(c.proxy, c);
                }
                case "user" -> { User u = new User(); u.login = r[0]; u.password = r[1]; u.proxy = r[2]; users.put(u.login, u); }
                case "move" -> cards.get(r[0]).moves.add(new Move(today.minusDays(Integer.parseInt(r[1])).atTime(LocalTime.parse(r[2])),
                        new BigDecimal(r[3]), r[4], r[5], r[6], id()));
                case "service" -> services.add(r);
                case "product" -> products.add(r);
                case "fee" -> fees.put(r[0], new BigDecimal[] {new BigDecimal(r[1]), new BigDecimal(r[2])});
                case "country" -> countries.add(r[0]);
                case "cep" -> ceps.add(r);
                case "docted" -> docted = r;
                case "banner" -> banners.add(r);
                case "apikey" -> apiKey = r[0];
                default -> throw new IllegalArgumentException("bank-seed.txt: unknown record " + f[0]);
            }
        }
    }

    // ---- Integrar: authenticated methods (header Proxy + session Token) ----

    Reply integrar(String metodo, String proxy, String token, Map<String, String> in) throws Exception {
        String owner = token == null ? null : sessions.get(token);
        if (owner == null || proxy != null && !proxy.equals(owner)) throw new Fault("Sessão expirada");
        Card c = cards.get(owner);
        LocalDateTime now = LocalDateTime.now();
        switch (metodo == null ? "" : metodo) {
            case "50": {
                LocalDate from = date(in.get("DataInicial")), to = date(in.get("DataFinal"));
                StringBuilder sb = new StringBuilder();
                c.moves.stream().filter(m -> within(m.at(), from, to)).sorted(Comparator.comparing(Move::at).reversed())
                        .forEach(m -> sb.append("<Transacao>").append(el("DataDaTransacao", m.at().format(BR)))
                                .append(el("NomeDoEstabelecimento", m.merchant())).append(el("Categoria", m.category()))
                                .append(el("TipoDoEstabelecimento", m.category())).append(el("TipoDaTransacao", m.type()))
                                .append(el("ValorDaMoedaDeOrigem", m.amount())).append(el("Moeda", c.currency))
                                .append(el("ValorDaMoedaLocal", m.amount())).append(el("NumRef", m.ref())).append(el("Pais", "Brasil"))
                                .append(el("Postado", "true")).append(el("NumeroDeReferencia", m.ref()))
                                .append(el("TransactionCodeId", m.ref())).append(el("CodigoDeAutorizacao", m.ref())).append("</Transacao>"));
                return ok("<Extrato><Transacoes>" + sb + "</Transacoes></Extrato>");
            }
            case "168": case "169":
                return ok("<Saldo>" + el("ValorDeSaldo", c.balance) + el("DataSaldo", now.format(ISO)) + "</Saldo>");
            case "172": {
                StringBuilder sb = new StringBuilder();
                for (String[] s : services)
                    sb.append(obj("ServicosIC", map("ServicoPagamentoId", s[0], "UserAlteracaoId", "1", "DataAlteracao", now.format(ISO),
                            "UserInclusaoId", "1", "DataInclusao", now.format(ISO), "Descricao", s[1], "Status", s[2])));
                return ok(el("ArrayOfServicosIC", sb));
            }
            case "280":
                note(map("Tipo", "DadosCartaoVirtual", "Proxy", c.proxy, "Email", c.email));
                say("virtual card data of " + c.proxy + " sent to " + c.email);
                return ok("");
            case "187":
                c.statusCode = "0004"; c.statusName = "Bloqueado";
                return ok("");
            case "233":
                checkPin(c, in.get("Senha"));
                c.statusCode = "0005"; c.statusName = "DesbloqueadoReativo";
                return ok("");
            case "240": {
                checkPin(c, in.containsKey("Pin") ? in.get("Pin") : in.get("Contrasenha"));
                String pin = need(in, "NovoPin");
                if (!pin.equals(in.get("NovoPinConfirma"))) throw new Fault("As senhas não conferem");
                if (!pin.matches("\\d{4,}")) throw new Fault("A nova senha deve ter ao menos 4 dígitos");
                c.pin = pin;
                return ok("");
            }
            case "160":
                return ok(money(fee(need(in, "Operacao"), amount(in.get("Valor")))));
            case "155": {
                String card = String.valueOf("1".equals(in.get("TransferenciaCartao")));
                return ok(list("ArrayOfBeneficiarioTransferencia", "BeneficiarioTransferencia",
                        c.beneficiaries, b -> b.get("TransferenciaCartao").equals(card)));
            }
            case "156": {
                boolean card = "1".equals(in.get("TransferenciaCartao"));
                Map<String, String> b;
                if (card) {
                    Card t = target(c, need(in, "ProxyBeneficiario"));
                    if (c.beneficiaries.stream().anyMatch(x -> t.proxy.equals(x.get("ProxyBeneficiario"))))
                        throw new Fault("Beneficiário já cadastrado");
                    b = beneficiary(c, t.proxy, t.cpf, "", t.holder, "", "", false);
                } else
                    b = beneficiary(c, "", digits(need(in, "CPF")), need(in, "CodigoBanco"), need(in, "NomeBeneficiario"),
                            need(in, "Agencia"), need(in, "ContaCorrente"), true);
                b.put("BeneficiarioTransferenciaID", id());
                c.beneficiaries.add(b);
                return ok("");
            }
            case "157": {
                Card t = target(c, need(in, "ProxyBeneficiario"));
                return ok(obj("BeneficiarioTransferencia", beneficiary(c, t.proxy, t.cpf, "", t.holder, "", "", false)));
            }
            case "158": {
                Map<String, String> b = find(c.beneficiaries, "BeneficiarioTransferenciaID", in.get("BeneficiarioTransferenciaID"), "Beneficiário");
                for (String k : new String[] {"NomeBeneficiario", "CodigoBanco", "Agencia", "ContaCorrente"}) b.put(k, need(in, k));
                b.put("CPF", digits(need(in, "CPF")));
                b.put("DataAlteracao", now.format(ISO));
                return ok("");
            }
            case "159":
                c.beneficiaries.remove(find(c.beneficiaries, "BeneficiarioTransferenciaID", in.get("BeneficiarioTransferenciaID"), "Beneficiário"));
                return ok("");
            case "161": {
                Card t = target(c, need(in, "ProxyBeneficiario"));
                BigDecimal v = positive(in.get("ValorTransferencia"));
                checkPin(c, in.get("SenhaDoCartao"));
                debit(c, v, fee("97", v), "Transferência para " + t.holder, "Transferência enviada");
                credit(t, v, "Transferência de " + c.holder, "Transferência recebida");
                return ok("");
            }
            case "162": {
                String where = need(in, "Banco") + " ag. " + need(in, "Agencia") + " cc " + need(in, "ContaCorrente");
                BigDecimal v = positive(in.get("ValorTransferencia"));
                checkPin(c, in.get("SenhaDoCartao"));
                debit(c, v, fee("96", v), "Transferência banco " + where, "Transferência bancária");
                return ok("");
            }
            case "163": {
                String b = barcode(in.get("CodigoDeBarra"));
                BigDecimal v = Docs.value(b);
                LocalDate due = Docs.due(b);
                LocalDate day = due != null ? due : LocalDate.now();
                String dueIso = day.atStartOfDay().format(ISO);
                // payable through the due date (a bill without one, today): the limit is the day after
                LocalDate limit = day.plusDays(1);
                boolean payable = limit.isAfter(LocalDate.now());
                return ok(obj("ValidacaoDePagamento", map("PagamentoValido", String.valueOf(payable), "TipoDePagamento", Docs.collection(b) ? "Convênio" : "Boleto",
                        "CampoVencimentoLiberado", String.valueOf(due == null), "CampoValorLiberado", String.valueOf(v.signum() == 0),
                        "DataDeVencimento", dueIso, "Valor", money(v), "IdConsultaCIP", id(), "Multa", "0.00", "Juros", "0.00",
                        "Desconto", "0.00", "ValorTotal", money(v), "DataLimitePagamento", limit.atStartOfDay().format(ISO),
                        "Motivo", payable ? "" : "Boleto vencido em " + due.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + "; o prazo para pagamento terminou")));
            }
            case "164": {
                String b = barcode(in.get("CodigoDeBarra"));
                if (cards.values().stream().flatMap(k -> k.payments.stream()).anyMatch(p -> b.equals(p.get("CodigoDeBarra"))))
                    throw new Fault("Este boleto já foi pago");
                BigDecimal total = positive(in.get("Valor")), f = fee("83", total), v = total.subtract(f); // Valor includes the fee
                checkPin(c, in.get("SenhaDoCartao"));
                String desc = in.getOrDefault("Descricao", "Pagamento de conta");
                String ref = debit(c, v, f, desc, "Pagamento de conta");
                LocalDate due = date(in.get("DataDeVencimento"));
                if (due == null) due = Docs.due(b) != null ? Docs.due(b) : LocalDate.now();
                Map<String, String> p = map("CodigoDoPagamento", ref, "Proxy", c.proxy, "Descricao", desc,
                        "TipoDePagamento", Docs.collection(b) ? "Convênio" : "Boleto", "DataVencimento", due.atStartOfDay().format(ISO),
                        "DataPagamento", now.format(ISO), "CodigoDeAutenticacao", UUID.randomUUID().toString().substring(0, 18).toUpperCase(),
                        "NSU", id(), "Valor", money(v), "Desconto", money(nz(amount(in.get("Desconto")))), "Multa", money(nz(amount(in.get("Multa")))),
                        "Juros", money(nz(amount(in.get("Juros")))), "ValorTarifa", money(f), "PagamentoRealizadoComSucesso", "true", "CodigoDeBarra", b);
                c.payments.add(p);
                for (Card k : cards.values()) // a top-up boleto of this bank (181) credits its card
                    for (Map<String, String> t : k.boletos)
                        if (b.equals(t.get("CodigoDeBarra"))) credit(k, new BigDecimal(t.get("ValorDoDocumento")), "Carga por boleto", "Carga de cartão");
                return ok(obj("Pagamento", p));
            }
            case "165": {
                LocalDate from = date(in.get("DataInicio")), to = date(in.get("DataFim"));
                return ok(list("ArrayOfPagamento", "Pagamento", c.payments, p -> within(LocalDateTime.parse(p.get("DataPagamento")), from, to)));
            }
            case "166": {
                Map<String, String> p = find(c.payments, "CodigoDoPagamento", in.get("CodigoDoPagamento"), "Pagamento");
                mail(need(in, "EmailDoDestinatario"), "Comprovante de pagamento " + p.get("CodigoDoPagamento"));
                return ok("");
            }
            case "282": {
                Map<String, String> p = find(c.payments, "CodigoDoPagamento", in.get("IdPagamentoRol"), "Pagamento");
                byte[] pdf = Docs.pdf(List.of("Comprovante de pagamento", "", "Cartao: " + c.proxy + " - " + c.holder,
                        "Descricao: " + p.get("Descricao"), "Codigo de barras: " + p.get("CodigoDeBarra"),
                        "Vencimento: " + p.get("DataVencimento"), "Pagamento: " + p.get("DataPagamento"),
                        "Valor: " + c.currency + " " + p.get("Valor"), "Tarifa: " + c.currency + " " + p.get("ValorTarifa"),
                        "Autenticacao: " + p.get("CodigoDeAutenticacao"), "NSU: " + p.get("NSU")));
                return ok(Base64.getEncoder().encodeToString(pdf));
            }
            case "181": {
                BigDecimal v = positive(in.get("ValorDaRecarga")), f = fee("56", v), total = v.add(f);
                String ref = id();
                LocalDate due = LocalDate.now().plusDays(3);
                String free = String.format("%025d", Long.parseLong(ref)), code = Docs.barcode(docted[0], due, total, free);
                c.boletos.add(map("NumeroDeReferencia", ref, "DataDeCriacao", now.format(ISO), "DataDeVencimento", due.atStartOfDay().format(ISO),
                        "ValorDoDocumento", money(v), "ValorCobrado", money(total), "OutroAcrescimo", money(f), "MultaDeMora", "0.00",
                        "Desconto", "0.00", "OutraDeducao", "0.00", "Numero", ref, "NossoNumero", free.substring(8), "CodigoDeBarra", code,
                        "LinhaDigitavel", Docs.line(code), "InstrucaoDePagamento", "Não receber após o vencimento", "CampoLivre", free,
                        "Sacado", c.holder, "EnderecoDoSacado", "", "DiasParaVencimento", "3"));
                return ok("<RegistroDeBoleto>" + el("NumeroDeReferencia", ref) + "</RegistroDeBoleto>");
            }
            case "182":
                return ok(obj("Boleto", find(c.boletos, "NumeroDeReferencia", in.get("NumeroDeReferencia"), "Boleto")));
            case "183": {
                Map<String, String> b = find(c.boletos, "NumeroDeReferencia", in.get("NumeroDeReferencia"), "Boleto");
                mail(need(in, "Email"), "Boleto " + b.get("LinhaDigitavel"));
                return ok("");
            }
            case "184": {
                LocalDate from = date(in.get("DataInicial")), to = date(in.get("DataFinal"));
                return ok(list("ArrayOfBoleto", "Boleto", c.boletos, b -> within(LocalDateTime.parse(b.get("DataDeCriacao")), from, to)));
            }
            case "251":
                return ok(obj("ContaDOCTED", map("AgenciaTransferencia", docted[1], "CCTransferencia", docted[2], "Identificacao", c.proxy,
                        "CorrentistaTransferencia", docted[3], "CpfCnpjTransferencia", docted[4])));
            case "136": {
                String l = list("ArrayOfTelefonesRecargaCelular", "TelefonesRecargaCelular", c.phones, p -> true);
                return ok(c.phones.isEmpty() ? "<ArrayOfTelefonesRecargaCelular> </ArrayOfTelefonesRecargaCelular>" : l);
            }
            case "137":
                savePhone(c, phone(need(in, "Numero")), need(in, "CodigoDaOperadora"), in.get("Estado"), in.get("Descricao"));
                return ok("");
            case "138":
                c.phones.remove(find(c.phones, "Id", in.get("IdCelularRecarga"), "Telefone"));
                return ok("");
            case "139": {
                String number = phone(need(in, "Numero"));
                BigDecimal v = positive(in.get("ValorDaRecarga"));
                String[] prod = products.stream().filter(p -> p[1].equals(in.get("IdProdutoEpay"))).findFirst().orElse(null);
                String operator = prod != null ? prod[0] : need(in, "CodigoDaOperadora");
                checkPin(c, in.get("SenhaCartao"));
                String ref = debit(c, v, prod != null ? new BigDecimal(prod[4]) : BigDecimal.ZERO, "Recarga " + operator + " " + number, "Recarga de celular");
                c.recharges.add(map("Id", ref, "Numero", number, "Data", now.format(ISO), "Operadora", operator, "Valor", money(v)));
                if ("true".equalsIgnoreCase(in.get("SalvarNumero")) && c.phones.stream().noneMatch(p -> number.equals(p.get("Numero"))))
                    savePhone(c, number, operator, in.get("Estado"), in.get("Descricao"));
                return ok(obj("ReciboRecargaCelular", map("IdDaTransacao", ref, "Operadora", operator, "ValorDaRecarga", money(v),
                        "DataDaOperacao", now.format(ISO), "NumeroTelefone", number)));
            }
            case "140": {
                StringBuilder sb = new StringBuilder();
                products.stream().map(p -> p[0]).distinct().forEach(o -> sb.append("<ListarOperadoras>").append(el("Operadora", o)).append("</ListarOperadoras>"));
                return ok(el("ArrayOfListarOperadoras", sb));
            }
            case "141": {
                StringBuilder sb = new StringBuilder();
                for (String[] p : products)
                    if (p[0].equalsIgnoreCase(in.get("Operadora")) || p[0].equalsIgnoreCase(in.get("CodigoDeArea")))
                        sb.append(obj("CatalogoDeServicoDeOperadora", map("Descricao", p[2], "IdProduto", p[1], "Valor", p[3], "Ativo", "true", "Taxa", p[4])));
                if (sb.length() == 0) throw new Fault("Operadora não encontrada");
                return ok(el("ArrayOfCatalogoDeServicoDeOperadora", sb));
            }
            case "142": {
                LocalDate from = date(in.get("DataInicio")), to = date(in.get("DataFim"));
                return ok(list("ArrayOfListarHistoricoRecarga", "ListarHistoricoRecarga", c.recharges, r -> within(LocalDateTime.parse(r.get("Data")), from, to)));
            }
            case "189":
                return bool(bindings.containsKey(own(c, in.get("Documento"))));
            case "190": {
                String[] b = bindings.get(own(c, in.get("Documento")));
                return ok("<Dispositivo>" + el("Habilitado", String.valueOf(b != null)) + (b == null ? "<Dados/>"
                        : "<Dados><DadosDispositivo>" + el("Descricao", b[1]) + el("NumeroDeSerie", b[0]) + "</DadosDispositivo></Dados>") + "</Dispositivo>");
            }
            case "192":
                bindings.remove(own(c, in.get("Documento")));
                return bool(true);
            case "193": {
                String cpf = own(c, in.get("Documento")), serial = need(in, "NumeroDeSerie");
                if (!devices.containsKey(serial)) return result(false, "Número de série desconhecido");
                if (!smsConfirmed.remove(cpf)) return result(false, "Código SMS não confirmado");
                bindings.put(cpf, new String[] {serial, need(in, "Descricao")});
                return result(true, "");
            }
            case "194": {
                String[] b = bindings.get(own(c, in.get("Documento")));
                return bool(b != null && in.get("OTP") != null && Crypto.checkTotp((byte[]) devices.get(b[0])[0], in.get("OTP"), System.currentTimeMillis()));
            }
            case "201":
                return bool(c.pin.equals(in.get("PIN")));
            case "202":
                if (!c.cpf.equals(digits(in.get("CPF"))) || !c.pin.equals(in.get("PIN")) || !digits(c.phone).equals(digits(in.get("Celular"))))
                    return new Reply("Os dados informados não conferem", "");
                sendSms(c.cpf, in.get("Celular"));
                return ok("");
            case "203": {
                String cpf = own(c, in.get("CPF"));
                String[] s = sms.get(cpf);
                boolean valid = s != null && s[0].equals(digits(in.get("Celular"))) && s[1].equals(in.get("Codigo"));
                if (valid || s != null && (s[2] += "x").length() >= 3) sms.remove(cpf); // 3 wrong tries spend the code
                if (valid) smsConfirmed.add(cpf);
                return result(valid, valid ? "" : "Código inválido");
            }
            case "204":
                if (digits(in.get("Celular")).length() < 10) throw new Fault("Celular inválido");
                sendSms(own(c, in.get("CPF")), in.get("Celular"));
                return ok("");
            default:
                throw new Fault("Método não suportado: " + metodo);
        }
    }

    // ---- IntegrarNaoAutenticado ----

    Reply naoAutenticado(String metodo, Map<String, String> in) {
        switch (metodo == null ? "" : metodo) {
            case "207": {
                String login = need(in, "Usuario");
                User u = user(login);
                String msg = u == null ? "Informações não coincidem" : u.failures >= 3 ? "EsqueceuSuaSenha" : null;
                if (msg == null && !u.password.equals(in.get("Senha")))
                    msg = ++u.failures >= 3 ? "EsqueceuSuaSenha" : "Informações não coincidem";
                if (msg != null) return new Reply(msg, "<LoginMobileResult>" + el("Retorno", "1") + el("Mensagem", msg) + "</LoginMobileResult>");
                u.failures = 0;
                Card c = cards.get(u.proxy);
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, c.proxy);
                return ok(obj("LoginMobileResult", map("Retorno", "0", "Mensagem", "", "StatusCodigo", c.statusCode, "StatusNome", c.statusName,
                        "Saldo", money(c.balance), "Usuario", u.login, "Proxy", c.proxy, "Moeda", c.currency, "ContraSenha", String.valueOf(c.contraSenha),
                        "EnvioCartaSenha", "false", "Token", token, "ExigeToken", String.valueOf(c.exigeToken), "Documento", c.cpf)));
            }
            case "206": {
                Card c = cards.get(need(in, "Proxy"));
                return ok("<Portador>" + el("CartaoExistente", String.valueOf(c != null))
                        + el("DocumentoConfere", String.valueOf(c != null && c.cpf.equals(digits(in.get("Documento")))))
                        + el("PossuiUsuario", String.valueOf(c != null && userOf(c) != null)) + el("UsaSenhaCartao", String.valueOf(c != null && c.contraSenha))
                        + "<CamposObrigatorios><Campo>do_nome</Campo><Campo>do_documento</Campo><Campo>do_celular</Campo><Campo>do_email</Campo>"
                        // a card without a card password is pre-registered with its holder's address
                        + (c != null && !c.contraSenha ? "<Campo>do_cep</Campo><Campo>do_endereco</Campo><Campo>do_numero</Campo><Campo>do_bairro</Campo>"
                        + "<Campo>do_cidade</Campo><Campo>do_estado</Campo><Campo>do_pais</Campo>" : "") + "</CamposObrigatorios></Portador>");
            }
            case "222": {
                Card c = cards.get(need(in, "proxy"));
                String login = need(in, "usuario"), pw = need(in, "senha"), problem =
                        c == null ? "Cartão não encontrado"
                        : userOf(c) != null ? "Já existe um usuário cadastrado para este cartão"
                        : user(login) != null ? "Este nome de usuário já está em uso"
                        : c.contraSenha && !c.pin.equals(in.get("pin")) ? "Senha do cartão inválida"
                        : !pw.equals(in.get("senhaConfirmado")) ? "As senhas não conferem"
                        : !"1".equals(in.get("termo")) && !"true".equals(in.get("termo")) ? "É necessário aceitar o termo de uso" : null;
                if (problem != null) return new Reply(problem, "");
                User u = new User();
                u.login = login; u.password = pw; u.proxy = c.proxy;
                users.put(login, u);
                if (in.get("email") != null) c.email = in.get("email");
                return ok("");
            }
            case "223":
                note(new LinkedHashMap<>(in));
                return ok("");
            case "176": {
                StringBuilder sb = new StringBuilder();
                for (String n : countries) sb.append("<Pais>").append(el("Nome", n)).append("</Pais>");
                return ok(el("ArrayOfPais", sb));
            }
            case "232": {
                String cep = digits(in.get("Cep"));
                String[] a = ceps.stream().filter(x -> x[0].equals(cep)).findFirst().orElseThrow(() -> new Fault("CEP não encontrado"));
                return ok(obj("ResponseConsultaEnderecoCep", map("TipoLogradouro", a[1], "Logradouro", a[2], "Bairro", a[3],
                        "Localidade", a[4], "UF", a[5], "Cep", a[0])));
            }
            case "210": {
                Card c = card(need(in, "Proxy"));
                String d = digits(c.phone);
                return ok("<EmailCelular>" + el("Email", c.email.replaceAll("(?<=^..)[^@]*(?=@)", "***"))
                        + el("Celular", "(" + d.substring(0, 2) + ")" + "*".repeat(d.length() - 6) + "-" + d.substring(d.length() - 4)) + "</EmailCelular>");
            }
            case "221": {
                Card c = card(need(in, "Proxy"));
                boolean byMail = "true".equalsIgnoreCase(in.get("ResgatarPorEmail")), bySms = "true".equalsIgnoreCase(in.get("ResgatarPorSMS"));
                if (!byMail && !bySms) return new Reply("Escolha e-mail ou SMS", "");
                if (byMail) mail(c.email, "Senha do cartão " + c.proxy + ": " + c.pin);
                if (bySms) say("SMS to " + c.phone + ": senha do cartão " + c.proxy + ": " + c.pin);
                return ok("");
            }
            default:
                throw new Fault("Método não suportado: " + metodo);
        }
    }

    // ---- ASMX: Autenticacao.asmx (SenhaTrocar, SenhaEsqueceu, FaleConosco) and Cartao.asmx (FaleConosco logged) ----

    String[] asmx(String op, String request, Map<String, String> in) {
        if (!op.matches("SenhaTrocar|SenhaEsqueceu|FaleConosco")) throw new Fault("Operação não suportada: " + op);
        try {
            switch (op) {
                case "SenhaTrocar": {
                    User u = user(need(in, "Usuario"));
                    if (u == null || !u.password.equals(in.get("Senha"))) return new String[] {"1", "Usuário ou senha atual inválidos"};
                    u.password = newPassword(in);
                    return new String[] {"0", "Senha alterada com sucesso"};
                }
                case "SenhaEsqueceu": {
                    Card c = card(need(in, "Proxy"));
                    checkPin(c, in.get("Pin"));
                    User u = userOf(c);
                    if (u == null) return new String[] {"1", "Não há usuário cadastrado para este cartão"};
                    u.password = newPassword(in);
                    u.failures = 0;
                    return new String[] {"0", "Senha redefinida com sucesso"};
                }
                default: { // FaleConosco
                    Map<String, String> m = new LinkedHashMap<>(in);
                    if (request.equals("FaleConoscoLogadoRequest")) {
                        String owner = in.get("Token") == null ? null : sessions.get(in.get("Token"));
                        if (owner == null || !owner.equals(in.get("Proxy"))) return new String[] {"1", "Sessão expirada"};
                        m.remove("Token");
                    }
                    need(in, "Mensagem");
                    note(m);
                    say("contact message: " + m);
                    return new String[] {"0", "Mensagem enviada com sucesso"};
                }
            }
        } catch (Fault f) {
            return new String[] {"1", f.getMessage()};
        }
    }

    // ---- token REST API ----

    String restLogin(String grant, String publicKey) {
        if (!"password".equals(grant) || apiKey == null || !apiKey.equals(publicKey)) return null;
        String t = UUID.randomUUID().toString().replace("-", "");
        bearers.add(t);
        return t;
    }

    boolean bearerOk(String t) { return bearers.contains(t); }

    String activateOtp(Map<String, String> req) {
        String[] dna;
        try {
            dna = Crypto.openDna(key, req.get("DnaComputadorClienteDecript"));
        } catch (Exception e) {
            return "{\"retornoObj\":null,\"allErrors\":[\"DNA inválido\"],\"erros\":[{\"codigo\":1,\"message\":\"DNA inválido\",\"erro\":true}],\"isValid\":false}";
        }
        byte[] secret = new byte[20];
        rnd.nextBytes(secret);
        String serial;
        do serial = String.format("%010d", rnd.nextInt(Integer.MAX_VALUE)); while (devices.containsKey(serial));
        devices.put(serial, new Object[] {secret, dna[1], dna[0], req.get("HostName")});
        String now = LocalDateTime.now().format(BR), wrapped;
        try {
            wrapped = Crypto.wrapSecret(secret, serial, dna[1]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return "{\"retornoObj\":{\"chaveSecretaDecript\":\"" + wrapped + "\",\"numeroDeSerie\":\"" + serial + "\",\"dataHoraServidor\":\""
                + now + "\",\"dataHoraServidorString\":\"" + now + "\"},\"allErrors\":[],\"erros\":[],\"isValid\":true}";
    }

    String lastSmsCode(String cpf) { return lastSms.get(cpf); }

    // ---- helpers ----

    private String id() { return String.valueOf(++seq); }

    private static void say(String s) { System.out.println("bankstub: " + s); }

    private void note(Map<String, String> m) { outbox.add(m); }

    private void mail(String to, String subject) {
        note(map("Para", to, "Assunto", subject));
        say("e-mail to " + to + ": " + subject);
    }

    private void sendSms(String cpf, String phone) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        sms.put(cpf, new String[] {digits(phone), code, ""});
        lastSms.put(cpf, code);
        say("SMS to " + phone + " (CPF " + cpf + "): código " + code);
    }

    private Card card(String proxy) {
        Card c = cards.get(proxy);
        if (c == null) throw new Fault("Cartão não encontrado");
        return c;
    }

    /** The beneficiary card of a transfer (never the origin card). */
    private Card target(Card from, String proxy) {
        Card t = cards.get(proxy == null ? null : proxy.replaceFirst("^0+", ""));
        if (t == null || t == from) throw new Fault("CartaoBeneficiarioInexistente");
        return t;
    }

    private User user(String login) {
        User u = users.get(login);
        return u != null ? u : users.values().stream().filter(x -> x.proxy.equals(login)).findFirst().orElse(null);
    }

    private User userOf(Card c) { return users.values().stream().filter(u -> u.proxy.equals(c.proxy)).findFirst().orElse(null); }

    /** The CPF of a token call, which must be the session card's own. */
    private static String own(Card c, String document) {
        if (!c.cpf.equals(digits(document))) throw new Fault("Documento não confere com o cartão");
        return c.cpf;
    }

    private static void checkPin(Card c, String pin) {
        if (!c.pin.equals(pin)) throw new Fault("Senha do cartão inválida");
    }

    private static String newPassword(Map<String, String> in) {
        String pw = need(in, "SenhaNova");
        if (!pw.equals(in.get("SenhaNovaConfirma"))) throw new Fault("As senhas não conferem");
        return pw;
    }

    private BigDecimal fee(String operation, BigDecimal value) {
        BigDecimal[] f = fees.get(operation);
        return f == null ? BigDecimal.ZERO.setScale(2) : f[0].add(nz(value).multiply(f[1]).movePointLeft(2)).setScale(2, RoundingMode.HALF_UP);
    }

    /** Takes value + fee from the card (two statement lines); returns the movement's reference. */
    private String debit(Card c, BigDecimal value, BigDecimal fee, String merchant, String type) {
        if ("0004".equals(c.statusCode)) throw new Fault("Cartão bloqueado");
        if (c.balance.compareTo(value.add(fee)) < 0) throw new Fault("Saldo insuficiente");
        c.balance = c.balance.subtract(value.add(fee));
        String ref = id();
        LocalDateTime now = LocalDateTime.now();
        c.moves.add(new Move(now, value.negate(), "Outros", merchant, type, ref));
        if (fee.signum() > 0) c.moves.add(new Move(now, fee.negate(), "Outros", "Tarifa", type, ref));
        return ref;
    }

    private void credit(Card c, BigDecimal value, String merchant, String type) {
        c.balance = c.balance.add(value);
        c.moves.add(new Move(LocalDateTime.now(), value, "Outros", merchant, type, id()));
    }

    private Map<String, String> beneficiary(Card from, String proxy, String cpf, String bank, String name, String agency, String account, boolean cc) {
        String now = LocalDateTime.now().format(ISO);
        return map("BeneficiarioTransferenciaID", "", "ProxyBeneficiario", proxy, "CPF", cpf, "CodigoBanco", bank, "NomeBeneficiario", name,
                "Agencia", agency, "ContaCorrente", account, "TransferenciaCC", String.valueOf(cc), "TransferenciaCartao", String.valueOf(!cc),
                "DataInclusao", now, "DataAlteracao", now, "UsuarioInclusao", from.proxy, "UsuarioAlteracao", from.proxy,
                "ProxyOrigem", from.proxy, "Status", "true");
    }

    private void savePhone(Card c, String number, String operator, String state, String label) {
        c.phones.add(map("Id", id(), "Numero", number, "Operadora", operator, "Estado", state, "Descricao", label != null ? label : number));
    }

    private static String barcode(String code) {
        String b = Docs.toBarcode(code);
        if (!Docs.valid(b)) throw new Fault("Código de barras inválido");
        return b;
    }

    /** "(DD)NNNNN-NNNN" from the digits of a phone number with area code. */
    private static String phone(String s) {
        String d = digits(s);
        if (d.length() < 10 || d.length() > 11) throw new Fault("Número de telefone inválido");
        return "(" + d.substring(0, 2) + ")" + d.substring(2, d.length() - 4) + "-" + d.substring(d.length() - 4);
    }

    private static Map<String, String> find(List<Map<String, String>> l, String key, String value, String what) {
        return l.stream().filter(m -> m.get(key).equals(value)).findFirst().orElseThrow(() -> new Fault(what + " não encontrado"));
    }

    static String val(String s) { return s == null || s.isBlank() || s.trim().equals("null") ? null : s.trim(); }

    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    static String need(Map<String, String> in, String k) {
        String v = val(in.get(k));
        if (v == null) throw new Fault("Campo obrigatório não informado: " + k);
        return v;
    }

    static BigDecimal nz(BigDecimal b) { return b == null ? BigDecimal.ZERO : b; }

    /** Amounts as the app sends them: "1234.56", "1.234,56", "R$ 10,00". */
    static BigDecimal amount(String s) {
        String t = val(s) == null ? "" : s.replaceAll("[^0-9,.-]", "");
        if (t.contains(",")) t = t.replace(".", "").replace(',', '.');
        else if (t.indexOf('.') != t.lastIndexOf('.') || t.matches("-?\\d{1,3}\\.\\d{3}")) t = t.replace(".", "");
        try {
            return new BigDecimal(t).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static BigDecimal positive(String s) {
        BigDecimal v = amount(s);
        if (v == null || v.signum() <= 0) throw new Fault("Valor inválido");
        return v;
    }

    /** yyyy-MM-dd[...], dd/MM/yyyy[...], dd-MM-yyyy or ddMMyyyy; null when absent or unreadable. */
    static LocalDate date(String s) {
        s = val(s);
        try {
            if (s == null) return null;
            if (s.matches("\\d{4}-\\d{2}-\\d{2}.*")) return LocalDate.parse(s.substring(0, 10));
            if (s.matches("\\d{2}[/-]\\d{2}[/-]\\d{4}.*"))
                return LocalDate.of(Integer.parseInt(s.substring(6, 10)), Integer.parseInt(s.substring(3, 5)), Integer.parseInt(s.substring(0, 2)));
            if (s.matches("\\d{8}"))
                return LocalDate.of(Integer.parseInt(s.substring(4)), Integer.parseInt(s.substring(2, 4)), Integer.parseInt(s.substring(0, 2)));
        } catch (DateTimeException e) {
            return null;
        }
        return null;
    }

    static boolean within(LocalDateTime t, LocalDate from, LocalDate to) {
        LocalDate d = t.toLocalDate();
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static Reply ok(String corpo) { return new Reply("Sucesso", corpo); }

    static Reply bool(boolean b) { return ok("<Resultado>" + el("Valor", String.valueOf(b)) + "</Resultado>"); }

    static Reply result(boolean valid, String msg) { return ok("<Resultado>" + el("Valido", String.valueOf(valid)) + el("Mensagem", msg) + "</Resultado>"); }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    /** An element with escaped text (money for BigDecimal, inner XML for a StringBuilder); empty → &lt;n/&gt;. */
    static String el(String n, Object v) {
        String s = v == null ? "" : v instanceof BigDecimal ? money((BigDecimal) v) : v instanceof StringBuilder ? v.toString() : esc(v.toString());
        return s.isEmpty() ? "<" + n + "/>" : "<" + n + ">" + s + "</" + n + ">";
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static String obj(String tag, Map<String, String> m) {
        StringBuilder sb = new StringBuilder();
        m.forEach((k, v) -> sb.append(el(k, v)));
        return "<" + tag + ">" + sb + "</" + tag + ">";
    }

    static String list(String tag, String item, List<Map<String, String>> l, Predicate<Map<String, String>> keep) {
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> m : l) if (keep.test(m)) sb.append(obj(item, m));
        return el(tag, sb);
    }
}
