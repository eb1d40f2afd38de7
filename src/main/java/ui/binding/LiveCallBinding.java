/*
 * Wraps the inflated live caller themes layout and holds its header row, the theme grid and a
 * loading view; this class never toggles the loading view or fills the grid.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/** The live caller themes screen (crtcpn237_237_activity_live_call): header, theme grid, loading view. */
public final class LiveCallBinding {
    public final View rootView;
    public final SettingRowBinding header;
    public final RecyclerView recyclerView;
    public final View loadingView;

    public LiveCallBinding(View rootView) {
        this.rootView = rootView;
        this.header = SettingRowBinding.bind(rootView.findViewById(R.id.header));
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.loadingView = rootView.findViewById(R.id.loadingView);
    }

    public static LiveCallBinding inflate(LayoutInflater inflater) {
        // No cast is applied, so the layout's root may be any View; it is left without a parent
        // for the caller to attach.
        return new LiveCallBinding(inflater.inflate(R.layout.crtcpn237_237_activity_live_call, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
