/*
 * Stand-in for the flag service that SplashActivitySplash asks (its host can't be reached here).
 * Run: java stubs/FlagService.java PORT packageName=true|false ...   (PORT 0 picks a free one)
 * Listens on 127.0.0.1 only; GET /?packageName=X answers {"flag": <value given for X>}, else 404.
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FlagService {
    public static void main(String[] args) throws Exception {
        Map<String, Boolean> flags = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            flags.put(pair[0], Boolean.parseBoolean(pair[1]));
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Boolean flag = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String param : query == null ? new String[0] : query.split("&")) {
                if (param.startsWith("packageName=")) {
                    flag = flags.get(URLDecoder.decode(param.substring(12), StandardCharsets.UTF_8));
                }
            }
            byte[] body = (flag == null ? "unknown packageName" : "{\"flag\": " + flag + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", flag == null ? "text/plain" : "application/json");
            exchange.sendResponseHeaders(flag == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Flag service on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
