/*
 * Inflates the premium layout and holds its two buttons, proceed and continue, as typed fields;
 * what each does is decided by the screen that uses this binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the premium screen (layout crtcpn237_237_activity_init_premium). */
public final class ActivityInitPremiumBinding {
    public final LinearLayout root;
    public final Button btnProceed;
    public final Button btnContinue;

    public ActivityInitPremiumBinding(LinearLayout root, Button btnProceed, Button btnContinue) {
        this.root = root;
        this.btnProceed = btnProceed;
        this.btnContinue = btnContinue;
    }

    public static ActivityInitPremiumBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.crtcpn237_237_activity_init_premium, null, false);
        // Both ids must name Button views in this layout; another view type makes the implicit
        // cast throw.
        return new ActivityInitPremiumBinding((LinearLayout) view, view.findViewById(R.id.btnProceed), view.findViewById(R.id.btnContinue));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
