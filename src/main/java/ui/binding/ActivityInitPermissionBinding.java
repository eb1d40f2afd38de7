/*
 * Inflates the permission layout and holds its root and its single allow button; the binding sets
 * no listeners of its own.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the permission screen (layout crtcpn237_237_activity_init_permission). */
public final class ActivityInitPermissionBinding {
    public final LinearLayout root;
    public final Button btnAllow;

    public ActivityInitPermissionBinding(LinearLayout root, Button btnAllow) {
        this.root = root;
        this.btnAllow = btnAllow;
    }

    public static ActivityInitPermissionBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.crtcpn237_237_activity_init_permission, null, false);
        // No parent is passed, so the root stays detached until the caller attaches getRoot().
        return new ActivityInitPermissionBinding((LinearLayout) view, view.findViewById(R.id.btnAllow));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
