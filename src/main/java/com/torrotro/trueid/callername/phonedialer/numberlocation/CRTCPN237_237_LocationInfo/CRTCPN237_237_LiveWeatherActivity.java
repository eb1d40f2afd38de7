/*
 * On create, it asks for the weather at the newest last-known location if coarse location is
 * granted. Otherwise it requests location permission and retries from onRequestPermissionsResult.
 * The search button does the same for a typed city. Each request builds a fresh WeatherClient
 * through newClient and passes a new WeatherScreen bound to this activity, and the shared
 * progressDialog is shown just before every request. formatTime is a static helper for showing
 * times in the device's clock format.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_LocationInfo;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import java.time.Instant;
import java.util.Date;

import base.BaseActivity;
import screen.WeatherScreen;
import ui.binding.LiveWeatherBinding;
import weather.WeatherClient;

/**
 * Live weather: the current weather at the device's last known place, or for a city typed in,
 * from WeatherClient in imperial units (WeatherCallback shows them in °C) with WeatherScreen as
 * the listener; a progress dialog shows until the answer is in.
 */
public class CRTCPN237_237_LiveWeatherActivity extends BaseActivity {
    /** The weather service key, the default of the setting "standin.weatherKey". */
    public static String apiKey = "OPENWEATHERMAP_API_KEY";

    public LiveWeatherBinding binding;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LiveWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setHeader(binding.header, "Live weather", "Current weather");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading weather…");
        // Not cancelable, so back or an outside touch cannot close it while a request is out.
        progressDialog.setCancelable(false);
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces counts as empty and never reaches the client.
                String city = binding.cityInput.getText().toString().trim();
                if (city.isEmpty()) {
                    Toast.makeText(CRTCPN237_237_LiveWeatherActivity.this, "Enter a city", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.show();
                    newClient().getCurrentWeatherByCityName(city, new WeatherScreen(CRTCPN237_237_LiveWeatherActivity.this));
                }
            }
        });

        // Only coarse location is tested, so a coarse-only grant is enough to ask by position.
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestForLocation();
        } else {
            // Both levels are asked for at once under request code 101. The result handler ignores
            // the code and rechecks coarse location itself.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the permission instead of reading grantResults, so it works whatever subset was
        // granted. A denial only prompts for a city.
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestForLocation();
        } else {
            Toast.makeText(this, "Enter a city to see its weather", Toast.LENGTH_SHORT).show();
        }
    }

    /** A client for one request, in imperial units as WeatherCallback expects. */
    public WeatherClient newClient() {
        // A system property named standin.weatherKey takes the place of apiKey when it is set;
        // otherwise apiKey is used.
        WeatherClient client = new WeatherClient(System.getProperty("standin.weatherKey", apiKey));
        client.setUnits("imperial");
        return client;
    }

    /** Asks for the weather at the newest last known place of any location provider. */
    @SuppressWarnings("MissingPermission")
    public void requestForLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only enabled providers. Each one's cached fix is compared and
        // the latest getTime wins; for example, a fix with time 5000 beats one with 3000.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // No enabled provider has a cached fix, so no request is made and the progress dialog
        // stays hidden.
        if (best == null) {
            Toast.makeText(this, "Location unknown: enter a city", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        newClient().getCurrentWeatherByGeoCoordinates(best.getLatitude(), best.getLongitude(), new WeatherScreen(this));
    }

    /** A time of day in the device's 12- or 24-hour format. */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String formatTime(Context context, Instant instant) {
        // getTimeFormat from android.text.format follows the user's 12- or 24-hour setting.
        // Date.from takes a java.time Instant, which needs API 26, hence the annotation.
        return DateFormat.getTimeFormat(context).format(Date.from(instant));
    }
}
