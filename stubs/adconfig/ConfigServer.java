/*
 * Serves the stored configs over TLS. start first loads the PKCS12 key store with its password,
 * then builds a key manager and a TLS context from it, and only then binds the handler and starts
 * the server. answer takes the id from the raw query, URL-decoded.
 */
package adconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the ad config server, which can't be had here: an HTTPS server on 127.0.0.1:443
 * that answers /getConfig.php with the single-line JSON stored for the query's id in a data file
 * (a properties file: id=json), read anew for each request; an id it doesn't hold gets 404.
 * Run by hand from the project's root: java -cp target/classes adconfig.ConfigServer [data file]
 */
public final class ConfigServer {
    public static final String DATA = "stubs/adconfig/configs.properties";
    private static final String KEY_STORE = "stubs/adconfig/server.p12";
    private static final char[] PASSWORD = "changeit".toCharArray();

    public static void start(final Path data) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/getConfig.php", exchange -> answer(exchange, data));
        server.start();
    }

    private static void answer(HttpExchange exchange, Path data) throws IOException {
        Properties configs = new Properties();
        try (Reader in = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            configs.load(in);
        }
        String config = configs.getProperty(queryParameter(exchange.getRequestURI().getRawQuery(), "id"));
        byte[] body = (config == null ? "" : config + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(config == null ? 404 : 200, config == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String queryParameter(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    public static void main(String[] args) throws Exception {
        start(Paths.get(args.length > 0 ? args[0] : DATA));
        System.out.println("ad config server listening on https://127.0.0.1:443/getConfig.php");
    }
}
