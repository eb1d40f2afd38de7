/*
 * Opens the live-theme grid by clicking the hub's Live themes button and building the grid
 * activity from the intent that click started. It then waits, by polling and idling the main
 * looper, until the loading view is gone, which marks the list reply as handled. tap() lays the
 * RecyclerView out at a fixed size so view holders exist, clicks one cell and returns the started
 * intent. SetThemeAct is built from that intent to download, preview and apply a theme. The effect
 * is checked on the ringing screen's MediaPlayer and in the saved preferences.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_InComingCallAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_MainCallerScrAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.function.BooleanSupplier;

import ads.promo.AdManager;
import data.ThemeOptions;
import standin.StandInServer;
import ua.PreferencesEditor;

/** Live theme grid from the stand-in list → tap → set-theme screen (download, apply). */
@RunWith(RobolectricTestRunner.class)
public class LiveCallActTest {
    /**
     * Set by openGrid(); every helper and test reads the grid through it.
     */
    private CRTCPN237_237_LiveCallAct act;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // AdManager.adsMasterFlag is zeroed before every test, so each test starts from the same
        // AdManager state.
        AdManager.adsMasterFlag = 0;
    }

    /**
     * Polls up to 400 times with a 25 ms real sleep, about 10 s in all. Each round runs what is
     * due on the main looper without moving its clock. The final assertion fails the caller if
     * done never held. MainCallerScrActTest reuses this method.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The hub's "Live themes" button opens the grid, which asks the stand-in for the list. */
    private void openGrid() throws InterruptedException {
        CRTCPN237_237_MainCallerScrAct hub = Robolectric.buildActivity(CRTCPN237_237_MainCallerScrAct.class).setup().get();
        hub.findViewById(R.id.liveThemes).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        act = Robolectric.buildActivity(CRTCPN237_237_LiveCallAct.class, intent).setup().get();
        // The loading view is hidden both after a good list and after a failed request, so this
        // wait ends in either case.
        await(() -> act.binding.loadingView.getVisibility() == View.GONE);
    }

    private Intent tap(int position) {
        RecyclerView list = act.binding.recyclerView;
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at 720x1280 first. A position not laid out within that area would give a null holder
        // here.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.backg).performClick();
        // Returns null when the tap starts nothing, for example when there is no network.
        return shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void listFillsGridWithAdSlotAt3AndEvery9After() throws Exception {
        openGrid();
        // The bundled theme, then the 12 served ones (http:// made https://), ad slots before 3 and 12.
        assertEquals(15, act.gridItems.size());
        for (int i = 0; i < 15; i++) {
            assertEquals("slot " + i, i == 3 || i == 13, act.gridItems.get(i) == null);
        }
        assertEquals(StandInServer.httpsBase + "themes/theme_blue.mp4", act.gridItems.get(1));
        GridLayoutManager grid = (GridLayoutManager) act.binding.recyclerView.getLayoutManager();
        // A null slot takes span 3 and a theme cell takes span 1, so an ad fills a whole row.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(13));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(14));
        assertEquals(act.adapter, act.binding.recyclerView.getAdapter());
    }

    @Test
    public void tapOpensSetThemeWithItsPath() throws Exception {
        openGrid();
        Intent intent = tap(1);
        assertEquals(CRTCPN237_237_SetThemeAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(act.gridItems.get(1), intent.getStringExtra("theme"));
        // The tap also writes static ThemeOptions fields: the file name taken from the path, and
        // theme type 1.
        assertEquals("theme_blue.mp4", ThemeOptions.themeName);
        assertEquals(1, ThemeOptions.themeType);
    }

    @Test
    public void downloadThenApplyMakesTheRingingScreenPlayTheTheme() throws Exception {
        openGrid();
        // tap(2) selects theme_red. Building SetThemeAct from that intent starts the download into
        // themeFolder().
        CRTCPN237_237_SetThemeAct set = Robolectric.buildActivity(CRTCPN237_237_SetThemeAct.class, tap(2)).setup().get();
        File file = new File(CRTCPN237_237_SetThemeAct.themeFolder(), "theme_red.mp4");
        // The preview of the saved file comes last, after the dialog has shown 100 and closed.
        await(() -> file.getAbsolutePath().equals(shadowOf(set.preview).getVideoPath()));
        assertTrue(ShadowDialog.getShownDialogs().contains(set.dialog));
        assertFalse(set.dialog.isShowing());
        assertEquals(100.0, set.progressBar.getProgress(), 0);
        // The saved file must be exactly as long as the file the server serves from its DATA
        // folder.
        assertEquals(new File(StandInServer.DATA, "themes/theme_red.mp4").length(), file.length());

        PreferencesEditor prefs = new PreferencesEditor(set);
        // Without contacts access Apply only asks for it and saves nothing.
        set.apply.performClick();
        // Without READ_CONTACTS the press only requests that permission, and the theme stays
        // disabled.
        assertFalse(prefs.isThemeEnabled());
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(set).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(set.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowSettings.setCanDrawOverlays(true);
        set.apply.performClick();
        assertTrue(prefs.isThemeEnabled());
        // Apply writes the same path under both the savedTheme and ThemePath keys.
        assertEquals(file.getAbsolutePath(), prefs.preferences.getString("savedTheme", ""));
        assertEquals(file.getAbsolutePath(), prefs.preferences.getString("ThemePath", ""));
        assertEquals("Theme applied", set.apply.getText().toString());

        // The next ringing screen plays it, muted.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The ringing screen is built without an intent. It must pick the theme up from the saved
        // preferences alone.
        MediaPlayer player = Robolectric.buildActivity(CRTCPN237_237_InComingCallAct.class).setup().get().playerView.mediaPlayer;
        assertEquals(DataSource.toDataSource(set, Uri.parse(file.getAbsolutePath())), shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        // A left volume of 0 is what muted means here.
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0);
    }

    @Test
    public void bundledDefaultThemeNeedsNoNetwork() throws Exception {
        openGrid();
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection. A served theme then opens nothing and only
        // shows a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(tap(1));
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());

        Intent intent = tap(0);
        // The bundled theme is addressed as an android.resource URI of the raw resource, so it
        // needs no download and no dialog.
        String bundled = "android.resource://" + act.getPackageName() + "/" + R.raw.crtcpn237_237_def_theme;
        assertEquals(bundled, intent.getStringExtra("theme"));
        CRTCPN237_237_SetThemeAct set = Robolectric.buildActivity(CRTCPN237_237_SetThemeAct.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getShownDialogs().contains(set.dialog));
        assertEquals(bundled, shadowOf(set.preview).getVideoPath());
    }

    @Test
    public void failedListRequestHidesTheLoadingView() throws Exception {
        // A missing list (Volley error) and a body that is no JSON list.
        for (String list : new String[] {"themes/missing.json", "themes/bg_ocean.png"}) {
            // Each case points the standin.livetheme property at a different body. The finally
            // block restores the normal list even when openGrid's await fails.
            System.setProperty("standin.livetheme", StandInServer.httpsBase + list);
            try {
                openGrid();
            } finally {
                System.setProperty("standin.livetheme", StandInServer.httpsBase + "themes/livetheme.json");
            }
            // A failed list leaves the grid empty, without even the bundled theme, yet the loading
            // view is still hidden.
            assertTrue(act.gridItems.isEmpty());
        }
    }
}
