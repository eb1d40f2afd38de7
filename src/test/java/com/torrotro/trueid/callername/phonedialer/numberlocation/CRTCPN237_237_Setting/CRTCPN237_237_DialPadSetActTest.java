/*
 * Robolectric tests showing that the dial-pad settings switches change how
 * CRTCPN237_237_KeyboardAct keys behave. Each test opens the settings activity and the keypad side
 * by side, flips a switch on the settings screen, presses a key and checks for speech or
 * vibration. press() clicks seven and reports the newly created speech engine ready, since
 * Robolectric never does that itself.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad.CRTCPN237_237_KeyboardAct;
import ads.promo.AdManager;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CRTCPN237_237_DialPadSetActTest {

    // Presses a key and lets the speech engine report it is ready.
    public static TextToSpeech press(CRTCPN237_237_KeyboardAct pad) {
        pad.binding.seven.performClick();
        // The keypad creates a new engine on a spoken press, so the latest instance is the one
        // made by this click.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void dialToneToggleDecidesWhetherAKeyIsSpoken() {
        AdManager.adsMasterFlag = 0;
        CRTCPN237_237_DialPadSetAct settings = Robolectric.buildActivity(CRTCPN237_237_DialPadSetAct.class).setup().get();
        // First click turns the dial tone off: the next key press adds "5" to the number and
        // creates no speech engine.
        settings.binding.dialToneSwitch.performClick();
        CRTCPN237_237_KeyboardAct pad = Robolectric.buildActivity(CRTCPN237_237_KeyboardAct.class).setup().get();
        pad.binding.five.performClick();
        assertEquals("5", pad.binding.etnum.getText().toString());
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

        // Turned back on, a press now creates an engine, but with no language available nothing is
        // spoken and a toast explains why.
        settings.binding.dialToneSwitch.performClick();
        assertNull(shadowOf(press(pad)).getLastSpokenText());
        assertEquals("This language is not supported!", ShadowToast.getTextOfLatestToast());

        // Once English is available the same press is spoken as "7".
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        assertEquals("7", shadowOf(press(pad)).getLastSpokenText());
    }

    @Test
    public void vibrateToggleDecidesWhetherAKeyBuzzes() {
        AdManager.adsMasterFlag = 0;
        CRTCPN237_237_DialPadSetAct settings = Robolectric.buildActivity(CRTCPN237_237_DialPadSetAct.class).setup().get();
        CRTCPN237_237_KeyboardAct pad = Robolectric.buildActivity(CRTCPN237_237_KeyboardAct.class).setup().get();
        // Taken from the keypad, the activity whose presses trigger vibration.
        Vibrator vibrator = (Vibrator) pad.getSystemService(Context.VIBRATOR_SERVICE);
        pad.binding.five.performClick();
        // Vibration starts off, so a press does not buzz.
        assertFalse(shadowOf(vibrator).isVibrating());

        settings.binding.vibrateSwitch.performClick();
        pad.binding.five.performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
