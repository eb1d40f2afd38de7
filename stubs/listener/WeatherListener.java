// Stand-in for the OpenWeatherMap helper library's current-weather callback (KwabenBerko
// OpenWeatherMap-Android-Library, not served here).
package listener;

import forecast.WeatherResponse;

public interface WeatherListener {
    void onSuccess(WeatherResponse currentWeather);

    void onFailure(Throwable throwable);
}
