/*
 * Opens the caller-screen hub and waits, with LiveCallActTest.await, until the theme-background
 * list has loaded into hub.themes. row() lays out the hub's RecyclerView and returns a typed view
 * holder, whose download, progress and preview views the tests drive. A finished download is
 * checked against the matching file in the public Downloads folder, and previews are checked on
 * CRTCPN237_237_PreviewThemeBGAct built from the intent the hub started.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr;

import static com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.LiveCallActTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.CRTCPN237_237_LiveCallAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_ChooseBg.CRTCPN237_237_CchoooseBackgroundActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad.CRTCPN237_237_KeyboardAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_AnnouncerAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Block.CRTCPN237_237_BlockAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_DialPadSetAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_ManagerAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import ads.promo.AdManager;
import app.themebg.ThemeBgAdapter;
import standin.StandInServer;

/** The caller-screen hub and its theme-background grid: download with the progress ring, preview. */
@RunWith(RobolectricTestRunner.class)
public class MainCallerScrActTest {
    private CRTCPN237_237_MainCallerScrAct hub;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // AdManager.adsMasterFlag is zeroed before every test, so each test starts from the same
        // AdManager state.
        AdManager.adsMasterFlag = 0;
    }

    private void openHub() throws InterruptedException {
        hub = Robolectric.buildActivity(CRTCPN237_237_MainCallerScrAct.class).setup().get();
        // Loading ends, and the loading view is hidden, both on a good list and on a failed one.
        await(() -> hub.loadingView.getVisibility() == View.GONE);
    }

    /**
     * Uses the same fixed 720x1280 layout as LiveCallActTest.tap, so that view holders for the
     * first rows exist.
     */
    private ThemeBgAdapter.ThemeViewHolder row(int position) {
        RecyclerView list = hub.themeBgList;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return (ThemeBgAdapter.ThemeViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Downloads are named by adapter position, not by source file: row 0 is saved as
     * Default_Video/video0.mp4 whatever its URL.
     */
    private static File downloaded(int position) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Default_Video/video" + position + ".mp4");
    }

    @Test
    public void hubOpensEachCallerFeature() throws Exception {
        openHub();
        // buttons and screens are parallel arrays: button i must start screens[i]. Each click's
        // intent is consumed before the next click.
        int[] buttons = {R.id.liveThemes, R.id.dialPad, R.id.dialPadSettings, R.id.dialBackground, R.id.announcer, R.id.blockList, R.id.callManager};
        Class<?>[] screens = {CRTCPN237_237_LiveCallAct.class, CRTCPN237_237_KeyboardAct.class, CRTCPN237_237_DialPadSetAct.class,
                CRTCPN237_237_CchoooseBackgroundActivity.class, CRTCPN237_237_AnnouncerAct.class, CRTCPN237_237_BlockAct.class, CRTCPN237_237_ManagerAct.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backgroundDownloadsWithProgressToItsFileAndPreviews() throws Exception {
        openHub();
        // The list holds five entries, and index 3 holds no theme.
        assertEquals(5, hub.themes.size());
        assertNull(hub.themes.get(3));
        ThemeBgAdapter.ThemeViewHolder video = row(0);
        assertEquals(View.VISIBLE, video.downloadContainer.getVisibility());
        video.downloadButton.performClick();
        // The progress container appears as part of the click itself, before any data has arrived.
        assertEquals(View.VISIBLE, video.progressContainer.getVisibility());
        await(() -> video.progressContainer.getVisibility() == View.GONE);
        long size = new File(StandInServer.DATA, "themes/bg_sunset.mp4").length();
        assertEquals(size, downloaded(0).length());
        // The ring counts bytes: once finished, both progress and max equal the file size.
        assertEquals(size, video.progressIndicator.getProgress(), 0);
        assertEquals(size, video.progressIndicator.getMaxProgress(), 0);
        assertEquals(View.GONE, video.downloadContainer.getVisibility());

        video.previewImage.performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("position", -1));
        CRTCPN237_237_PreviewThemeBGAct preview = Robolectric.buildActivity(CRTCPN237_237_PreviewThemeBGAct.class, intent).setup().get();
        assertEquals(View.VISIBLE, preview.previewVideo.getVisibility());
        assertEquals(downloaded(0).getAbsolutePath(), shadowOf(preview.previewVideo).getVideoPath());

        row(1).previewImage.performClick();
        intent = shadowOf(hub).getNextStartedActivity();
        // Row 1 is an image. Its preview receives the entry's URL in the imgDown extra instead of
        // a position.
        assertEquals(hub.themes.get(1).url, intent.getStringExtra("imgDown"));
        preview = Robolectric.buildActivity(CRTCPN237_237_PreviewThemeBGAct.class, intent).setup().get();
        assertEquals(View.VISIBLE, preview.previewImage.getVisibility());
    }

    @Test
    public void failedDownloadShowsTheButtonAgain() throws Exception {
        openHub();
        // The URL is replaced before the row is laid out and clicked, so the download asks for a
        // file the server does not have.
        hub.themes.get(2).url = StandInServer.httpsBase + "themes/gone.mp4";
        ThemeBgAdapter.ThemeViewHolder video = row(2);
        video.downloadButton.performClick();
        await(() -> video.downloadContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, video.progressContainer.getVisibility());
        // A failed download leaves no file behind at the row's target path.
        assertFalse(downloaded(2).exists());
    }

    @Test
    public void failedListRequestHidesTheLoadingView() throws Exception {
        // The finally block restores the normal list URL even when openHub's await fails.
        System.setProperty("standin.themebg", StandInServer.httpsBase + "themes/missing.json");
        try {
            openHub();
        } finally {
            System.setProperty("standin.themebg", StandInServer.httpsBase + "themes/themebg.json");
        }
        // A failed list leaves hub.themes empty.
        assertEquals(0, hub.themes.size());
    }
}
