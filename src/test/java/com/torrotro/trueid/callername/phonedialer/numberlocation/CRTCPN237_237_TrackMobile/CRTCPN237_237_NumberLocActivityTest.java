/*
 * Drives the number lookup screen with one typed number after another, clicking find each time and
 * checking the shown result. The inputs are an international Bengaluru number, a local Mysuru
 * number and an unknown code. Last comes input with no digits, which gives a toast instead of a
 * result.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CRTCPN237_237_NumberLocActivityTest {

    @Test
    public void findsTheCityOfATypedNumber() {
        CRTCPN237_237_NumberLocActivity activity = Robolectric.buildActivity(CRTCPN237_237_NumberLocActivity.class).setup().get();
        EditText number = activity.findViewById(R.id.numberInput);
        TextView result = activity.findViewById(R.id.resultText);

        // The country code and separators do not stop a match: "+91 80-2345 6789" resolves to code
        // 080.
        number.setText("+91 80-2345 6789");
        activity.findViewById(R.id.find).performClick();
        assertEquals("Bengaluru (080)", result.getText().toString());

        number.setText("0821 234567");
        activity.findViewById(R.id.find).performClick();
        assertEquals("Mysuru (0821)", result.getText().toString());

        // 0999 is not a known code, so the result text reports that no location was found.
        number.setText("0999 123456");
        activity.findViewById(R.id.find).performClick();
        assertEquals("Location not found", result.getText().toString());

        // Only a space and a dash, so there are no digits. The expected outcome is a toast, and
        // the result text from the previous lookup is not checked.
        number.setText(" - ");
        activity.findViewById(R.id.find).performClick();
        assertEquals("Enter a phone number", ShadowToast.getTextOfLatestToast());
    }
}
