// STAND-IN: a small replacement for the coverage server at coverage-server.example, which can't be
// had here. It takes the form that the app's Enviar posts to /php_enviar/NAME.php and appends it as
// one row, latitud,longitud,rssi,mac,fecha, to DIR/NAME.csv (a table per endpoint), answering 200.
// Run from the project's root: java stubs/CoverageServer.java DIR (HTTPS on 127.0.0.1:443, with
// the keystore stubs/coverage-server.p12, password "cobertura").
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CoverageServer {
    static final String[] FIELDS = {"latitud", "longitud", "rssi", "mac", "fecha"};
    static final Pattern ENDPOINT = Pattern.compile("/php_enviar/(\\w+)\\.php");

    public static void main(String[] args) throws Exception {
        Path dir = Files.createDirectories(Paths.get(args[0]));
        char[] password = "cobertura".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get("stubs", "coverage-server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(managers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/php_enviar/", exchange -> store(exchange, dir));
        server.start();
        System.out.println("CoverageServer: https://coverage-server.example/php_enviar/NAME.php -> " + dir + "/NAME.csv");
    }

    static synchronized void store(HttpExchange exchange, Path dir) throws java.io.IOException {
        Matcher endpoint = ENDPOINT.matcher(exchange.getRequestURI().getPath());
        if (!exchange.getRequestMethod().equals("POST") || !endpoint.matches()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                    field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
        }
        StringBuilder row = new StringBuilder();
        for (String name : FIELDS) {
            row.append(row.length() > 0 ? "," : "").append(form.getOrDefault(name, ""));
        }
        Files.write(dir.resolve(endpoint.group(1) + ".csv"), (row + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }
}
