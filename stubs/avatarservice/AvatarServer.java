/*
 * Stand-in for the AI avatar service (its real host is not in the sources): a small HTTP server on
 * 127.0.0.1. POST /generate takes the multipart form the app sends (image1..3 file parts, category,
 * packageName, packageVersion, size text parts, the key in the Authorization header) and answers a
 * PNG computed from them: the three photos averaged pixel by pixel, tinted by a colour taken from a
 * hash of the category. A request without the three images or without the key is refused.
 * Start it from code with start(port) (0: any free port) or from a shell:
 *   java -cp app/target/classes avatarservice.AvatarServer 8716
 */
package avatarservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class AvatarServer {
    private final HttpServer server;

    private AvatarServer(HttpServer server) {
        this.server = server;
    }

    public static AvatarServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/generate", AvatarServer::handle);
        server.start();
        return new AvatarServer(server);
    }

    /** The base URL the app's avatar.base.url setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AvatarServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8716);
        System.out.println("avatar service at " + server.baseUrl());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String key = exchange.getRequestHeaders().getFirst("Authorization");
            if (!"POST".equals(exchange.getRequestMethod()) || type == null || !type.contains("boundary=")) {
                answer(exchange, 400, "text/plain", "multipart POST expected".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (key == null || key.isBlank()) {
                answer(exchange, 401, "text/plain", "key missing".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, byte[]> parts = parts(exchange.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            BufferedImage[] photos = new BufferedImage[3];
            for (int i = 0; i < 3; i++) {
                byte[] data = parts.get("image" + (i + 1));
                photos[i] = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
                if (photos[i] == null) {
                    answer(exchange, 400, "text/plain", ("image" + (i + 1) + " missing or not an image").getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            byte[] category = parts.getOrDefault("category", new byte[0]);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(avatar(photos, new String(category, StandardCharsets.UTF_8)), "png", png);
            answer(exchange, 200, "image/png", png.toByteArray());
        }
    }

    /** The photos averaged over image1's size (at most 512 px a side), tinted by the category. */
    static BufferedImage avatar(BufferedImage[] photos, String category) {
        double scale = Math.min(1.0, 512.0 / Math.max(photos[0].getWidth(), photos[0].getHeight()));
        int width = Math.max(1, (int) (photos[0].getWidth() * scale));
        int height = Math.max(1, (int) (photos[0].getHeight() * scale));
        int tint = category.hashCode();
        int[] tintRgb = {(tint >> 16) & 0xff, (tint >> 8) & 0xff, tint & 0xff};
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int[] sum = new int[3];
                for (BufferedImage photo : photos) {
                    int rgb = photo.getRGB(x * photo.getWidth() / width, y * photo.getHeight() / height);
                    sum[0] += (rgb >> 16) & 0xff;
                    sum[1] += (rgb >> 8) & 0xff;
                    sum[2] += rgb & 0xff;
                }
                int pixel = 0;
                for (int c = 0; c < 3; c++) {
                    // Three parts the photos' mean, one part the category's colour.
                    pixel = (pixel << 8) | ((sum[c] / photos.length * 3 + tintRgb[c]) / 4);
                }
                out.setRGB(x, y, pixel);
            }
        }
        return out;
    }

    /** The parts of a multipart/form-data body by their name. */
    private static Map<String, byte[]> parts(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] content = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                parts.put(name, content);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
