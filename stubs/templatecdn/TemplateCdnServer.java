/*
 * Stand-in for the template CDN (the catalogue's https://cdn.example, S3 objects under public/):
 * a small static file server, listening on 127.0.0.1 only, that serves the files it holds under
 * stubs/templatecdn/ (public/templates/<category>/img_template_<category>_{thumbnail,background,
 * overlay}_<n>.png: plain placeholders of each template's size, the overlay opaque but for its
 * transparent frame window) with their Content-Length. Anything else is 404.
 *
 * Start: java stubs/templatecdn/TemplateCdnServer.java [port] [root]   (default 8715 and
 * stubs/templatecdn; the app's setting templates_cdn_url points at http://127.0.0.1:8715, the
 * system property templates.cdn.url at another address).
 */
package templatecdn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class TemplateCdnServer {
    private final HttpServer server;

    private TemplateCdnServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving the files under root on 127.0.0.1:port (0 picks a free port, see port()). */
    public static TemplateCdnServer start(int port, File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        File base = root.getCanonicalFile();
        server.createContext("/", exchange -> serve(exchange, base));
        server.start();
        return new TemplateCdnServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8715;
        File root = new File(args.length > 1 ? args[1] : "stubs/templatecdn");
        start(port, root);
        System.out.println("Template CDN stand-in on http://127.0.0.1:" + port + "/ serving " + root);
    }

    private static void serve(HttpExchange exchange, File base) throws IOException {
        try (exchange) {
            File file = new File(base, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean inside = file.getPath().startsWith(base.getPath() + File.separator);
            if (!"GET".equals(exchange.getRequestMethod()) || !inside || !file.isFile() || !file.getName().endsWith(".png")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
