/*
 * Inflates the skip layout and holds its root and its one continue button.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the skip screen (layout crtcpn237_237_activity_init_skip). */
public final class ActivityInitSkipBinding {
    public final LinearLayout root;
    /**
     * Null if the layout has no view with id btnContinue.
     */
    public final Button btnContinue;

    public ActivityInitSkipBinding(LinearLayout root, Button btnContinue) {
        this.root = root;
        this.btnContinue = btnContinue;
    }

    public static ActivityInitSkipBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.crtcpn237_237_activity_init_skip, null, false);
        // The layout's root must be a LinearLayout and btnContinue a Button, or the casts throw
        // ClassCastException.
        return new ActivityInitSkipBinding((LinearLayout) view, view.findViewById(R.id.btnContinue));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
