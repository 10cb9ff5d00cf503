// Stands in for the bank's web services the app talks to: the SOAP mobile service (Service.svc Integrar /
// IntegrarNaoAutenticado), the ASMX Autenticacao/Cartao services, the token REST API (LoginAplicacao,
// AtivarOtp) and the banner site (banners.json + images). State lives in Bank, seeded from bank-seed.txt.
package bankstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public final class BankServer {
    static final String ENV = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>";
    static final String END = "</s:Body></s:Envelope>";
    private final HttpServer http;
    final Bank bank;

    private BankServer(int port) throws Exception {
        bank = new Bank(Path.of("stubs/server/bank-seed.txt"), Path.of("stubs/server/token_private.pem"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0 = a free one). */
    public static BankServer start(int port) throws Exception { return new BankServer(port); }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** The last SMS code "sent" for that CPF (digits only or masked), or null. */
    public String lastSmsCode(String cpf) { return bank.lastSmsCode(Bank.digits(cpf)); }

    /** From the project root: java -cp target/test-classes bankstub.BankServer [port, default 8080]. */
    public static void main(String[] args) throws Exception {
        BankServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("bankstub: listening on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
            if ("GET".equals(ex.getRequestMethod())) {
                if (path.endsWith("/banners.json")) send(ex, 200, "application/json", banners(base + "displayapp/"));
                else if (path.startsWith("/displayapp/") && path.endsWith(".png")) image(ex, path.substring(12, path.length() - 4));
                else send(ex, 404, "text/plain", "not found");
            } else if (path.endsWith("/api/v1/LoginAplicacao")) {
                Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
                String token = bank.restLogin(form.get("grant_type"), form.get("chavePublica"));
                if (token == null) send(ex, 400, "application/json", "{\"error\":\"invalid_grant\"}");
                else send(ex, 200, "application/json", "{\"access_token\":\"" + token + "\",\"token_type\":\"bearer\"}");
            } else if (path.endsWith("/v1/Dispositivos/AtivarOtp")) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth == null || !auth.startsWith("Bearer ") || !bank.bearerOk(auth.substring(7).trim()))
                    send(ex, 401, "application/json", "{\"message\":\"Authorization has been denied for this request.\"}");
                else send(ex, 200, "application/json", bank.activateOtp(json(new String(body, StandardCharsets.UTF_8))));
            } else soap(ex, body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void soap(HttpExchange ex, byte[] body) throws IOException {
        String reply;
        int code = 200;
        try {
            Element op = firstChild(find(parse(body), "Body"));
            String name = local(op);
            Element req = firstChild(op);
            if (name.equals("Integrar") || name.equals("IntegrarNaoAutenticado")) {
                Element head = find(req, "Cabecalho"), corpo = find(req, "Corpo");
                String metodo = text(find(head, "Metodo"));
                Map<String, String> in = corpo == null || corpo.getTextContent().isBlank() ? new LinkedHashMap<>()
                        : fields(parse(corpo.getTextContent().trim().getBytes(StandardCharsets.UTF_8)));
                Bank.Reply r = name.equals("Integrar")
                        ? bank.integrar(metodo, Bank.val(text(find(head, "Proxy"))), Bank.val(text(find(head, "Token"))), in)
                        : bank.naoAutenticado(metodo, in);
                reply = ENV + "<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name
                        + "Result xmlns:a=\"http://schemas.datacontract.org/2004/07/Agil\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">"
                        + "<a:Cabecalho>" + Bank.el("a:Metodo", metodo) + Bank.el("a:Status", r.status()) + "</a:Cabecalho>"
                        + (r.corpo().isEmpty() ? "<a:Corpo/>" : "<a:Corpo>" + r.corpo() + "</a:Corpo>")
                        + "</" + name + "Result></" + name + "Response>" + END;
            } else {
                String[] res = bank.asmx(name, local(req), fields(req));
                reply = ENV + "<" + name + "Response xmlns=\"http://www.soap-partner.example/mobile/\"><" + name + "Result>"
                        + Bank.el("Retorno", res[0]) + Bank.el("Mensagem", res[1]) + "</" + name + "Result></" + name + "Response>" + END;
            }
        } catch (Exception e) {
            if (!(e instanceof Bank.Fault || e instanceof SAXException)) e.printStackTrace();
            code = 500;
            String msg = e instanceof Bank.Fault ? e.getMessage() : "Requisição inválida: " + e;
            reply = ENV + "<s:Fault><faultcode>s:Client</faultcode>" + Bank.el("faultstring", msg) + "</s:Fault>" + END;
        }
        send(ex, code, "text/xml; charset=utf-8", reply);
    }

    static Element parse(byte[] xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder b = f.newDocumentBuilder();
        b.setErrorHandler(null);
        return b.parse(new ByteArrayInputStream(xml)).getDocumentElement();
    }

    static String local(Node n) { String s = n.getNodeName(); return s.substring(s.indexOf(':') + 1); }

    static Element firstChild(Element e) {
        if (e == null) throw new Bank.Fault("Requisição sem corpo");
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) return (Element) n;
        throw new Bank.Fault("Requisição sem operação");
    }

    /** The first descendant (or the element itself) with that local name, or null. */
    static Element find(Element e, String name) {
        if (e == null) return null;
        if (local(e).equals(name)) return e;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) { Element r = find((Element) n, name); if (r != null) return r; }
        return null;
    }

    static String text(Element e) { return e == null ? null : e.getTextContent(); }

    /** Child element local names to their text ("" and "null" left as absent). */
    static Map<String, String> fields(Element e) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && Bank.val(n.getTextContent()) != null) m.putIfAbsent(local(n), n.getTextContent().trim());
        return m;
    }

    static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Top-level string members of a flat JSON object (enough for the AtivarOtp request). */
    static Map<String, String> json(String body) {
        Map<String, String> m = new HashMap<>();
        Matcher mt = Pattern.compile("\"(\\w+)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-\\w.]+)").matcher(body);
        while (mt.find()) {
            String v = mt.group(3) != null ? mt.group(3) : mt.group(2);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < v.length(); i++) {
                char c = v.charAt(i);
                if (c != '\\' || mt.group(3) == null) { sb.append(c); continue; }
                c = v.charAt(++i);
                if (c == 'u') { sb.append((char) Integer.parseInt(v.substring(i + 1, i + 5), 16)); i += 4; }
                else sb.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
            }
            m.put(mt.group(1), sb.toString());
        }
        return m;
    }

    private String banners(String dir) {
        StringBuilder sb = new StringBuilder("[");
        for (String[] b : bank.banners) {
            if (sb.length() > 1) sb.append(',');
            sb.append('{');
            for (String size : new String[] {"1024", "2048", "4096"})
                sb.append(size.equals("1024") ? "" : ",").append('"').append(size).append("\":\"").append(dir).append(b[0]).append('_').append(size).append(".png\"");
            sb.append('}');
        }
        return sb.append(']').toString();
    }

    /** displayapp/<name>_<size>.png: a plain banner drawn in the seed colour, width = size / 4. */
    private void image(HttpExchange ex, String file) throws IOException {
        int cut = file.lastIndexOf('_');
        for (String[] b : bank.banners) {
            if (cut < 0 || !file.substring(0, cut).equals(b[0]) || !file.substring(cut + 1).matches("1024|2048|4096")) continue;
            int w = Integer.parseInt(file.substring(cut + 1)) / 4, h = w * 16 / 9;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            Color c = Color.decode(b[1]);
            g.setColor(c);
            g.fillRect(0, 0, w, h);
            g.setColor(c.brighter());
            g.fillOval(w / 6, h / 4, w * 2 / 3, w * 2 / 3);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
            return;
        }
        send(ex, 404, "text/plain", "not found");
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }
}
