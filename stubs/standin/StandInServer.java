/*
 * Stand-in for the app's servers that can't be had here (the remote config and geo lookup, the
 * caller-theme lists and files, the weather service): one local server on 127.0.0.1, speaking
 * HTTP and HTTPS with its own certificate (standin.p12, which start() makes this JVM trust),
 * answering from the data files in stubs/standin/data. Tests and the launcher call start(); it
 * sets the system properties that the app reads as its server settings.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StandInServer {
    public static final File DATA = new File(System.getProperty("standin.dir", "stubs/standin"), "data");
    /** http://127.0.0.1:port/ and https://localhost:port/ once started. */
    public static String httpBase;
    public static String httpsBase;
    private static HttpServer http;
    private static HttpsServer https;

    private StandInServer() {
    }

    public static synchronized void start() throws Exception {
        if (http != null) {
            settings(); // a test class in another Robolectric sandbox may have pointed them at its own server
            return;
        }
        SSLContext ssl = sslContext();
        SSLContext.setDefault(ssl);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        httpBase = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        httpsBase = "https://localhost:" + https.getAddress().getPort() + "/";
        for (HttpServer server : new HttpServer[] {http, https}) {
            register(server);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        settings();
    }

    /** The system properties that are the app's server settings: this server's addresses. */
    private static void settings() {
        System.setProperty("standin.config", httpsBase + "config/");
        System.setProperty("standin.headergif", httpsBase + "config/headergif/");
        System.setProperty("standin.weather", httpBase);
        System.setProperty("standin.weatherKey", WeatherHandler.key());
        System.setProperty("standin.livetheme", httpsBase + "themes/livetheme.json");
        System.setProperty("standin.themebg", httpsBase + "themes/themebg.json");
    }

    /** The answers, by path, on both servers; each part of the app has its own handler. */
    private static void register(HttpServer server) {
        server.createContext("/config/", new ConfigHandler());
        server.createContext("/config/img/", new PromoImageHandler());
        server.createContext("/themes/", new ThemeFilesHandler());
        server.createContext("/data/2.5/weather", new WeatherHandler());
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "standin".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(DATA.getParentFile(), "standin.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    /** The query string's or the form body's parameters. */
    static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }
}
