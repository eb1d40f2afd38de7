/*
 * Wraps an inflated announcement-settings layout and looks up its header row, nine text fields,
 * the unknown-SMS switch, the language spinner and the pitch and save text buttons in one pass.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the announcement settings screen (crtcpn237_237_activity_settings_announce). */
public final class AnnounceSettingsBinding {
    public final LinearLayout rootView;
    public final SettingRowBinding header;
    public final EditText beforeText;
    public final EditText afterText;
    /**
     * A plain EditText, like delayText below; any number typed here stays text in this class, so
     * parsing and range checks fall to the code that reads it.
     */
    public final EditText repeatText;
    public final EditText delayText;
    public final EditText beforeSmsText;
    public final EditText afterSmsText;
    public final SwitchCompat unknownSmsSwitch;
    public final EditText unknownNameText;
    public final EditText batteryText;
    public final Spinner languageSpinner;
    public final TextView pitchButton;
    public final TextView saveButton;

    /**
     * Unlike the bindings that receive their views already found, this constructor does every
     * lookup itself, so rootView must be inflated already and non-null.
     */
    public AnnounceSettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The header view found here is handed to SettingRowBinding.bind, so the layout must
        // contain an element with id header.
        this.header = SettingRowBinding.bind(rootView.findViewById(R.id.header));
        this.beforeText = rootView.findViewById(R.id.beforeText);
        this.afterText = rootView.findViewById(R.id.afterText);
        this.repeatText = rootView.findViewById(R.id.repeatText);
        this.delayText = rootView.findViewById(R.id.delayText);
        this.beforeSmsText = rootView.findViewById(R.id.beforeSmsText);
        this.afterSmsText = rootView.findViewById(R.id.afterSmsText);
        this.unknownSmsSwitch = rootView.findViewById(R.id.unknownSmsSwitch);
        this.unknownNameText = rootView.findViewById(R.id.unknownNameText);
        this.batteryText = rootView.findViewById(R.id.batteryText);
        this.languageSpinner = rootView.findViewById(R.id.languageSpinner);
        // pitchButton and saveButton are TextViews, so they act only through click listeners that
        // the screen sets.
        this.pitchButton = rootView.findViewById(R.id.pitchButton);
        this.saveButton = rootView.findViewById(R.id.saveButton);
    }

    public static AnnounceSettingsBinding inflate(LayoutInflater inflater) {
        return new AnnounceSettingsBinding((LinearLayout) inflater.inflate(R.layout.crtcpn237_237_activity_settings_announce, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
