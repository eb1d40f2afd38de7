/*
 * Span-size rule for the grid of background choices. For each position it asks the activity's
 * adapter for the view type, then makes type 0 fill the whole row and type 1 take one cell.
 */
package background;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_ChooseBg.CRTCPN237_237_AllChooseBgActivity;

public class BackgroundSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final CRTCPN237_237_AllChooseBgActivity activity;
    public final GridLayoutManager manager;

    public BackgroundSpanLookup(CRTCPN237_237_AllChooseBgActivity activity,
                                GridLayoutManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(final int position) {
        // View type 0 fills the whole row, view type 1 takes a single column
        switch (activity.adapter.getItemViewType(position)) {
            case 0:
                // The count is read from the manager on every call, so full-width rows stay
                // correct if the column count changes; with 3 columns, a type-0 item returns 3.
                return manager.getSpanCount();

            case 1:
                return 1;
        }
        return -1;
    }
}
