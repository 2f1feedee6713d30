/*
 * Stand-in for the app's backend, which cannot be had here. Runs with the JDK alone:
 *     java stubs/backend/Backend.java PORT stubs/apps.properties
 * and listens on this machine. POST Application/GetApplication_Copy looks up the posted
 * package_name in the apps file (package name = key1,key2,key3,key4) and replies with code,
 * message and, for a known package, data with its keys.
 */
package backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    private static final Pattern PACKAGE_NAME = Pattern.compile("\"package_name\"\\s*:\\s*\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Backend at http://127.0.0.1:" + args[0] + "/");
    }

    public static HttpServer start(int port, String appsFile) throws IOException {
        Properties apps = new Properties();
        try (Reader in = new FileReader(appsFile, UTF_8)) {
            apps.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Application/GetApplication_Copy", exchange -> {
            Matcher name = PACKAGE_NAME.matcher(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            String keys = name.find() ? apps.getProperty(name.group(1)) : null;
            int code = !exchange.getRequestMethod().equals("POST") ? 405 : keys == null ? 404 : 200;
            String reply = code == 200
                    ? String.format("{\"code\":200,\"message\":\"OK\",\"data\":{\"key1\":\"%s\",\"key2\":\"%s\",\"key3\":\"%s\",\"key4\":\"%s\"}}", (Object[]) keys.split(","))
                    : String.format("{\"code\":%d,\"message\":\"%s\"}", code, code == 405 ? "POST only" : "Unknown package");
            byte[] body = reply.getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
