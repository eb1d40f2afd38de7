/*
 * Keeps the ChipGroup that a CheckableGroup checked-state listener is attached to.
 */
package app.chip;

import com.google.android.material.chip.ChipGroup;

import checkable.CheckableGroup;

public class ChipGroupListener implements CheckableGroup.CheckedStateListener {
    public final ChipGroup chipGroup;

    public ChipGroupListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

}
