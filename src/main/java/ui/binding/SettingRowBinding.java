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
     * root is the second RelativeLayout argument (the view with id back), not the first. icon and
     * trailingIcon come from crpdone and delete in that order.
     */
    public SettingRowBinding(RelativeLayout rootView, RelativeLayout root, ImageView icon, ImageView trailingIcon, RelativeLayout option, TextView subtitle, SwitchCompat toggle, TextView title, View divider) {
        this.root = root;
        this.icon = icon;
        this.trailingIcon = trailingIcon;
        this.title = title;
        this.toggle = toggle;
        this.subtitle = subtitle;
        this.divider = divider;

    }


    // Looks up every child view by id; fails with the resource name of the first one missing.
    public static SettingRowBinding bind(View view){
        // Starting id at the first id means the error names back when even the first lookup fails.
        int id = R.id.back;
        // Each lookup assumes the view with that id has the stated type. A different widget type
        // throws ClassCastException instead of the missing-view error.
        RelativeLayout root = view.findViewById(R.id.back);
        if (root != null) {
            id = R.id.crpdone;
            ImageView icon = view.findViewById(R.id.crpdone);
            if (icon != null) {
                id = R.id.delete;
                ImageView trailingIcon = view.findViewById(R.id.delete);
                if (trailingIcon != null) {
                    id = R.id.hd;
                    RelativeLayout option = view.findViewById(R.id.hd);
                    if (option != null) {
                        id = R.id.subtitle;
                        TextView subtitle = view.findViewById(R.id.subtitle);
                        if (subtitle != null) {
                            id = R.id.switchCom;
                            SwitchCompat toggle = view.findViewById(R.id.switchCom);
                            if (toggle != null) {
                                id = R.id.title;
                                TextView title = view.findViewById(R.id.title);
                                if (title != null) {
                                    id = R.id.view;
                                    View divider = view.findViewById(R.id.view);
                                    if (divider != null) {
                                        // The view found by back becomes root, crpdone becomes
                                        // icon and delete becomes trailingIcon. The outer view
                                        // itself must be a RelativeLayout or this cast throws.
                                        return new SettingRowBinding((RelativeLayout) view, root, icon, trailingIcon, option, subtitle, toggle, title, divider);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


}
