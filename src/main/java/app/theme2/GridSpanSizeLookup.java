/*
 * Sets span sizes for the three-column theme grid built in ThemeListLoadCallback. View type 0
 * fills a whole row and view type 1 takes one column.
 */
package app.theme2;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanSizeLookup
        extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager layoutManager;
    public final ThemeListLoadCallback owner;

    public GridSpanSizeLookup(ThemeListLoadCallback owner, GridLayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // Reads the adapter through the owner's activity on every call, so activity.adapter must
        // be set before the layout runs.
        switch (owner.activity.adapter.getItemViewType(position)) {
            case 0:
                return layoutManager.getSpanCount();
            case 1:
                return 1;
        }
        // Any view type other than 0 or 1 reaches this line.
        return -1;
    }
}
