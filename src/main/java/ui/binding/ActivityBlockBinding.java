/*
 * Inflates the block-list layout once and keeps its back button, master switch row, list and add
 * button as fields, so the screen never looks them up again.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** Views of the block-list screen (layout crtcpn237_237_activity_block). */
public final class ActivityBlockBinding {
    public final LinearLayout root;
    public final View back;
    public final BlockSwitchBinding switchLayout;
    public final RecyclerView recyclerView;
    public final View add;

    public ActivityBlockBinding(LinearLayout root, View back, BlockSwitchBinding switchLayout, RecyclerView recyclerView, View add) {
        this.root = root;
        this.back = back;
        this.switchLayout = switchLayout;
        this.recyclerView = recyclerView;
        this.add = add;
    }

    public static ActivityBlockBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the view stays detached until the caller places getRoot(), for
        // example with setContentView.
        View view = inflater.inflate(R.layout.crtcpn237_237_activity_block, null, false);
        // The switch row must exist because bind searches inside it at once; other missing ids
        // just leave null fields.
        return new ActivityBlockBinding((LinearLayout) view, view.findViewById(R.id.back),
                BlockSwitchBinding.bind(view.findViewById(R.id.switchLayout)),
                view.findViewById(R.id.recyclerView), view.findViewById(R.id.add));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
