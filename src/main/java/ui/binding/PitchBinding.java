/*
 * Binds the pitch and speed screen's views once from a LinearLayout root: each seek bar is paired
 * with a text view for its value, and the header row goes through SettingRowBinding.bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the voice pitch and speed screen (crtcpn237_237_activity_pitch). */
public final class PitchBinding {
    public final LinearLayout rootView;
    public final SettingRowBinding header;
    public final SeekBar pitchBar;
    public final TextView pitchValue;
    public final SeekBar rateBar;
    public final TextView rateValue;

    public PitchBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.header = SettingRowBinding.bind(rootView.findViewById(R.id.header));
        this.pitchBar = rootView.findViewById(R.id.pitchBar);
        this.pitchValue = rootView.findViewById(R.id.pitchValue);
        this.rateBar = rootView.findViewById(R.id.rateBar);
        this.rateValue = rootView.findViewById(R.id.rateValue);
    }

    public static PitchBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root element to be a LinearLayout; any other root throws
        // ClassCastException here. The unattached view still has to be set as content by the
        // caller.
        return new PitchBinding((LinearLayout) inflater.inflate(R.layout.crtcpn237_237_activity_pitch, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
