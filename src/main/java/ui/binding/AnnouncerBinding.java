/*
 * Wraps an inflated announcer layout and looks up its header row, the call label, nine on/off
 * switches for call, shake, silent, vibration, volume and SMS options, and the settings text
 * button.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the announcer screen (crtcpn237_237_activity_announcer). */
public final class AnnouncerBinding {
    public final LinearLayout rootView;
    public final SettingRowBinding header;
    public final TextView callLabel;
    public final SwitchCompat callSwitch;
    public final SwitchCompat callReceivedSwitch;
    public final SwitchCompat shakeSwitch;
    public final SwitchCompat silentSwitch;
    public final SwitchCompat vibrationSwitch;
    public final SwitchCompat volumeLowerSwitch;
    public final SwitchCompat smsSwitch;
    public final SwitchCompat smsContentSwitch;
    public final SwitchCompat smsDetailSwitch;
    public final TextView settingsButton;

    /**
     * Every lookup happens here at construction; the switches are only found, never read or set,
     * so their states come from the layout until the screen changes them.
     */
    public AnnouncerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.header = SettingRowBinding.bind(rootView.findViewById(R.id.header));
        this.callLabel = rootView.findViewById(R.id.callLabel);
        // Each switch field must match a SwitchCompat in the layout; a different view type throws
        // ClassCastException on this assignment.
        this.callSwitch = rootView.findViewById(R.id.callSwitch);
        this.callReceivedSwitch = rootView.findViewById(R.id.callReceivedSwitch);
        this.shakeSwitch = rootView.findViewById(R.id.shakeSwitch);
        this.silentSwitch = rootView.findViewById(R.id.silentSwitch);
        this.vibrationSwitch = rootView.findViewById(R.id.vibrationSwitch);
        this.volumeLowerSwitch = rootView.findViewById(R.id.volumeLowerSwitch);
        this.smsSwitch = rootView.findViewById(R.id.smsSwitch);
        this.smsContentSwitch = rootView.findViewById(R.id.smsContentSwitch);
        this.smsDetailSwitch = rootView.findViewById(R.id.smsDetailSwitch);
        // A TextView used as a button; nothing here gives it a click action.
        this.settingsButton = rootView.findViewById(R.id.settingsButton);
    }

    public static AnnouncerBinding inflate(LayoutInflater inflater) {
        // The inflated root must be a LinearLayout for this cast.
        return new AnnouncerBinding((LinearLayout) inflater.inflate(R.layout.crtcpn237_237_activity_announcer, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
