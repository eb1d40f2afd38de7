/*
 * Resolves the launcher activity from the merged manifest the way the system would and builds it
 * with the launch intent. It then checks that this is the splash screen, with its countdown and
 * continue views. It also checks that the manifest's application class is MyApplication.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.personal.adsdk.MyApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherActivityFromTheManifestShowsItsLayout() throws Exception {
        StandInServer.start(); // the splash posts its config request
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity matches MAIN plus LAUNCHER within this package only. A null result would
        // mean no launcher is declared, and the next line would then fail with a
        // NullPointerException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // The class name comes from the manifest entry; asSubclass throws ClassCastException if
        // that class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        assertEquals("CRTCPN237_237_Init_SplashActivity", activity.getClass().getSimpleName());
        assertNotNull(activity.findViewById(R.id.countdownText));
        assertNotNull(activity.findViewById(R.id.continueButton));
    }
}
