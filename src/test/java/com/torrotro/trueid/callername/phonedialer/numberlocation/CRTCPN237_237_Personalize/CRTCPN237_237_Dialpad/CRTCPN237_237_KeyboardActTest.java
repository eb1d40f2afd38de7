/*
 * Tests the dial pad opened as the system's DIAL activity: typing and editing the number, the
 * speech engine made for each key, the call intent, contact loading behind its permission, and
 * theming from stored preferences or from the editor's broadcast while the pad is open. Ads are
 * off so taps act directly. Export-flag checking is turned on for every test and cleared
 * afterwards, so each opening of the pad also checks how it registers its broadcast receiver. The
 * public static helpers open the pad and read key tints and the drawn background for these checks.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;
import ads.promo.AdManager;
import data.PreferencesHelper;
import data.ThemeOptions;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CRTCPN237_237_KeyboardActTest {

    @Before
    public void setUp() {
        AdManager.adsMasterFlag = 0;
        // As Android 14 does for an app targeting it: a receiver of app broadcasts needs an export flag.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
    }

    @After
    public void tearDown() {
        // Cleared so the stricter receiver check does not reach later test classes.
        System.clearProperty("robolectric.validateReceiverExportFlags");
    }

    // Started as the system starts the DIAL activity.
    public static CRTCPN237_237_KeyboardAct openDialPad() {
        return Robolectric.buildActivity(CRTCPN237_237_KeyboardAct.class, new Intent(Intent.ACTION_DIAL)).setup().get();
    }

    public static int tint(CRTCPN237_237_KeyboardAct pad, int id) {
        // Reads the default colour of the view's background tint, which is where the theme colours
        // show up.
        return pad.findViewById(id).getBackgroundTintList().getDefaultColor();
    }

    // The legacy canvas records what was drawn on the background bitmap.
    public static String background(CRTCPN237_237_KeyboardAct pad) {
        // The description lists the drawing calls with their colour ints in decimal, which is why
        // callers search it for String.valueOf(colour).
        return shadowOf(((BitmapDrawable) pad.binding.bg.getDrawable()).getBitmap()).getDescription();
    }

    @Test
    public void keysLongPressZeroAndBackspaceGiveTheNumber() {
        CRTCPN237_237_KeyboardAct pad = openDialPad();
        // Close on an empty number does nothing and does not throw.
        pad.binding.close.performClick();
        for (View key : new View[]{pad.binding.one, pad.binding.two, pad.binding.three, pad.binding.four, pad.binding.five,
                pad.binding.six, pad.binding.seven, pad.binding.eight, pad.binding.nine, pad.binding.star, pad.binding.zero,
                pad.binding.hash}) {
            key.performClick();
        }
        // Long-pressing zero adds "+" and reports the press as handled. The trace is
        // "123456789*0#" plus "+" plus "5", and close removes the last character, leaving
        // "123456789*0#+".
        assertTrue(pad.binding.zero.performLongClick());
        pad.binding.five.performClick();
        pad.binding.close.performClick();
        assertEquals("123456789*0#+", pad.binding.etnum.getText().toString());
    }

    @Test
    public void eachKeysSpeechEngineIsShutDownByTheNextKeyAndTheLastWithTheScreen() {
        ActivityController<CRTCPN237_237_KeyboardAct> controller =
                Robolectric.buildActivity(CRTCPN237_237_KeyboardAct.class, new Intent(Intent.ACTION_DIAL)).setup();
        controller.get().binding.one.performClick();
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        controller.get().binding.two.performClick();
        TextToSpeech second = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Pressing a key shuts down the engine the previous key made, so only one is alive at a
        // time.
        assertTrue(shadowOf(first).isShutdown());
        assertFalse(shadowOf(second).isShutdown());
        controller.destroy();
        // Destroying the screen shuts down the engine of the last key pressed.
        assertTrue(shadowOf(second).isShutdown());
    }

    @Test
    public void callStartsActionCallWithTheEncodedNumberAndEmptyOnlyToasts() {
        CRTCPN237_237_KeyboardAct pad = openDialPad();
        pad.binding.call.performClick();
        assertEquals("Enter valid number", ShadowToast.getTextOfLatestToast());
        // An empty number only shows a toast and starts nothing.
        assertNull(shadowOf(pad).getNextStartedActivity());

        pad.binding.star.performClick();
        pad.binding.hash.performClick();
        pad.binding.zero.performClick();
        pad.binding.six.performClick();
        pad.binding.hash.performClick();
        pad.binding.call.performClick();
        Intent call = shadowOf(pad).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        // getSchemeSpecificPart() returns the decoded text, and a raw "#" in the URI would begin a
        // fragment, so "*#06#" coming back whole means the number was encoded before it was placed
        // in the URI.
        assertEquals("*#06#", call.getData().getSchemeSpecificPart());
    }

    /** One contact with a phone number, in the projection asked for (name, number). */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns the same row for any query; the values are given in the order name, number,
            // so the app's projection must have exactly two columns or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Ann", "555"});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void contactsNeedReadContactsElseTheEmptyTextShows() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The provider already has a contact here, so the empty text shows only because
        // READ_CONTACTS has not been granted.
        assertEquals(View.VISIBLE, openDialPad().binding.txt.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        CRTCPN237_237_KeyboardAct pad = openDialPad();
        assertEquals(View.GONE, pad.binding.txt.getVisibility());
        assertEquals("Ann", pad.contacts.get(0).name);
    }

    @Test
    public void storedThemeColoursTheKeysAndTheBackground() {
        // Border red, fill blue, the border shape at index 3 of ThemeOptions.borderShapes, and a
        // green background are stored before the pad opens, so it must apply them on creation.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).preferences.edit()
                .putInt("Dial_Theme_Btn_Border_int", Color.RED)
                .putBoolean("Dial_Theme_Btn_Fill_Color", true).putInt("Dial_Theme_Btn_Fill_Color_int", Color.BLUE)
                .putInt("Dial_Theme_Btn_Border_Shape", ThemeOptions.borderShapes.get(3))
                .putBoolean("Dial_Theme_Bg_Color", true).putInt("Dial_Theme_Bg_Color_int", Color.GREEN).commit();
        CRTCPN237_237_KeyboardAct pad = openDialPad();
        assertEquals(Color.RED, tint(pad, R.id.brdeiht));
        assertEquals(Color.BLUE, tint(pad, R.id.hash));
        // The hash key's background must come from the star-border drawable, which is the shape
        // stored at index 3.
        assertEquals(R.drawable.crtcpn237_237_star_border, shadowOf(pad.binding.hash.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) pad.findViewById(R.id.thash)).getCurrentTextColor());
        // The description is passed as the failure message, so a failed run shows what was
        // actually drawn.
        assertTrue(background(pad), background(pad).contains(String.valueOf(Color.GREEN)));
    }

    @Test
    public void editorBroadcastReThemesAnOpenDialPad() {
        // The pad is opened before the editor, so it can only pick up the new theme through the
        // broadcast, not by rereading preferences.
        CRTCPN237_237_KeyboardAct pad = openDialPad();
        CRTCPN237_237_DialpadAct editor = Robolectric.buildActivity(CRTCPN237_237_DialpadAct.class).setup().get();
        editor.binding.fillColors.getChildAt(2).performClick();
        editor.binding.bgColors.getChildAt(8).performClick();
        editor.binding.shapeList.getChildAt(5).performClick();
        // Idling delivers the editor's broadcasts to the open pad before its views are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CRTCPN237_237_DialpadAct.COLORS[2], tint(pad, R.id.one));
        assertTrue(background(pad).contains(String.valueOf(CRTCPN237_237_DialpadAct.COLORS[8])));
        // The sixth shape in the editor's list gives the circle-border drawable on the keys.
        assertEquals(R.drawable.crtcpn237_237_cirrcle_border, shadowOf(pad.binding.one.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) pad.findViewById(R.id.tone)).getCurrentTextColor());
    }
}
