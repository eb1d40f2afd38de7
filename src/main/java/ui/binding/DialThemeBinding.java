/*
 * Wraps the inflated dial pad theme layout: the header, a border switch with its row of colours, a
 * fill switch with its colours, the shape list and the background colours.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the dial pad theme editor (crtcpn237_237_activity_dialpad). */
public final class DialThemeBinding {
    public final LinearLayout rootView;
    public final SettingRowBinding header;
    public final SwitchCompat borderSwitch;
    /**
     * Only the container is held; the colour swatches inside it are not looked up here, so the
     * screen must walk its children itself.
     */
    public final LinearLayout borderColors;
    /**
     * Nothing here enables or disables fillColors when this switch changes; the screen links the
     * two.
     */
    public final SwitchCompat fillSwitch;
    public final LinearLayout fillColors;
    public final LinearLayout shapeList;
    public final LinearLayout bgColors;

    public DialThemeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.header = SettingRowBinding.bind(rootView.findViewById(R.id.header));
        this.borderSwitch = rootView.findViewById(R.id.borderSwitch);
        this.borderColors = rootView.findViewById(R.id.borderColors);
        this.fillSwitch = rootView.findViewById(R.id.fillSwitch);
        this.fillColors = rootView.findViewById(R.id.fillColors);
        this.shapeList = rootView.findViewById(R.id.shapeList);
        this.bgColors = rootView.findViewById(R.id.bgColors);
    }

    public static DialThemeBinding inflate(LayoutInflater inflater) {
        return new DialThemeBinding((LinearLayout) inflater.inflate(R.layout.crtcpn237_237_activity_dialpad, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
