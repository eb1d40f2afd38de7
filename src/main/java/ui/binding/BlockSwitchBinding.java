/*
 * Binds an already-inflated switch row, holding the row and its SwitchCompat; nothing is inflated
 * here.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** The block list's master switch row (layout crtcpn237_237_block_switch). */
public final class BlockSwitchBinding {
    public final View root;
    public final SwitchCompat blockSwitch;

    public BlockSwitchBinding(View root, SwitchCompat blockSwitch) {
        this.root = root;
        this.blockSwitch = blockSwitch;
    }

    public static BlockSwitchBinding bind(View view) {
        // view must be non-null, since findViewById is called on it straight away.
        return new BlockSwitchBinding(view, view.findViewById(R.id.blockSwitch));
    }
}
