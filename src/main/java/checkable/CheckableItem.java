/*
 * Holder of a listener type and a reflection helper; the private constructor keeps it from being
 * instantiated.
 */
package checkable;

import com.google.android.material.internal.MaterialCheckable;

import java.lang.reflect.Field;

/**
 * A checkable item of a CheckableGroup (material's MaterialCheckable), with a reader for the
 * listeners that material's Chip keeps in private fields. A piece of a bundled library that
 * nothing in the app uses.
 */
public final class CheckableItem {
    private CheckableItem() {
    }

    /** Told when an item's checked state changes. */
    public interface CheckedListener<C> extends MaterialCheckable.OnCheckedChangeListener<C> {
    }

    /** The value of the named field of owner or of one of its superclasses, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        // Walks from the runtime class up through each superclass, so a field declared higher up
        // is found. The first class that declares the name wins.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                // setAccessible lets private fields be read.
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // An access failure ends the search with null instead of trying superclasses.
                // Because the cast is unchecked, a wrong T surfaces as a ClassCastException at the
                // caller.
                return null;
            }
        }
        return null;
    }
}
