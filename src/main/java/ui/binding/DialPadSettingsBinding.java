/*
 * Wraps the inflated dial pad settings layout and holds its header row and two switches, one for
 * the dial tone and one for vibration.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the dial pad settings screen (crtcpn237_237_activity_dial_pad_set). */
public final class DialPadSettingsBinding {
    public final LinearLayout rootView;
    public final SettingRowBinding header;
    public final SwitchCompat dialToneSwitch;
    public final SwitchCompat vibrateSwitch;

    public DialPadSettingsBinding(LinearLayout rootView) {
        // Lookups run once here; the switches' checked states are neither read nor set by this
        // class.
        this.rootView = rootView;
        this.header = SettingRowBinding.bind(rootView.findViewById(R.id.header));
        this.dialToneSwitch = rootView.findViewById(R.id.dialToneSwitch);
        this.vibrateSwitch = rootView.findViewById(R.id.vibrateSwitch);
    }

    public static DialPadSettingsBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a LinearLayout.
        return new DialPadSettingsBinding((LinearLayout) inflater.inflate(R.layout.crtcpn237_237_activity_dial_pad_set, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
