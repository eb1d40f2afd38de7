/*
 * Keeps final references to a list screen's root layout, a nested header row binding, two frames,
 * a RecyclerView and a title.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {

    public final RelativeLayout rootView;
    public final FrameLayout frame;
    public final SettingRowBinding header;
    public final FrameLayout footer;
    public final RecyclerView list;
    public final TextView title;


    /**
     * frame and footer take listLayout and listLayout2 in that order; both are FrameLayout, so a
     * swapped call still compiles and crosses the two fields.
     */
    public ListScreenBinding(RelativeLayout rootView, FrameLayout listLayout, SettingRowBinding headerRow, FrameLayout listLayout2, RecyclerView recyclerView, TextView screenTitle) {
        this.rootView = rootView;
        this.frame = listLayout;
        this.header = headerRow;
        this.footer = listLayout2;
        this.list = recyclerView;
        this.title = screenTitle;

    }

}
