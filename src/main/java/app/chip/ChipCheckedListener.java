/*
 * Replaces a chip's checked-change handling so that its group's checked state is updated first and
 * the chip's own listener runs after. Both listeners are read from the chip by name through
 * CheckableItem.field. The group is told about a change only when check or uncheck reports one.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import checkable.CheckableGroup;
import checkable.CheckableItem;
import checkable.GroupCheckedListener;

public class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    /**
     * The group is updated before the chip's own listener is called. A false result from check or uncheck means nothing
     * changed, so no group notification is sent.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Chip current = this.chip;
        // A chip outside any group has no internal listener, so the group step is skipped and only
        // the user listener is forwarded.
        CheckableItem.CheckedListener<Chip> internalListener = CheckableItem.field(current, "onCheckedChangeListenerInternal");
        if (internalListener != null) {
            // The internal listener is assumed to be a GroupCheckedListener; it carries the group
            // to update.
            GroupCheckedListener groupListener = (GroupCheckedListener) internalListener;
            if (isChecked) {
                if (groupListener.group.check(current)) {
                    groupListener.group.onCheckedStateChanged();
                }
            } else {
                CheckableGroup group = groupListener.group;
                // The group's selectionRequired flag is passed into uncheck along with the chip.
                if (group.uncheck(current, group.selectionRequired)) {
                    groupListener.group.onCheckedStateChanged();
                }
            }
        }

        if (CheckableItem.field(this.chip, "onCheckedChangeListener") != null) {
            // The user listener receives the same view and state the chip reported.
            CheckableItem.<CompoundButton.OnCheckedChangeListener>field(this.chip, "onCheckedChangeListener").onCheckedChanged(buttonView, isChecked);
        }

    }
}
