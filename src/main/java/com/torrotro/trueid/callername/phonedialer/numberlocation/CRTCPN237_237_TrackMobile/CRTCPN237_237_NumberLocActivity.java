/*
 * Number-location screen. The find button calls findLocation, which tidies the typed number and
 * rewrites a +91 prefix to a leading 0. It then scans every STD code from the shared reader and
 * keeps the longest code that the number starts with. The result is shown as "City (code)", or as
 * the not-found string.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import app.location.NumberLocBackListener;
import contacts.ContactItem;

/** The number-location screen: the city of a typed number, by the longest STD code it starts with. */
public class CRTCPN237_237_NumberLocActivity extends AppCompatActivity {
    public EditText numberInput;
    public TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_number_loc);
        findViewById(R.id.back).setOnClickListener(new NumberLocBackListener(this));
        numberInput = findViewById(R.id.numberInput);
        resultText = findViewById(R.id.resultText);
        findViewById(R.id.find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findLocation();
            }
        });
    }

    public void findLocation() {
        // Only spaces and hyphens are removed; brackets or other characters stay in place and can
        // stop any code from matching.
        String number = numberInput.getText().toString().replace(" ", "").replace("-", "");
        if (number.isEmpty()) {
            Toast.makeText(this, R.string.crtcpn237_237_enter_number, Toast.LENGTH_SHORT).show();
            return;
        }
        if (number.startsWith("+91")) {
            // "+911123456789" becomes "01123456789", so it can match codes written with the
            // leading 0.
            number = "0" + number.substring(3);
        }
        ContactItem best = null;
        // The raw file is read again on every click.
        for (ContactItem code : CRTCPN237_237_StdCodeActivity.readStdCodes(this)) {
            // The strict > keeps the first of several codes of equal length. With codes "01" and
            // "011", the number "01123456789" matches both, and "011" wins because it is longer.
            if (number.startsWith(code.number) && (best == null || code.number.length() > best.number.length())) {
                best = code;
            }
        }
        if (best == null) {
            resultText.setText(R.string.crtcpn237_237_location_not_found);
        } else {
            resultText.setText(best.name + " (" + best.number + ")");
        }
    }
}
