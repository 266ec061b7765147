/*
 * Stand-in for the three AI image services the app calls over HTTP (cartoon, colour pop,
 * enhancer): a small local server, listening on 127.0.0.1 only, that answers a multipart POST
 * carrying an "image" part with a PNG computed from that upload. The path picks the service:
 * ".../cartoon/..." posterises with dark edges, ".../colorpop/..." turns grey all but the
 * dominant hue, ".../enhancer/..." doubles the size and sharpens. A request without a decodable
 * image part gets 400.
 *
 * Start: java stubs/aitools/AiToolsServer.java [port]   (default 8090; the app's setting
 * ai_tools_host, or the preference aiToolsHost, points at http://127.0.0.1:<port>/).
 */
package aitools;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class AiToolsServer {
    private final HttpServer server;

    private AiToolsServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port, see port()). */
    public static AiToolsServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", AiToolsServer::handle);
        server.start();
        return new AiToolsServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AiToolsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("AI tools stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            BufferedImage upload = null;
            if ("POST".equals(exchange.getRequestMethod())) {
                byte[] image = imagePart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                if (image != null) upload = ImageIO.read(new ByteArrayInputStream(image));
            }
            if (upload == null) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            BufferedImage result;
            if (path.contains("cartoon")) result = cartoon(upload);
            else if (path.contains("colorpop")) result = colorPop(upload);
            else if (path.contains("enhancer")) result = enhance(upload);
            else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(result, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        }
    }

    /** The bytes of the part named "image" of a multipart/form-data body, or null. */
    static byte[] imagePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            if (next < 0) return null;
            if (headers.contains("name=\"image\"")) {
                byte[] part = new byte[next - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, part, 0, part.length);
                return part;
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static int luma(int rgb) {
        return (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
    }

    /** Four levels a channel, and black where the luminance gradient (Sobel) is strong. */
    static BufferedImage cartoon(BufferedImage in) {
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = in.getRGB(x, y), poster = 0;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int level = Math.min(3, ((rgb >> shift) & 0xff) / 64);
                    poster |= (level * 85) << shift;
                }
                int gx = 0, gy = 0;
                if (x > 0 && y > 0 && x < w - 1 && y < h - 1) {
                    gx = luma(in.getRGB(x + 1, y - 1)) + 2 * luma(in.getRGB(x + 1, y)) + luma(in.getRGB(x + 1, y + 1))
                            - luma(in.getRGB(x - 1, y - 1)) - 2 * luma(in.getRGB(x - 1, y)) - luma(in.getRGB(x - 1, y + 1));
                    gy = luma(in.getRGB(x - 1, y + 1)) + 2 * luma(in.getRGB(x, y + 1)) + luma(in.getRGB(x + 1, y + 1))
                            - luma(in.getRGB(x - 1, y - 1)) - 2 * luma(in.getRGB(x, y - 1)) - luma(in.getRGB(x + 1, y - 1));
                }
                out.setRGB(x, y, gx * gx + gy * gy > 128 * 128 ? 0x202020 : poster);
            }
        }
        return out;
    }

    /** Keeps the colour of pixels near the most common hue (of the coloured pixels), grey elsewhere. */
    static BufferedImage colorPop(BufferedImage in) {
        int w = in.getWidth(), h = in.getHeight();
        int[] bins = new int[12];
        float[] hsb = new float[3];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = in.getRGB(x, y);
                Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, hsb);
                if (hsb[1] > 0.25f && hsb[2] > 0.2f) bins[Math.min(11, (int) (hsb[0] * 12))]++;
            }
        }
        int dominant = 0;
        for (int i = 1; i < bins.length; i++) if (bins[i] > bins[dominant]) dominant = i;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = in.getRGB(x, y);
                Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, hsb);
                boolean keep = bins[dominant] > 0 && hsb[1] > 0.25f && hsb[2] > 0.2f && Math.min(11, (int) (hsb[0] * 12)) == dominant;
                int grey = luma(rgb);
                out.setRGB(x, y, keep ? rgb & 0xffffff : (grey << 16) | (grey << 8) | grey);
            }
        }
        return out;
    }

    /** Twice the width and height (bilinear), then a 3x3 sharpening kernel. */
    static BufferedImage enhance(BufferedImage in) {
        BufferedImage big = new BufferedImage(in.getWidth() * 2, in.getHeight() * 2, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = big.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(in, 0, 0, big.getWidth(), big.getHeight(), null);
        g.dispose();
        float[] sharpen = {0, -1, 0, -1, 5, -1, 0, -1, 0};
        return new ConvolveOp(new Kernel(3, 3, sharpen), ConvolveOp.EDGE_NO_OP, null).filter(big, null);
    }
}
