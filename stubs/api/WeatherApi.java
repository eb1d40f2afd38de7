// Stand-in for the OpenWeatherMap helper library's Retrofit service (KwabenBerko
// OpenWeatherMap-Android-Library, not served here): the current-weather request.
package api;

import java.util.Map;

import forecast.WeatherResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface WeatherApi {
    /** Query: appId, units, lat and lon. */
    @GET("/data/2.5/weather")
    Call<WeatherResponse> getCurrentWeatherByGeoCoordinates(@QueryMap Map<String, String> options);

    /** Query: appId, units and q (the city name). */
    @GET("/data/2.5/weather")
    Call<WeatherResponse> getCurrentWeatherByCityName(@QueryMap Map<String, String> options);
}
