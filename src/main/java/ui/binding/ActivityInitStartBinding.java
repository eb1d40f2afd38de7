/*
 * Inflates the start layout and holds its root and its single start button for the screen to wire
 * up.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the start screen (layout crtcpn237_237_activity_init_start). */
public final class ActivityInitStartBinding {
    public final LinearLayout root;
    public final Button btnStart;

    public ActivityInitStartBinding(LinearLayout root, Button btnStart) {
        this.root = root;
        this.btnStart = btnStart;
    }

    public static ActivityInitStartBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.crtcpn237_237_activity_init_start, null, false);
        // The cast needs a LinearLayout root, and btnStart must name a Button view.
        return new ActivityInitStartBinding((LinearLayout) view, view.findViewById(R.id.btnStart));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
