/*
 * Keeps direct references to every view of the live weather layout so a screen can reach them
 * without repeated lookups. The constructor resolves each field once by id from the given root,
 * and the included header row is passed to SettingRowBinding.bind, which wraps that nested layout
 * in its own binding. inflate builds the layout with no parent and without attaching it, so the
 * caller must put getRoot() on screen itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/**
 * The live weather screen (crtcpn237_237_activity_live_weather): header, city search and the
 * twelve weather fields.
 */
public final class LiveWeatherBinding {
    public final View rootView;
    public final SettingRowBinding header;
    public final EditText cityInput;
    public final Button searchButton;
    public final TextView locationText, dateText, temperatureText, minTemperatureText, descriptionText;
    public final TextView humidityText, windSpeedText, pressureText, cloudsText, visibilityText;
    public final TextView sunriseText, sunsetText;

    /**
     * An id missing from the layout leaves its field null. findViewById returns the view cast to
     * the field's type, so a view of another type under that id throws ClassCastException here.
     */
    public LiveWeatherBinding(View rootView) {
        this.rootView = rootView;
        this.header = SettingRowBinding.bind(rootView.findViewById(R.id.header));
        this.cityInput = rootView.findViewById(R.id.cityInput);
        this.searchButton = rootView.findViewById(R.id.searchButton);
        this.locationText = rootView.findViewById(R.id.locationText);
        this.dateText = rootView.findViewById(R.id.dateText);
        this.temperatureText = rootView.findViewById(R.id.temperatureText);
        this.minTemperatureText = rootView.findViewById(R.id.minTemperatureText);
        this.descriptionText = rootView.findViewById(R.id.descriptionText);
        this.humidityText = rootView.findViewById(R.id.humidityText);
        this.windSpeedText = rootView.findViewById(R.id.windSpeedText);
        this.pressureText = rootView.findViewById(R.id.pressureText);
        this.cloudsText = rootView.findViewById(R.id.cloudsText);
        this.visibilityText = rootView.findViewById(R.id.visibilityText);
        this.sunriseText = rootView.findViewById(R.id.sunriseText);
        this.sunsetText = rootView.findViewById(R.id.sunsetText);
    }

    /**
     * With a null parent, the root's XML layout params are not applied until the view is added to
     * a container.
     */
    public static LiveWeatherBinding inflate(LayoutInflater inflater) {
        return new LiveWeatherBinding(inflater.inflate(R.layout.crtcpn237_237_activity_live_weather, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
