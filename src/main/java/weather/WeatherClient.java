/*
 * Builds the weather API service from a Retrofit instance shared through RetrofitHolder and sends
 * current-weather requests by coordinates or by city name. Each answer is handled by a new
 * WeatherCallback. All query values live in one mutable map that is reused across calls. Keys are
 * only ever added or overwritten, so units, lat/lon or q set by an earlier request are still sent
 * with later ones.
 */
package weather;

import android.os.Handler;
import android.os.Looper;

import api.RetrofitHolder;
import api.WeatherApi;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import listener.WeatherListener;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WeatherClient {
    /** The weather service's address, the default of the setting "standin.weather". */
    public static String baseUrl = "https://api.openweathermap.org";
    public final Map<String, String> queryParams;
    public final WeatherApi service;

    public WeatherClient(final String key) {
        // Build the shared client once
        if (RetrofitHolder.retrofit == null) {
            // Callbacks run on the main thread, as on Android's own Retrofit platform.
            RetrofitHolder.retrofit = new Retrofit.Builder().baseUrl(System.getProperty("standin.weather", baseUrl))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        final Retrofit retrofit = RetrofitHolder.retrofit;
        // Makes sure a service is never created from a missing Retrofit instance.
        Objects.requireNonNull(retrofit);
        this.service = retrofit.create(WeatherApi.class);
        queryParams = new HashMap<>();
        // A null key is stored as an empty appId instead of a null map value.
        queryParams.put("appId", key == null ? "" : key);
    }

    /** "imperial" gives Fahrenheit and miles/hour, as WeatherCallback expects. */
    public void setUnits(String units) {
        queryParams.put("units", units);
    }

    public void getCurrentWeatherByGeoCoordinates(double latitude, double longitude, WeatherListener listener) {
        // String.valueOf prints the plain double, so 51.5 is sent as "51.5".
        queryParams.put("lat", String.valueOf(latitude));
        queryParams.put("lon", String.valueOf(longitude));
        service.getCurrentWeatherByGeoCoordinates(queryParams).enqueue(new WeatherCallback(this, listener));
    }

    public void getCurrentWeatherByCityName(String city, WeatherListener listener) {
        // Any lat and lon left from an earlier coordinate request are also sent with this city
        // query.
        queryParams.put("q", city);
        service.getCurrentWeatherByCityName(queryParams).enqueue(new WeatherCallback(this, listener));
    }

}
