/*
 * Inflates the ongoing-call layout and holds the contact picture, name, number, status and timer
 * views that the call screen fills in.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the ongoing-call screen (layout crtcpn237_237_activity_call_incoming). */
public final class ActivityCallIncomingBinding {
    public final LinearLayout root;
    public final ImageView contactImage;
    public final TextView nameText;
    public final TextView numberText;
    public final TextView statusText;
    public final TextView callTimer;

    public ActivityCallIncomingBinding(LinearLayout root, ImageView contactImage, TextView nameText, TextView numberText, TextView statusText, TextView callTimer) {
        this.root = root;
        this.contactImage = contactImage;
        this.nameText = nameText;
        this.numberText = numberText;
        this.statusText = statusText;
        this.callTimer = callTimer;
    }

    public static ActivityCallIncomingBinding inflate(LayoutInflater inflater) {
        // The layout's root element must be a LinearLayout for the cast below.
        View view = inflater.inflate(R.layout.crtcpn237_237_activity_call_incoming, null, false);
        // Each findViewById result is cast to its field's type on assignment, so an id that names
        // another kind of view throws ClassCastException here, while an absent id gives null.
        return new ActivityCallIncomingBinding((LinearLayout) view, view.findViewById(R.id.contactImage),
                view.findViewById(R.id.nameText), view.findViewById(R.id.numberText),
                view.findViewById(R.id.statusText), view.findViewById(R.id.callTimer));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
