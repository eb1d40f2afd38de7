/*
 * Wraps the inflated contacts layout, whose root is a RelativeLayout, and holds its header row,
 * the contact list and the text view txt.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the contacts screen (crtcpn237_237_activity_contact). */
public final class ContactListBinding {
    public final RelativeLayout rootView;
    public final SettingRowBinding header;
    public final RecyclerView contactList;
    public final TextView txt;

    /**
     * All lookups happen here, so rootView must be inflated already and contain a header element
     * for SettingRowBinding.bind.
     */
    public ContactListBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.header = SettingRowBinding.bind(rootView.findViewById(R.id.header));
        this.contactList = rootView.findViewById(R.id.contactList);
        // Kept beside the list; this class never shows or hides it.
        this.txt = rootView.findViewById(R.id.txt);
    }

    public static ContactListBinding inflate(LayoutInflater inflater) {
        return new ContactListBinding((RelativeLayout) inflater.inflate(R.layout.crtcpn237_237_activity_contact, null, false));
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
