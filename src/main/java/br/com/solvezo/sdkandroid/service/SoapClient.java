package br.com.solvezo.sdkandroid.service;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import br.com.solvezo.sdkandroid.contract.ResultListener;

/**
 * Base of the SOAP services: builds the envelope pieces and posts the envelope off the main thread.
 * The whole reply body (a fault's too) is kept as parsedResult; the listener is called on the main thread.
 */
public class SoapClient {

    protected String authenticatedUrl = "http://tempuri.org/IMobileService/Integrar";
    protected String unauthenticatedUrl = "http://tempuri.org/IMobileService/IntegrarNaoAutenticado";

    private static final String SOAPENV = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"";
    private static final String ENT = " xmlns:ent=\"http://www.soap-partner.example/mobile/entidades\"";
    private static final String BODY = "><soapenv:Header/><soapenv:Body>";

    private ResultListener listener;
    private String parsedResult;
    private String lastMessage;

    public ResultListener getListener() { return listener; }

    public void setListener(ResultListener listener) { this.listener = listener; }

    public String getParsedResult() { return parsedResult; }

    public String getLastMessage() { return lastMessage; }

    protected String buildEnvelopeStart(String operation, String request) {
        return SOAPENV + " xmlns:tem=\"http://tempuri.org/\" xmlns:agil=\"http://schemas.datacontract.org/2004/07/Agil\""
                + BODY + buildOpenTag(operation) + buildOpenTag(request);
    }

    protected String buildAuthEnvelopeStart(String operation, String request) {
        return SOAPENV + " xmlns:aut=\"http://www.soap-partner.example/mobile/autenticacao\"" + ENT
                + BODY + buildOpenTag(operation) + buildOpenTag(request);
    }

    protected String buildCardEnvelopeStart(String operation, String request) {
        return SOAPENV + " xmlns:car=\"http://www.soap-partner.example/mobile/cartao\"" + ENT
                + BODY + buildOpenTag(operation) + buildOpenTag(request);
    }

    /**
     * Closes in reverse order of the start builders: request first, then operation.
     */
    protected String buildEnvelopeEnd(String operation, String request) {
        return buildCloseTag(request) + buildCloseTag(operation) + "</soapenv:Body></soapenv:Envelope>";
    }

    protected String buildOpenTag(String tag) { return "<" + tag + ">"; }

    protected String buildCloseTag(String tag) { return "</" + tag + ">"; }

    /**
     * prefix must carry its colon: ("ent:", "Nome", "x") gives "<ent:Nome>x</ent:Nome>". value is
     * inserted as is, so it must already be valid XML text.
     */
    protected String buildElement(String prefix, String name, String value) {
        return buildOpenTag(prefix + name) + value + buildCloseTag(prefix + name);
    }

    /**
     * With tag "t" and class "C" the pair gives "<t><![CDATA[<C>" and "</C>]]></t>", so the inner
     * element travels as text. Its content must not contain "]]>".
     */
    protected String buildOpenCdataTag(String tag, String className) {
        return buildOpenTag(tag) + "<![CDATA[" + buildOpenTag(className);
    }

    protected String buildCloseCdata(String tag, String className) {
        return buildCloseTag(className) + "]]>" + buildCloseTag(tag);
    }

    protected void sendRequest(final SoapClient client, final String url, final String soapAction,
                               final String xml, final String tag) {
        new Thread(() -> {
            String result = null;
            String message = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // 30 s to connect and 30 s per read.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
                // SOAP 1.1 expects the action in quotes and text/xml as the content type.
                connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(xml.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                // getErrorStream can be null, e.g. with no error body; result then stays null.
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                if (in != null) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    result = body.toString("UTF-8");
                }
                if (code >= 400) {
                    // An HTTP error with a body (SOAP 1.1 sends faults as 500) still sets result,
                    // so the listener gets true. lastMessage carries the status line.
                    message = code + " " + connection.getResponseMessage();
                }
                connection.disconnect();
            } catch (Exception e) {
                // An exception without a message gives the text "null".
                message = String.valueOf(e.getMessage());
            }
            final String reply = result;
            final String error = message;
            // Fields are set on the main thread before the listener runs, so read them in
            // onResult. They are written on client, which need not be this.
            new Handler(Looper.getMainLooper()).post(() -> {
                client.parsedResult = reply;
                client.lastMessage = error;
                if (client.listener != null) {
                    client.listener.onResult(tag, reply != null);
                }
            });
        }).start();
    }
}
