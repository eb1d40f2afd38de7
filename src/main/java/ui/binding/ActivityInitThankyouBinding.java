/*
 * Inflates the thank-you layout and holds its start and exit buttons; this class only finds the
 * views and leaves their actions to the screen.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the thank-you screen (layout crtcpn237_237_activity_init_thankyou). */
public final class ActivityInitThankyouBinding {
    public final LinearLayout root;
    public final Button btnStart;
    public final Button btnExit;

    public ActivityInitThankyouBinding(LinearLayout root, Button btnStart, Button btnExit) {
        this.root = root;
        this.btnStart = btnStart;
        this.btnExit = btnExit;
    }

    public static ActivityInitThankyouBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.crtcpn237_237_activity_init_thankyou, null, false);
        // Both buttons are looked up once here; an absent id leaves its field null.
        return new ActivityInitThankyouBinding((LinearLayout) view, view.findViewById(R.id.btnStart), view.findViewById(R.id.btnExit));
    }

    /**
     * The view to attach, for example with setContentView, since inflate leaves it without a
     * parent.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
