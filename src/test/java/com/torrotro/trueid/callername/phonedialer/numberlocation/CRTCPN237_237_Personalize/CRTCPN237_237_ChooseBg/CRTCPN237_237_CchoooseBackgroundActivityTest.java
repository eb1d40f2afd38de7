/*
 * Follows a photo from the device's image table to the dial-pad background. Media is registered as
 * the MediaStore provider and filled with three photos in two albums. The test opens the caller
 * hub and walks from the album list to the photo list to the crop screen, then checks both the
 * stored preference and the already-open dial pad's picture. next() builds each screen from the
 * intent the previous screen actually sent, so the extras passed between screens are part of what
 * is tested, and row() lays out a list so its view holders exist.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_ChooseBg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad.CRTCPN237_237_CropActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_MainCallerScrAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad.CRTCPN237_237_KeyboardAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;
import ads.promo.AdManager;
import data.PreferencesHelper;
import data.ThemeOptions;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import standin.StandInServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CRTCPN237_237_CchoooseBackgroundActivityTest {

    /** The device's image table: rows as inserted; answers the projection, "bucket_id = ?" and "date_added DESC". */
    public static class Media extends ContentProvider {
        /**
         * Rows are kept in insertion order; query sorts a copy, so a sorted query never reorders
         * what is stored.
         */
        public final List<ContentValues> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<ContentValues> sorted = new ArrayList<>(rows);
            if ("date_added DESC".equals(order)) {
                // Newest first: dates 1, 2 and 3 come back as 3, 2, 1. Subtraction works here
                // because the test dates are small.
                sorted.sort((a, b) -> b.getAsInteger("date_added") - a.getAsInteger("date_added"));
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : sorted) {
                // A null selection returns every row. The only filter understood is "bucket_id =
                // ?" matched against args[0], so any other selection returns no rows.
                if (selection == null || (selection.equals("bucket_id = ?") && row.getAsString("bucket_id").equals(args[0]))) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < values.length; i++) {
                        // A projected column that a row lacks comes back as null, because
                        // ContentValues.get returns null for a missing key.
                        values[i] = row.get(projection[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Returns the table URI itself rather than a URI for the new row.
            return uri;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes a blank PNG of the given size into the cache directory, named after the date, so two
     * photos with the same date in one test would share a file. The date is also the sort key the
     * provider uses.
     */
    public static String photo(String bucket, String album, int date, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), date + ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        ContentValues values = new ContentValues();
        values.put("bucket_id", bucket);
        values.put("bucket_display_name", album);
        values.put("_data", file.getPath());
        values.put("date_added", date);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the next screen from the recorded intent, after checking that it names the
        // expected class.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at a fixed 1000 by 2000 size first; a position that is not laid out gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void pickedPhotoBecomesTheDialPadBackground() throws Exception {
        StandInServer.start(); // the hub asks for its theme-background list
        // With ads off, every tap navigates directly.
        AdManager.adsMasterFlag = 0;
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Bucket 7 gets dates 1 (40 by 80) and 2 (90 by 60), and bucket 9 gets date 3, so the
        // newest-first order puts Saved before Camera, and Camera's first photo is the 90-wide
        // one.
        photo("7", "Camera", 1, 40, 80);
        String newest = photo("7", "Camera", 2, 90, 60);
        photo("9", "Saved", 3, 10, 10);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CRTCPN237_237_CchoooseBackgroundActivity.photoPermission());
        // The dial pad is opened before the background is chosen, so the final check sees an open
        // pad being updated, not a new one reading preferences.
        CRTCPN237_237_KeyboardAct pad = Robolectric.buildActivity(CRTCPN237_237_KeyboardAct.class).setup().get();

        CRTCPN237_237_MainCallerScrAct hub = Robolectric.buildActivity(CRTCPN237_237_MainCallerScrAct.class).setup().get();
        hub.findViewById(R.id.dialBackground).performClick();
        CRTCPN237_237_CchoooseBackgroundActivity albums = next(hub, CRTCPN237_237_CchoooseBackgroundActivity.class);
        assertEquals(Arrays.asList("Saved", "Camera"), albums.titles);
        RecyclerView.ViewHolder camera = row(albums.albumList, 1);
        assertEquals("2 photos", ((TextView) camera.itemView.findViewById(R.id.size)).getText().toString());
        // Showing the row leaves the album's own list as it was (newest first).
        assertEquals(newest, albums.groups.get("7").get(0).path);

        camera.itemView.performClick();
        CRTCPN237_237_AllChooseBgActivity photos = next(albums, CRTCPN237_237_AllChooseBgActivity.class);
        assertEquals(2, photos.photos.size());
        row(photos.photoList, 0).itemView.performClick();
        CRTCPN237_237_CropActivity crop = next(photos, CRTCPN237_237_CropActivity.class);
        // Width 90 shows that the newest Camera photo reached the crop screen through the static
        // ThemeOptions.bitmap, not the 40-wide one.
        assertEquals(90, ThemeOptions.bitmap.getWidth());

        crop.findViewById(R.id.setBackground).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
        assertTrue(prefs.preferences.getBoolean("Dial_Theme_Bg_Img", false));
        byte[] stored = Base64.decode(prefs.preferences.getString("Dial_Theme_Bg_Img_int", ""), Base64.DEFAULT);
        // The pad's bitmap must be decoded from exactly the Base64 bytes that were stored, which
        // links the saved preference to what the open pad shows.
        assertArrayEquals(stored, shadowOf(((BitmapDrawable) pad.binding.bg.getDrawable()).getBitmap()).getCreatedFromBytes());
        assertTrue(crop.isFinishing());
    }
}
