/*
 * Checks the live-weather screen against the replies StandInServer sends. One test grants location
 * and gives GPS a last known fix, then expects the screen to fill in the nearest place's weather
 * once its progress dialog closes. The other test searches by city name and expects each failure
 * reason as a toast. Because the reply can come in after setup() or the tap returns, both tests
 * wait with LiveCallActTest.await until the dialog is no longer showing before reading any view.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_LocationInfo;

import static com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.LiveCallActTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CRTCPN237_237_LiveWeatherActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test so the screen's weather requests get an answer.
        StandInServer.start();
    }

    @Test
    public void showsTheWeatherOfTheNearestPlaceInCelsiusAndClosesTheDialog() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Without an enabled provider and a last known fix, the screen would have no place to ask
        // about; the fix is stamped with the current time.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location near = new Location(LocationManager.GPS_PROVIDER);
        near.setLatitude(28.46);
        near.setLongitude(77.03);
        near.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, near);

        CRTCPN237_237_LiveWeatherActivity activity = Robolectric.buildActivity(CRTCPN237_237_LiveWeatherActivity.class).setup().get();
        // Shown while asking (the answer may already be in: setup() runs the main looper).
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
        // Waits for the dialog to close, not for the text, so the views are read only after the
        // reply has been handled.
        await(() -> !activity.progressDialog.isShowing());

        // The stand-in's Delhi row: 29.4 °C (min 27.6), sent as °F because the app asks for imperial units.
        assertEquals("Delhi, IN", activity.binding.locationText.getText().toString());
        assertEquals("29.4 °C", activity.binding.temperatureText.getText().toString());
        assertEquals("27.6 °C", activity.binding.minTemperatureText.getText().toString());
        assertEquals("6.93 miles/hour", activity.binding.windSpeedText.getText().toString());
        assertEquals("58.0 %", activity.binding.humidityText.getText().toString());
        assertEquals("haze", activity.binding.descriptionText.getText().toString());
        // Only required to be non-empty, so the assertion does not depend on the test machine's
        // clock or time zone.
        assertFalse(activity.binding.sunriseText.getText().toString().isEmpty());
    }

    @Test
    public void anUnknownCityOrAWrongKeyClosesTheDialogWithTheReason() throws Exception {
        CRTCPN237_237_LiveWeatherActivity activity = Robolectric.buildActivity(CRTCPN237_237_LiveWeatherActivity.class).setup().get();

        search(activity, "Atlantis");
        assertEquals("city not found", ShadowToast.getTextOfLatestToast());

        // The old value is put back in finally, so a failed assertion cannot leave the bad key set
        // for the tests that follow.
        String key = System.getProperty("standin.weatherKey");
        System.setProperty("standin.weatherKey", "wrong-key");
        try {
            search(activity, "London");
        } finally {
            System.setProperty("standin.weatherKey", key);
        }
        assertEquals("UnAuthorized. Please set a valid OpenWeatherMap API KEY.", ShadowToast.getTextOfLatestToast());
        // No search in this test has succeeded and location was never granted, so the temperature
        // field is still empty after both failures.
        assertEquals("", activity.binding.temperatureText.getText().toString());
    }

    /**
     * Fails at once if the tap does not show the progress dialog, then returns only after that
     * dialog has closed.
     */
    private static void search(CRTCPN237_237_LiveWeatherActivity activity, String city) throws InterruptedException {
        activity.binding.cityInput.setText(city);
        activity.binding.searchButton.performClick();
        assertTrue(activity.progressDialog.isShowing());
        await(() -> !activity.progressDialog.isShowing());
    }
}
