/*
 * Call manager screen. onCreate reads the system vibrate_when_ringing value into vibrateState,
 * shows it on the switch and hands switch changes to RingVibrateListener. When the write-settings
 * screen returns with request 1001, onActivityResult either copies the switch state into the app
 * preferences and the system setting, or quietly puts the switch back. In both cases vibrateState
 * is then read again from the system.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import app.settings.RingVibrateListener;
import ua.PreferencesEditor;

/**
 * Call manager: the "vibrate when ringing" switch. It shows the system value; turning it writes
 * the system value once the app may write settings, and asks for that grant (1001) otherwise.
 */
public class CRTCPN237_237_ManagerAct extends AppCompatActivity {
    /**
     * Obtained from PreferencesEditor; the switch state is mirrored into it under the same key
     * name as the system setting.
     */
    public SharedPreferences.Editor editor;
    /**
     * The system value as last read; when the grant is refused, the switch is put back to this
     * value.
     */
    public int vibrateState;
    public SwitchCompat vibrateSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_manager);

        editor = new PreferencesEditor(this).editor;
        // 1 = the phone vibrates while ringing, 0 = it does not.
        vibrateState = Settings.System.getInt(getContentResolver(), "vibrate_when_ringing", 0);

        vibrateSwitch = findViewById(R.id.vibrateSwitch);
        vibrateSwitch.setChecked(vibrateState == 1);
        vibrateSwitch.setOnCheckedChangeListener(new RingVibrateListener(this));

        // The on-screen back button takes the same path as the system back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    // Back from the write-settings screen: with the grant the switch's state is written now,
    // without it the switch goes back to the system value.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (Settings.System.canWrite(this)) {
                editor.putBoolean("vibrate_when_ringing", vibrateSwitch.isChecked());
                // commit writes synchronously before the system setting is changed on the next
                // line.
                editor.commit();
                Settings.System.putInt(getContentResolver(), "vibrate_when_ringing", vibrateSwitch.isChecked() ? 1 : 0);
            } else {
                // The listener is removed before setChecked and attached again afterwards, so
                // putting the switch back does not reach RingVibrateListener.
                vibrateSwitch.setOnCheckedChangeListener(null);
                vibrateSwitch.setChecked(vibrateState == 1);
                vibrateSwitch.setOnCheckedChangeListener(new RingVibrateListener(this));
            }
            // Reading the value again after either branch keeps vibrateState equal to the system
            // value, whether it was just written or left unchanged.
            vibrateState = Settings.System.getInt(getContentResolver(), "vibrate_when_ringing", 0);
        }
    }
}
