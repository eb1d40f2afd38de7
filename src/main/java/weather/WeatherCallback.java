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

/**
 * Handles the weather response for a WeatherScreen. The listener is cast to WeatherScreen, so any
 * other WeatherListener implementation fails with ClassCastException.
 */
public class WeatherCallback implements Callback<WeatherResponse> {
    public final WeatherClient client;
    public final WeatherListener fragment;

    public WeatherCallback(WeatherClient client, WeatherListener fragment) {
        this.client = client;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<WeatherResponse> call, Response<WeatherResponse> response) {
        WeatherClient weatherClient = this.client;
        WeatherListener fragment = this.fragment;
        Objects.requireNonNull(weatherClient);
        int statusCode = response.code();
        // 401 and 403 both count as an invalid API key. Any other non-200 status goes to the
        // error-body branch.
        if (statusCode == 401 || statusCode == 403) {
            Throwable throwable = new Throwable("UnAuthorized. Please set a valid OpenWeatherMap API KEY.");
            fragment.onFailure(throwable);
        } else if (statusCode != 200) {
            try {
                // Reading the error body can throw IOException, which is caught below and passed on
                // as the failure.
                String errorBody = response.errorBody().string();
                Throwable throwable;
                try {
                    // The body must be JSON with a "message" field. Bad JSON or a missing field
                    // throws JSONException and leads to the generic text.
                    JSONObject jObjError = new JSONObject(errorBody);
                    throwable = new Throwable(jObjError.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    throwable = null;
                }
                if (throwable == null) {
                    throwable = new Throwable("An unexpected error occurred.");
                }
                fragment.onFailure(throwable);
            } catch (IOException e) {
                e.printStackTrace();
                fragment.onFailure(e);
            }
        } else {
            WeatherResponse bodyWeather = response.body();
            WeatherScreen weatherScreen = (WeatherScreen) fragment;
            Objects.requireNonNull(weatherScreen);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, d MMM yyyy");

            // The timestamp is in seconds and Date wants milliseconds. The L keeps the product in
            // long arithmetic.
            Date date = new Date(bodyWeather.getTimestamp() * 1000L);

            // Treats the API temperature as Fahrenheit: (F - 32) * 5 / 9, so 68 gives 20.0.
            double tempInDouble = bodyWeather.getMain().getTemp() - 32;
            Double tempfinalInDouble = Double.valueOf(tempInDouble) * 5 / 9;
            // "#.##" like the minimum below: 70 F shows as 21.11.
            String temperatureInString = new DecimalFormat("#.##").format(tempfinalInDouble);

            double temp_minInDouble = bodyWeather.getMain().getTempMin() - 32;
            Double temp_minfinalInDouble = Double.valueOf(temp_minInDouble) * 5 / 9;
            // "#.##" keeps at most two decimals and drops trailing zeros: 21.1111 gives "21.11"
            // and 20.0 gives "20".
            DecimalFormat df = new DecimalFormat("#.##");
            String temp_minInString = String.valueOf(df.format(temp_minfinalInDouble));

            String weatherHomeIcon = bodyWeather.getWeather().get(0).getIcon();

            // java.time.Instant needs API 26, so every field update and the dialog dismissal run
            // only on Android O and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                double humidity = bodyWeather.getMain().getHumidity();
                weatherScreen.activity.binding.humidityText.setText(humidity + " %");

                double windSpeed = bodyWeather.getWind().getSpeed();
                weatherScreen.activity.binding.windSpeedText.setText(windSpeed + " miles/hour");

                double pressure = bodyWeather.getMain().getPressure();
                weatherScreen.activity.binding.pressureText.setText(pressure + " hPa");

                double clouds = bodyWeather.getClouds().getCoverage();
                weatherScreen.activity.binding.cloudsText.setText(clouds + " %");

                String visibility = String.valueOf(bodyWeather.getVisibility());
                weatherScreen.activity.binding.visibilityText.setText(visibility + " m");

                weatherScreen.activity.binding.minTemperatureText.setText(temp_minInString + " °C");
                weatherScreen.activity.binding.temperatureText.setText(temperatureInString + " °C");
                // get(0) requires a non-empty weather list, otherwise it throws
                // IndexOutOfBoundsException.
                weatherScreen.activity.binding.descriptionText.setText(bodyWeather.getWeather().get(0).getDescription());
                weatherScreen.activity.binding.locationText.setText(bodyWeather.getName() + ", " + bodyWeather.getSys().getCountry());
                weatherScreen.activity.binding.dateText.setText(simpleDateFormat.format(date));
                weatherScreen.activity.binding.sunriseText.setText(
                        CRTCPN237_237_LiveWeatherActivity.formatTime(weatherScreen.activity,
                                Instant.ofEpochSecond(bodyWeather.getSys().getSunrise()))
                );

                weatherScreen.activity.binding.sunsetText.setText(
                        CRTCPN237_237_LiveWeatherActivity.formatTime(weatherScreen.activity,
                                Instant.ofEpochSecond(bodyWeather.getSys().getSunset()))
                );

                // Dismissed only after every field has been filled.
                weatherScreen.activity.progressDialog.dismiss();
            }
        }
    }
    @Override
    public void onFailure(Call<WeatherResponse> call, Throwable t) {
        WeatherScreen weatherScreen = (WeatherScreen) fragment;
        weatherScreen.onFailure(t);
    }
}
