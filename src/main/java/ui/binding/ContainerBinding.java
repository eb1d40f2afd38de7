/*
 * Holds a single RelativeLayout as the root view, assigned once at construction.
 */
package ui.binding;

import android.widget.RelativeLayout;

public final class ContainerBinding {

    public final RelativeLayout rootView;


    public ContainerBinding(RelativeLayout rootView) {
        this.rootView = rootView;

    }
}
