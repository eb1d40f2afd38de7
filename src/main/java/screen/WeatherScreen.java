/*
 * Reports a weather request's outcome to the live weather activity: both outcomes close its
 * progress dialog, and a failure also shows the throwable's message in a short Toast.
 */
package screen;

import android.widget.Toast;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_LocationInfo.CRTCPN237_237_LiveWeatherActivity;

import forecast.WeatherResponse;
import listener.WeatherListener;

/**
 * The weather screen's answer to a weather request. WeatherCallback fills the screen's fields
 * itself on success; this closes the progress dialog and, on a failure, shows the reason.
 */
public class WeatherScreen implements WeatherListener {
    public final CRTCPN237_237_LiveWeatherActivity activity;

    public WeatherScreen(CRTCPN237_237_LiveWeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WeatherResponse currentWeather) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Throwable throwable) {
        activity.progressDialog.dismiss();
        // Toast.makeText needs a thread with a Looper, normally the main thread, so onFailure must
        // be called there.
        Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
