/*
 * Tracks which chip ids are checked, in insertion order, under single- or multiple-selection
 * rules. check and uncheck only change the set and report whether they did. A caller such as
 * GroupCheckedListener then calls onCheckedStateChanged to tell the listener, so the two steps
 * must run in that order.
 */
package checkable;

import com.google.android.material.chip.Chip;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The checked state of a group of chips (material's CheckableGroup, whose own members are
 * private): single or multiple selection, optionally with one item always selected. A piece of a
 * bundled library that nothing in the app uses.
 */
public class CheckableGroup {
    /**
     * LinkedHashSet keeps ids in the order they were checked and ignores duplicates.
     */
    public final Set<Integer> checkedIds = new LinkedHashSet<>();
    public boolean singleSelection;
    /**
     * Read by GroupCheckedListener and passed to uncheck. uncheck itself looks only at its
     * parameter, not at this field.
     */
    public boolean selectionRequired;
    public CheckedStateListener listener;

    /** Told after the set of checked items changed. */
    public interface CheckedStateListener {
        default void onCheckedStateChanged(Set<Integer> checkedIds) {
        }
    }

    /** Marks item checked; false when it already was. */
    public boolean check(Chip item) {
        int id = item.getId();
        if (checkedIds.contains(id)) {
            return false;
        }
        if (singleSelection) {
            // In single mode, checking a new id first empties the set. For example, {3} followed
            // by check of 5 gives {5}.
            checkedIds.clear();
        }
        checkedIds.add(id);
        return true;
    }

    /** Marks item unchecked; false when it was not checked or is the last one a required selection keeps. */
    public boolean uncheck(Chip item, boolean selectionRequired) {
        int id = item.getId();
        // With selection required, unchecking the sole id 5 of {5} is refused, while unchecking 5
        // in {3, 5} succeeds and leaves {3}.
        if (!checkedIds.contains(id) || (selectionRequired && checkedIds.size() == 1)) {
            return false;
        }
        checkedIds.remove(id);
        return true;
    }

    public void onCheckedStateChanged() {
        if (listener != null) {
            // The listener receives the live set itself, not a copy, so it also sees later
            // changes.
            listener.onCheckedStateChanged(checkedIds);
        }
    }
}
