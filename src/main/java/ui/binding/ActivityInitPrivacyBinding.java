/*
 * Inflates the privacy-policy layout and holds the agreement check box, the policy link text and
 * the agree button.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the privacy-policy screen (layout crtcpn237_237_activity_init_privacy). */
public final class ActivityInitPrivacyBinding {
    public final LinearLayout root;
    /**
     * Nothing here ties btnAgree to this box's checked state; any such rule lives in the screen.
     */
    public final CheckBox agreeCheckBox;
    /**
     * A plain TextView; it opens nothing unless the screen gives it a listener or link behaviour.
     */
    public final TextView privacyPolicyLink;
    public final Button btnAgree;

    public ActivityInitPrivacyBinding(LinearLayout root, CheckBox agreeCheckBox, TextView privacyPolicyLink, Button btnAgree) {
        this.root = root;
        this.agreeCheckBox = agreeCheckBox;
        this.privacyPolicyLink = privacyPolicyLink;
        this.btnAgree = btnAgree;
    }

    public static ActivityInitPrivacyBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.crtcpn237_237_activity_init_privacy, null, false);
        // The root must be a LinearLayout for the cast.
        return new ActivityInitPrivacyBinding((LinearLayout) view, view.findViewById(R.id.agreeCheckBox), view.findViewById(R.id.privacyPolicyLink), view.findViewById(R.id.btnAgree));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
