/*
 * Stand-in for the caller-theme server (the live-theme list, the theme-background list and the
 * theme files), answering from stubs/standin/data/themes under /themes/:
 *   /themes/livetheme.json  {"data":[<file url>,…]} (http:// addresses, as the app turns them into https://)
 *   /themes/themebg.json    {"data":[{"url":…,"type":"image"|"video","thumbUrl":…},…]}
 *   /themes/<file>          the file, with Content-Length; a "Range: bytes=N-" request gets 206
 * "{host}" in the lists becomes the Host the request was sent to. Anything else is 404.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

final class ThemeFilesHandler implements HttpHandler {
    static final File DIR = new File(StandInServer.DATA, "themes");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/themes/".length());
        File file = new File(DIR, name);
        if (name.isEmpty() || name.contains("/") || name.startsWith(".") || !file.isFile()) {
            StandInServer.sendJson(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        if (name.endsWith(".json")) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            StandInServer.sendJson(exchange, 200, new String(bytes, StandardCharsets.UTF_8).replace("{host}", host));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : "video/mp4";
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        // Only the open-ended form bytes=N- is honoured. Other Range forms, such as bytes=N-M or
        // suffix ranges, get the whole file with 200, as HTTP lets a server ignore a Range header.
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Math.min(Integer.parseInt(range.substring(6, range.length() - 1)), bytes.length);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("Content-Type", type);
        byte[] body = Arrays.copyOfRange(bytes, from, bytes.length);
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
