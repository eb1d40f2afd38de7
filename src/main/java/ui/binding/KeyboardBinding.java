/*
 * Looks up every view of the dial pad in one constructor pass over an already-inflated root, so
 * the screen gets each key and button as a field without repeated findViewById calls.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/**
 * The dial pad screen's views (layout crtcpn237_237_activity_keyboard): the header (an include
 * of crtcpn237_237_dial_header with id header), the background image bg, the number field etnum,
 * the keys one … nine, star, zero, hash, the buttons call, close (backspace), conttt (contacts)
 * and dialtheme (theme), the contact list rvkey and its empty text txt.
 */
public final class KeyboardBinding {
    /**
     * Kept as a plain View, so unlike the LinearLayout bindings no cast is made and the layout's
     * root may be any view type.
     */
    public final View rootView;
    public final SettingRowBinding header;
    public final ImageView bg;
    public final EditText etnum;
    public final RecyclerView rvkey;
    /**
     * Only View methods such as setVisibility are available on it without a cast.
     */
    public final View txt;
    public final View call, close, conttt, dialtheme;
    /**
     * Each key is a separate field, so adding or removing a key needs both a field here and a
     * lookup line in the constructor.
     */
    public final View one, two, three, four, five, six, seven, eight, nine, star, zero, hash;

    /**
     * rootView must be non-null and already inflated; all twenty-one lookups run here, and an
     * absent id leaves its field null.
     */
    public KeyboardBinding(View rootView) {
        this.rootView = rootView;
        this.header = SettingRowBinding.bind(rootView.findViewById(R.id.header));
        // bg must be an ImageView and etnum an EditText, or the implicit cast on assignment throws
        // ClassCastException.
        this.bg = rootView.findViewById(R.id.bg);
        this.etnum = rootView.findViewById(R.id.etnum);
        this.rvkey = rootView.findViewById(R.id.rvkey);
        this.txt = rootView.findViewById(R.id.txt);
        this.call = rootView.findViewById(R.id.call);
        this.close = rootView.findViewById(R.id.close);
        this.conttt = rootView.findViewById(R.id.conttt);
        this.dialtheme = rootView.findViewById(R.id.dialtheme);
        this.one = rootView.findViewById(R.id.one);
        this.two = rootView.findViewById(R.id.two);
        this.three = rootView.findViewById(R.id.three);
        this.four = rootView.findViewById(R.id.four);
        this.five = rootView.findViewById(R.id.five);
        this.six = rootView.findViewById(R.id.six);
        this.seven = rootView.findViewById(R.id.seven);
        this.eight = rootView.findViewById(R.id.eight);
        this.nine = rootView.findViewById(R.id.nine);
        this.star = rootView.findViewById(R.id.star);
        this.zero = rootView.findViewById(R.id.zero);
        this.hash = rootView.findViewById(R.id.hash);
    }

    public static KeyboardBinding inflate(LayoutInflater inflater) {
        return new KeyboardBinding(inflater.inflate(R.layout.crtcpn237_237_activity_keyboard, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
