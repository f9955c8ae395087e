/*
 * Stand-in for the maker's feedback server (https://api.travel-app.example/feedback/submit), which
 * can't be had here. Built on the JDK's own HTTPS server, with a self-signed certificate for that
 * host name in feedback.p12 beside this file (store password changeit): it takes the form fields
 * deviceId and feedback of a POST to /feedback/submit, keeps each feedback it receives, and
 * replies with the JSON object the app reads into JsonPackageWrapper (status and message). A
 * request without feedback text gets status 400 with such a body. stubs/hosts points the host name
 * at this machine, and surefire's argLine makes the tests trust feedback.p12. Start it alone, from
 * the project's folder, with: java stubs/feedback/FeedbackServer.java [port]
 */
package feedback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FeedbackServer {

    private static final char[] PASSWORD = "changeit".toCharArray();

    private final HttpsServer server;
    private final List<Map<String, String>> received = new ArrayList<>();

    public FeedbackServer(int port) throws IOException, GeneralSecurityException {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/feedback/submit", this::submit);
        server.start();
    }

    /**
     * The form fields of each feedback received so far, oldest first.
     */
    public synchronized List<Map<String, String>> received() {
        return new ArrayList<>(received);
    }

    public void stop() {
        server.stop(0);
    }

    private void submit(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, 0, "POST only");
            return;
        }
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8));
        String feedback = form.get("feedback");
        if (feedback == null || feedback.isEmpty()) {
            reply(exchange, 400, 0, "no feedback");
            return;
        }
        synchronized (this) {
            received.add(form);
        }
        System.out.println("feedback from " + form.get("deviceId") + ": " + feedback);
        reply(exchange, 200, 1, "ok");
    }

    private static SSLContext tls() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/feedback/feedback.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int code, int status, String message)
            throws IOException {
        byte[] body = ("{\"status\":" + status + ",\"message\":\"" + message + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        new FeedbackServer(port);
        System.out.println("Feedback server on 127.0.0.1:" + port);
    }
}
