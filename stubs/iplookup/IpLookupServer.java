// Stand-in for the IP lookup server that RetrofitHelper's coded URL names: a small HTTP server whose
// service/ip.php answers each caller with the caller's own address as plain text.
package iplookup;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class IpLookupServer {

    private final HttpServer server;

    /** Listens on the loopback address; port 0 takes a free one. */
    public IpLookupServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/service/ip.php", exchange -> {
            byte[] body = exchange.getRemoteAddress().getAddress().getHostAddress()
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL to give RetrofitHelper. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
