// Stand-in for the Telrivel zipcode server, which cannot be had here. Run it with
// java stubs/telrivel/TelrivelServer.java [port] [stores file]   (port 8089 by default)
// GET /zipcode/<zip> checks that the zipcode has five digits; GET /stores/<zip> lists the stores
// of the tab-separated data file whose postal code shares the zipcode's first three digits.
package telrivel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public final class TelrivelServer {
    private static final String[] FIELDS =
            {"companyName", "address1", "address2", "city", "state", "postalCode", "country"};

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                Paths.get(args.length > 1 ? args[1] : "stubs/telrivel/stores.tsv"));
        System.out.println("Telrivel stand-in on port " + server.getAddress().getPort());
    }

    public static HttpServer start(int port, Path storesFile) throws IOException {
        List<String> stores = Files.readAllLines(storesFile, StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/zipcode/", exchange -> {
            String zipcode = lastSegment(exchange);
            if (zipcode.matches("\\d{5}")) {
                send(exchange, 200, "{\"zipcode\":" + quote(zipcode) + "}");
            } else {
                send(exchange, 400, "{\"message\":" + quote("The zipcode " + zipcode + " is not valid.") + "}");
            }
        });
        server.createContext("/stores/", exchange -> {
            String zipcode = lastSegment(exchange);
            StringBuilder json = new StringBuilder("[");
            for (String line : stores) {
                String[] store = line.split("\t", -1);
                if (store.length == FIELDS.length && store[5].regionMatches(0, zipcode, 0, 3)) {
                    json.append(json.length() > 1 ? ",{" : "{");
                    for (int i = 0; i < FIELDS.length; i++) {
                        json.append(i > 0 ? "," : "").append(quote(FIELDS[i])).append(':').append(quote(store[i]));
                    }
                    json.append('}');
                }
            }
            send(exchange, 200, json.append(']').toString());
        });
        server.start();
        return server;
    }

    private static String lastSegment(HttpExchange exchange) {
        return exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
