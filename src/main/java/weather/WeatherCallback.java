/*
 * Handles the result of a current-weather request sent by WeatherClient. A 401 or 403 response, or
 * any other status than 200, becomes a Throwable passed to the listener. A 200 response is
 * converted from Fahrenheit to Celsius, formatted and written into the weather screen's bound
 * views. A transport failure goes to the screen's onFailure. The success and transport-failure
 * paths cast the listener to WeatherScreen, so those paths need it to be one.
 */
package weather;

import android.os.Build;

import screen.WeatherScreen;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_LocationInfo.CRTCPN237_237_LiveWeatherActivity;

import listener.WeatherListener;

import forecast.WeatherResponse;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherCallback implements Callback<WeatherResponse> {
    public final WeatherClient client;
    public final WeatherListener listener;

    public WeatherCallback(WeatherClient client, WeatherListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<WeatherResponse> call, Response<WeatherResponse> response) {
        // Throws NullPointerException before any other step if the callback was built with a null
        // client.
        Objects.requireNonNull(client);
        int statusCode = response.code();
        // Auth errors skip the response body and always report the same API-key message.
        if (statusCode == 401 || statusCode == 403) {
            Throwable throwable = new Throwable("UnAuthorized. Please set a valid OpenWeatherMap API KEY.");
            listener.onFailure(throwable);
        } else if (statusCode != 200) {
            try {
                // Reading the error body can throw IOException, which is caught below and passed on
                // as the failure.
                String errorBody = response.errorBody().string();
                Throwable throwable;
                try {
                    JSONObject errorJson = new JSONObject(errorBody);
                    throwable = new Throwable(errorJson.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    throwable = null;
                }
                // Null here means the body was not valid JSON or had no "message" key, since
                // getString throws JSONException in both cases.
                if (throwable == null) {
                    throwable = new Throwable("An unexpected error occurred.");
                }
                listener.onFailure(throwable);
            } catch (IOException e) {
                e.printStackTrace();
                listener.onFailure(e);
            }
        } else {
            WeatherResponse currentWeather = response.body();
            // If the listener is any other WeatherListener, this cast throws ClassCastException.
            WeatherScreen weatherScreen = (WeatherScreen) listener;
            Objects.requireNonNull(weatherScreen);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, d MMM yyyy");

            // The timestamp is in seconds; multiplying by 1000L gives milliseconds as a long,
            // which Date expects.
            Date date = new Date(currentWeather.getTimestamp() * 1000L);

            // Values arrive in Fahrenheit under the "imperial" units; C = (F - 32) * 5 / 9.
            double tempInDouble = currentWeather.getMain().getTemp() - 32;
            Double tempInCelsius = Double.valueOf(tempInDouble) * 5 / 9;
            // "#.##" like the minimum below: 70 F shows as 21.11.
            String temperatureInString = new DecimalFormat("#.##").format(tempInCelsius);

            double tempMinInDouble = currentWeather.getMain().getTempMin() - 32;
            // For example, a 50 F minimum gives 18 * 5 / 9 = 10, which "#.##" shows as "10" with
            // no trailing zeros.
            Double tempMinInCelsius = Double.valueOf(tempMinInDouble) * 5 / 9;
            DecimalFormat df = new DecimalFormat("#.##");
            String tempMinInString = df.format(tempMinInCelsius);

            String weatherHomeIcon = currentWeather.getWeather().get(0).getIcon();

            // Instant.ofEpochSecond needs API 26, and every view update and the dialog dismissal
            // sit inside this check, so on older versions nothing on screen changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                double humidity = currentWeather.getMain().getHumidity();
                // Joining a double to a string prints its default text, so 65 shows as "65.0 %".
                weatherScreen.activity.binding.humidityText.setText(humidity + " %");

                double windSpeed = currentWeather.getWind().getSpeed();
                weatherScreen.activity.binding.windSpeedText.setText(windSpeed + " miles/hour");

                double pressure = currentWeather.getMain().getPressure();
                weatherScreen.activity.binding.pressureText.setText(pressure + " hPa");

                double clouds = currentWeather.getClouds().getCoverage();
                weatherScreen.activity.binding.cloudsText.setText(clouds + " %");

                String visibility = String.valueOf(currentWeather.getVisibility());
                weatherScreen.activity.binding.visibilityText.setText(visibility + " m");

                weatherScreen.activity.binding.minTemperatureText.setText(tempMinInString + " °C");
                weatherScreen.activity.binding.temperatureText.setText(temperatureInString + " °C");
                weatherScreen.activity.binding.descriptionText.setText(currentWeather.getWeather().get(0).getDescription());
                weatherScreen.activity.binding.locationText.setText(currentWeather.getName() + ", " + currentWeather.getSys().getCountry());
                weatherScreen.activity.binding.dateText.setText(simpleDateFormat.format(date));
                weatherScreen.activity.binding.sunriseText.setText(
                        CRTCPN237_237_LiveWeatherActivity.formatTime(weatherScreen.activity,
                                Instant.ofEpochSecond(currentWeather.getSys().getSunrise()))
                );

                weatherScreen.activity.binding.sunsetText.setText(
                        CRTCPN237_237_LiveWeatherActivity.formatTime(weatherScreen.activity,
                                Instant.ofEpochSecond(currentWeather.getSys().getSunset()))
                );

                // The progress dialog is dismissed only after every field is filled, so it stays
                // up while the views update.
                weatherScreen.activity.progressDialog.dismiss();
            }
        }
    }
    @Override
    public void onFailure(Call<WeatherResponse> call, Throwable t) {
        // Network or conversion failures reach the screen's own onFailure through the same
        // WeatherScreen cast.
        WeatherScreen weatherScreen = (WeatherScreen) listener;
        weatherScreen.onFailure(t);
    }
}
