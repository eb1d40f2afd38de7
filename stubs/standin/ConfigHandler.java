/*
 * Stand-in for the app's remote-config server (the base URL the app hides with
 * CipherUtil.decryptHex) and the geo lookup it names, under /config/:
 *   POST /config/v2/get_app.php  form parameters PHSUGSG6783019KG (package), AFHJNTGDGD563200K,
 *        DTNHGNH7843DFGHBSA, DBMNBXRY4500991G → the plain JSON config of that package from
 *        data/config.json (an object keyed by package name); a missing parameter is 400, an
 *        unknown package 404 (the app takes both as a failed request)
 *   GET  /config/geo             the location of the caller's address from data/geo.json (ip-api style)
 *   GET  /config/headergif/      the header-GIF list: an empty JSON array
 * "{base}" in the data becomes this server's own /config/ address. An entry of config.json may
 * hold "extends" (another entry) and only the APP_SETTINGS that differ from it; its other parts
 * (PLACEMENT, ...) replace that entry's.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsExchange;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public final class ConfigHandler implements HttpHandler {
    static final String[] PARAMS = {"PHSUGSG6783019KG", "AFHJNTGDGD563200K", "DTNHGNH7843DFGHBSA", "DBMNBXRY4500991G"};
    /** Tests: the config.json entry served instead of the posted package's (null: the package's own). */
    public static volatile String entry;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = (exchange instanceof HttpsExchange ? "https://" : "http://")
                + exchange.getRequestHeaders().getFirst("Host") + "/config/";
        if (path.equals("/config/headergif/")) {
            StandInServer.sendJson(exchange, 200, "[]");
        } else if (path.equals("/config/geo")) {
            JsonObject geo = read("geo.json", base);
            String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
            StandInServer.sendJson(exchange, geo.has(caller) ? 200 : 404,
                    geo.has(caller) ? geo.get(caller).toString() : "{\"status\":\"fail\"}");
        } else if (path.equals("/config/v2/get_app.php") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> params = StandInServer.params(StandInServer.body(exchange));
            for (String name : PARAMS) {
                if (!params.containsKey(name)) {
                    StandInServer.sendJson(exchange, 400, "{\"STATUS\":false,\"message\":\"missing " + name + "\"}");
                    return;
                }
            }
            JsonObject data = read("config.json", base);
            String key = entry != null ? entry : params.get(PARAMS[0]);
            if (!data.has(key)) {
                StandInServer.sendJson(exchange, 404, "{\"STATUS\":false,\"message\":\"unknown app\"}");
                return;
            }
            JsonObject config = data.getAsJsonObject(key);
            if (config.has("extends")) {
                JsonObject parent = data.getAsJsonObject(config.get("extends").getAsString());
                for (Map.Entry<String, JsonElement> part : config.entrySet()) {
                    if (part.getKey().equals("APP_SETTINGS")) {
                        for (Map.Entry<String, JsonElement> setting : part.getValue().getAsJsonObject().entrySet()) {
                            parent.getAsJsonObject("APP_SETTINGS").add(setting.getKey(), setting.getValue());
                        }
                    } else if (!part.getKey().equals("extends")) {
                        parent.add(part.getKey(), part.getValue());
                    }
                }
                config = parent;
            }
            StandInServer.sendJson(exchange, 200, config.toString());
        } else {
            StandInServer.sendJson(exchange, 404, "{\"message\":\"not found\"}");
        }
    }

    private static JsonObject read(String name, String base) throws IOException {
        String text = new String(Files.readAllBytes(new File(StandInServer.DATA, name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
    }
}
