/*
 * Inflates the add-to-block-list layout and holds its back and save buttons and the name and
 * number fields, giving the screen typed access to each.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the add-to-block-list screen (layout crtcpn237_237_activity_create_block). */
public final class ActivityCreateBlockBinding {
    public final LinearLayout root;
    public final View back;
    /**
     * These fields hold the live EditText views, so their text is whatever the user has typed at
     * the moment it is read.
     */
    public final EditText nameInput;
    public final EditText numberInput;
    public final View save;

    public ActivityCreateBlockBinding(LinearLayout root, View back, EditText nameInput, EditText numberInput, View save) {
        this.root = root;
        this.back = back;
        this.nameInput = nameInput;
        this.numberInput = numberInput;
        this.save = save;
    }

    public static ActivityCreateBlockBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.crtcpn237_237_activity_create_block, null, false);
        // Views are looked up once here; a missing id leaves its field null for the life of the
        // binding.
        return new ActivityCreateBlockBinding((LinearLayout) view, view.findViewById(R.id.back),
                view.findViewById(R.id.nameInput), view.findViewById(R.id.numberInput),
                view.findViewById(R.id.save));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
