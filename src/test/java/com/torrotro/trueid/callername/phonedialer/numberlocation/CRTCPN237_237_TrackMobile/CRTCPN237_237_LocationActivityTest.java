/*
 * Robolectric tests of the location screen's two start-up paths. With both providers off, the
 * screen must show an alert dialog whose positive button opens the system location settings. With
 * GPS on and a last fix, it must show the coordinates and no dialog. Before each test, setUp
 * grants both location permissions and takes the shadow location manager. Each test then only sets
 * provider states and the fix before building the activity, so those values are in place when
 * setup() creates it.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class CRTCPN237_237_LocationActivityTest {
    /**
     * Shadow of the application's LocationManager. Provider states and the last known fix are set
     * through it before the activity is built.
     */
    private ShadowLocationManager locationManager;

    @Before
    public void setUp() {
        // Fine and coarse location are both granted, so both tests run with permission already
        // held; neither test covers the denied case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    @Test
    public void withLocationOffTheDialogOpensTheLocationSettings() {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        CRTCPN237_237_LocationActivity activity = Robolectric.buildActivity(CRTCPN237_237_LocationActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effects may be posted to the main looper, so the looper is drained before
        // the started activity is read. Without this, getNextStartedActivity could still return
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second read in
        // the same test would give null.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void withLocationOnShowsTheLastFixWithoutTheDialog() {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(19.076);
        fix.setLongitude(72.8777);
        // The fix is stamped with the current time, so it is fresh when the activity reads it.
        fix.setTime(System.currentTimeMillis());
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        CRTCPN237_237_LocationActivity activity = Robolectric.buildActivity(CRTCPN237_237_LocationActivity.class).setup().get();

        // Robolectric resets the latest dialog between tests, so null here means this activity
        // showed none.
        assertNull(ShadowDialog.getLatestDialog());
        // The coordinates appear one per line with five decimals: 19.076 becomes 19.07600 and
        // 72.8777 becomes 72.87770.
        assertEquals("Latitude: 19.07600\nLongitude: 72.87770", activity.locationText.getText().toString());
    }
}
