package com.synolix.xciptv;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the licence server, which can't be had here: on a free port of this machine it
 * serves ApiIPTV.php and always refuses the licence, answering {"whatsup":"yes"}.
 */
public final class LicenceServer {

    /** Starts the stand-in; Config.serverUrl is to be pointed at address(server). */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ApiIPTV.php", exchange -> {
            byte[] body = "{\"whatsup\":\"yes\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static String address(HttpServer server) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }
}
