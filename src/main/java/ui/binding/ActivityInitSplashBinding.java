/*
 * Inflates the splash layout and holds the countdown text and continue button; the binding itself
 * counts nothing and changes no text.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the splash screen (layout crtcpn237_237_activity_init_splash). */
public final class ActivityInitSplashBinding {
    public final LinearLayout root;
    /**
     * Shows only what the screen writes into it; until then its text comes from the layout.
     */
    public final TextView countdownText;
    public final Button continueButton;

    public ActivityInitSplashBinding(LinearLayout root, TextView countdownText, Button continueButton) {
        this.root = root;
        this.countdownText = countdownText;
        this.continueButton = continueButton;
    }

    public static ActivityInitSplashBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.crtcpn237_237_activity_init_splash, null, false);
        // No parent is passed, so the root stays detached until the caller attaches it.
        return new ActivityInitSplashBinding((LinearLayout) view, view.findViewById(R.id.countdownText), view.findViewById(R.id.continueButton));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
