/*
 * Stand-in for the image host of the config's promo apps (Advertise_List / MORE_APP_SPLASH
 * app_logo and app_banner, "{base}img/<name>"): GET /config/img/<name> → the PNG
 * data/img/<name>; an unknown name is 404.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class PromoImageHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(new File(StandInServer.DATA, "img"), name);
        if (file.isFile()) {
            StandInServer.send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            StandInServer.sendJson(exchange, 404, "{\"message\":\"not found\"}");
        }
    }
}
