/*
 * Location screen. onCreate checks the providers and the permission, shows a settings dialog whose
 * buttons receive this activity, and may request the grant. The text is filled only in onResume,
 * which runs after onCreate and again whenever the screen returns, so a new grant or newly enabled
 * location updates it without a result handler. showLastLocation uses only the fixes the providers
 * already have cached. If neither provider has one, the screen shows the unknown-location string
 * even when the grant is in place.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import app.location.CancelDialogListener;
import app.location.LocationBackListener;
import app.location.OpenLocationSettingsListener;
import app.onboarding.PermissionUtils;

/**
 * Shows the device's last known position. With location off it offers the location settings;
 * without the location grant it asks for it once (1002).
 */
public class CRTCPN237_237_LocationActivity extends AppCompatActivity {
    public TextView locationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_location);
        locationText = findViewById(R.id.locationText);
        findViewById(R.id.back).setOnClickListener(new LocationBackListener(this));

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The dialog appears only when GPS and network are both off; one enabled provider is
        // enough to skip it.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.crtcpn237_237_location_off_title)
                    .setMessage(R.string.crtcpn237_237_location_off_msg)
                    .setPositiveButton(R.string.crtcpn237_237_settings, new OpenLocationSettingsListener(this))
                    .setNegativeButton(R.string.crtcpn237_237_cancel, new CancelDialogListener(this))
                    .show();
        }
        // This check does not depend on the dialog, so the permission request can appear on top of
        // the location-off dialog.
        if (!PermissionUtils.hasLocationPermissions(this)) {
            PermissionUtils.requestLocationPermissions(this, 1002);
        }
    }

    // Also runs after the permission dialog and after the location settings screen.
    @Override
    protected void onResume() {
        super.onResume();
        // Without the grant, the text is left untouched.
        if (PermissionUtils.hasLocationPermissions(this)) {
            showLastLocation();
        }
    }

    // The newest fix of the GPS and network providers, as latitude and longitude.
    @SuppressLint("MissingPermission")
    public void showLastLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = locationManager.getLastKnownLocation(provider);
            // A provider with no cached fix returns null and is skipped. Otherwise the larger
            // getTime wins: a GPS fix at time 1000 and a network fix at 2000 give the network fix.
            // On a tie the GPS fix, seen first, is kept.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            // Locale.US keeps a dot as the decimal separator on every device; five decimals turn a
            // latitude of 12.345678 into "12.34568".
            locationText.setText(String.format(java.util.Locale.US, "Latitude: %.5f\nLongitude: %.5f", best.getLatitude(), best.getLongitude()));
        } else {
            locationText.setText(R.string.crtcpn237_237_location_unknown);
        }
    }
}
