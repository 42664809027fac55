/*
 * Stand-in for the app's remote config server: serves, on 127.0.0.1, the config JSON that
 * LaunchActivity.fetchConfig reads into ConfigData (GET /config, from config.json) and the flag
 * text that LaunchActivity.checkRemoteFlag reads (GET /flag, from flag.txt), both read from this
 * folder at each request. Run: java stubs/config-server/ConfigServer.java [port] (default 8089).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dir = Path.of(System.getProperty("config.dir", "stubs/config-server"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config", exchange -> serve(exchange, dir.resolve("config.json"), "application/json"));
        server.createContext("/flag", exchange -> serve(exchange, dir.resolve("flag.txt"), "text/plain"));
        server.start();
        System.out.println("config server on http://127.0.0.1:" + port + " serving " + dir.toAbsolutePath());
    }

    private static void serve(HttpExchange exchange, Path file, String type) throws IOException {
        byte[] body = Files.exists(file) ? Files.readAllBytes(file) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + body.length + " bytes");
    }
}
