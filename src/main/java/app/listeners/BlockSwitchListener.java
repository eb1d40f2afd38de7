/*
 * Copies a change of the blocking switch onto the activity's bound switch, then stores the new
 * state under the "BlockContact" preference.
 */
package app.listeners;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Block.CRTCPN237_237_BlockAct;

import ua.PreferencesEditor;

public class BlockSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final CRTCPN237_237_BlockAct activity;

    public BlockSwitchListener(CRTCPN237_237_BlockAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SwitchCompat blockSwitch = activity.binding.switchLayout.blockSwitch;
        // If the change came from this same switch, setting the same value again leaves the switch
        // as it is.
        blockSwitch.setChecked(isChecked);

        PreferencesEditor preferencesEditor = activity.preferences;
        preferencesEditor.editor.putBoolean("BlockContact", isChecked);
        // commit writes synchronously, so the value is saved before this handler returns.
        preferencesEditor.editor.commit();
    }
}
