package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

public final class SettingRowBinding  {
    public final RelativeLayout root;
    public final ImageView icon;
    public final ImageView trailingIcon;
    public final TextView subtitle;
    public final SwitchCompat toggle;
    public final TextView title;
    public final View divider;


    /**
     * root is the second RelativeLayout argument (rootView2), not the first. icon and trailingIcon
     * come from back and crpdone in that order.
     */
    public SettingRowBinding(RelativeLayout rootView, RelativeLayout rootView2, ImageView back, ImageView crpdone, RelativeLayout checkboxOption, TextView checkboxSubtitle, SwitchCompat checkboxSwitch, TextView checkboxTitle, View checkboxViewDivider) {
        this.root = rootView2;
        this.icon = back;
        this.trailingIcon = crpdone;
        this.title = checkboxTitle;
        this.toggle = checkboxSwitch;
        this.subtitle = checkboxSubtitle;
        this.divider = checkboxViewDivider;

    }


    // Looks up every child view by id; fails with the resource name of the first one missing.
    public static SettingRowBinding bind(View view){
        // Starting i at the first id means the error names back when even the first lookup fails.
        int i = R.id.back;
        // Each cast assumes the view with that id has the stated type. A different widget type
        // throws ClassCastException instead of the missing-view error.
        RelativeLayout checkboxRoot = (RelativeLayout) view.findViewById(R.id.back);
        if (checkboxRoot != null) {
            i = R.id.crpdone;
            ImageView checkBoxIcon = (ImageView) view.findViewById(R.id.crpdone);
            if (checkBoxIcon != null) {
                i = R.id.delete;
                ImageView checkboxIndicatorIcon = (ImageView) view.findViewById(R.id.delete);
                if (checkboxIndicatorIcon != null) {
                    i = R.id.hd;
                    RelativeLayout checkboxOption = (RelativeLayout) view.findViewById(R.id.hd);
                    if (checkboxOption != null) {
                        i = R.id.subtitle;
                        TextView checkboxSubtitle = (TextView) view.findViewById(R.id.subtitle);
                        if (checkboxSubtitle != null) {
                            i = R.id.switchCom;
                            SwitchCompat checkboxSwitch = (SwitchCompat) view.findViewById(R.id.switchCom);
                            if (checkboxSwitch != null) {
                                i = R.id.title;
                                TextView checkboxTitle = (TextView) view.findViewById(R.id.title);
                                if (checkboxTitle != null) {
                                    i = R.id.view;
                                    View checkboxViewDivider = view.findViewById(R.id.view);
                                    if (checkboxViewDivider != null) {
                                        // The view found by back becomes root, crpdone becomes
                                        // icon and delete becomes trailingIcon. The outer view
                                        // itself must be a RelativeLayout or this cast throws.
                                        return new SettingRowBinding((RelativeLayout) view, checkboxRoot, checkBoxIcon, checkboxIndicatorIcon, checkboxOption, checkboxSubtitle, checkboxSwitch, checkboxTitle, checkboxViewDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. It throws instead of returning null, so
        // callers never get a partly bound row.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


}
