/*
 * A Robolectric test for the vibrate-when-ringing switch of CRTCPN237_237_ManagerAct. The app-ops
 * write-settings mode decides what a click does: when writing is refused the screen opens the
 * system write-settings page, and when it is allowed each click flips the "vibrate_when_ringing"
 * system setting. system() reads that setting back, giving -1 if it was never written.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ManagerActTest {

    int system(CRTCPN237_237_ManagerAct screen) {
        // -1 is returned only when the setting is absent, so it shows the screen never wrote it.
        return Settings.System.getInt(screen.getContentResolver(), "vibrate_when_ringing", -1);
    }

    @Test
    public void vibrateToggleWritesSystemSettingWhenAllowedAndAsksOtherwise() {
        CRTCPN237_237_ManagerAct screen = Robolectric.buildActivity(CRTCPN237_237_ManagerAct.class).setup().get();
        AppOpsManager appOps = (AppOpsManager) screen.getSystemService(Context.APP_OPS_SERVICE);
        // Write-settings denied: the click must ask for access instead of writing.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), screen.getPackageName(), AppOpsManager.MODE_ERRORED);
        screen.vibrateSwitch.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.intent.getAction());
        // Request code 1001, under which the screen receives the access result.
        assertEquals(1001, asked.requestCode);
        assertEquals(-1, system(screen));

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), screen.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // With access allowed, the writes go 0, 1, 0 on successive clicks.
        screen.vibrateSwitch.performClick();
        assertEquals(0, system(screen));
        screen.vibrateSwitch.performClick();
        assertEquals(1, system(screen));
        screen.vibrateSwitch.performClick();
        assertEquals(0, system(screen));
    }
}
