/*
 * Stand-in for the OpenWeatherMap current-weather service (GET /data/2.5/weather), which can't be
 * had here: answers from the table of places in data/weather.csv. By lat and lon it gives the
 * nearest place, by q ("City" or "City,CC") the place of that name; appId must be the key of the
 * table (else 401), an unknown city gives 404; units standard (K, m/s), metric (°C, m/s) or
 * imperial (°F, miles/hour). The body has the fields of the service's answer that the app reads.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WeatherHandler implements HttpHandler {
    /** The API key the table accepts. */
    static String key;
    /** name, country, lat, lon, temp, temp_min, pressure, humidity, wind, clouds, visibility, description, icon, sunrise, sunset. */
    private static final List<String[]> PLACES = new ArrayList<>();

    static synchronized String key() {
        if (key == null) {
            try {
                for (String line : Files.readAllLines(new File(StandInServer.DATA, "weather.csv").toPath(), StandardCharsets.UTF_8)) {
                    if (line.startsWith("#") || line.trim().isEmpty()) {
                        continue;
                    }
                    if (key == null) {
                        key = line.trim();
                    } else {
                        PLACES.add(line.split(","));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return key;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = StandInServer.params(exchange.getRequestURI().getRawQuery());
        if (!key().equals(query.get("appId"))) {
            StandInServer.sendJson(exchange, 401, "{\"cod\":401,\"message\":\"Invalid API key.\"}");
            return;
        }
        String[] place = null;
        if (query.containsKey("q")) {
            String[] asked = query.get("q").split(",");
            for (String[] p : PLACES) {
                if (p[0].equalsIgnoreCase(asked[0].trim()) && (asked.length < 2 || p[1].equalsIgnoreCase(asked[1].trim()))) {
                    place = p;
                }
            }
            if (place == null) {
                StandInServer.sendJson(exchange, 404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
                return;
            }
        } else {
            double lat, lon;
            try {
                lat = Math.toRadians(Double.parseDouble(query.get("lat")));
                lon = Math.toRadians(Double.parseDouble(query.get("lon")));
            } catch (NullPointerException | NumberFormatException e) {
                StandInServer.sendJson(exchange, 400, "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}");
                return;
            }
            double best = Double.MAX_VALUE;
            for (String[] p : PLACES) {
                double pLat = Math.toRadians(Double.parseDouble(p[2]));
                double pLon = Math.toRadians(Double.parseDouble(p[3]));
                // Central angle between the two points (spherical law of cosines).
                double angle = Math.acos(Math.min(1, Math.sin(lat) * Math.sin(pLat) + Math.cos(lat) * Math.cos(pLat) * Math.cos(lon - pLon)));
                if (angle < best) {
                    best = angle;
                    place = p;
                }
            }
        }
        StandInServer.sendJson(exchange, 200, answer(place, query.getOrDefault("units", "standard")).toString());
    }

    /**
     * Answers with fewer fields than the real service. There is no coord, base, timezone or city
     * id. The weather entry has no id or main. The main object has no feels_like or temp_max. The
     * wind object has no deg.
     */
    private static JsonObject answer(String[] p, String units) {
        JsonObject weather = new JsonObject();
        weather.addProperty("description", p[11]);
        weather.addProperty("icon", p[12]);
        JsonArray weatherList = new JsonArray();
        weatherList.add(weather);
        JsonObject main = new JsonObject();
        main.addProperty("temp", temperature(Double.parseDouble(p[4]), units));
        main.addProperty("temp_min", temperature(Double.parseDouble(p[5]), units));
        main.addProperty("pressure", Integer.parseInt(p[6]));
        main.addProperty("humidity", Integer.parseInt(p[7]));
        JsonObject wind = new JsonObject();
        double speed = Double.parseDouble(p[8]);
        wind.addProperty("speed", round(units.equals("imperial") ? speed * 2.236936 : speed));
        JsonObject clouds = new JsonObject();
        clouds.addProperty("all", Integer.parseInt(p[9]));
        JsonObject sys = new JsonObject();
        sys.addProperty("country", p[1]);
        // The real service gives the sunrise and sunset of the place's actual day. Here they are
        // the table's fixed clock times placed on today's UTC date, so they never change with
        // season or place.
        sys.addProperty("sunrise", LocalDate.now(ZoneOffset.UTC).atTime(LocalTime.parse(p[13])).toEpochSecond(ZoneOffset.UTC));
        sys.addProperty("sunset", LocalDate.now(ZoneOffset.UTC).atTime(LocalTime.parse(p[14])).toEpochSecond(ZoneOffset.UTC));
        JsonObject body = new JsonObject();
        body.add("weather", weatherList);
        body.add("main", main);
        body.addProperty("visibility", Integer.parseInt(p[10]));
        body.add("wind", wind);
        body.add("clouds", clouds);
        body.addProperty("dt", System.currentTimeMillis() / 1000);
        body.add("sys", sys);
        body.addProperty("name", p[0]);
        body.addProperty("cod", 200);
        return body;
    }

    /** °C in the units asked for; any other units value counts as standard (Kelvin). */
    private static double temperature(double celsius, String units) {
        switch (units) {
            case "metric":
                return round(celsius);
            case "imperial":
                return round(celsius * 9 / 5 + 32);
            default:
                return round(celsius + 273.15);
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
