/*
 * Passes a chip's checked change on to its CheckableGroup.
 */
package checkable;

import com.google.android.material.chip.Chip;

/**
 * A group's listener on one of its chips: checking or unchecking the chip updates the group, which
 * then tells its own listener. A piece of a bundled library that nothing in the app uses.
 */
public class GroupCheckedListener implements CheckableItem.CheckedListener<Chip> {
    public final CheckableGroup group;

    public GroupCheckedListener(CheckableGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(Chip chip, boolean isChecked) {
        // onCheckedStateChanged fires only when check or uncheck reports a change, so re-checking
        // a checked chip or a refused last required uncheck stays silent.
        if (isChecked ? group.check(chip) : group.uncheck(chip, group.selectionRequired)) {
            group.onCheckedStateChanged();
        }
    }
}
