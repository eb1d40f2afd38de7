/*
 * Inflates the hub layout and holds its two buttons, one for the caller-screen section and one for
 * location info, leaving all behaviour to the screen.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the main (hub) screen (layout crtcpn237_237_activity_init_main). */
public final class ActivityInitMainBinding {
    public final LinearLayout root;
    public final Button btnCallerScreen;
    public final Button btnLocationInfo;

    public ActivityInitMainBinding(LinearLayout root, Button btnCallerScreen, Button btnLocationInfo) {
        this.root = root;
        this.btnCallerScreen = btnCallerScreen;
        this.btnLocationInfo = btnLocationInfo;
    }

    public static ActivityInitMainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.crtcpn237_237_activity_init_main, null, false);
        // The root must be a LinearLayout for the cast, and both ids must name Button views or the
        // assignment throws ClassCastException.
        return new ActivityInitMainBinding((LinearLayout) view, view.findViewById(R.id.btnCallerScreen), view.findViewById(R.id.btnLocationInfo));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
