/*
 * Adds to a formatter set a limit, fixed-width and repeating flags, a skeleton and length-aware
 * parts by index.
 */
package formatter;

import skeleton.Skeleton;

/** Formatter definition
 */
public interface FormatterDefinition extends FormatterSet {
    Integer getLimit();

    boolean isFixedWidth();

    boolean isRepeating();

    Skeleton<?, ?, ?, ?, ?> getSkeleton();

    FormatPartWithLength lengthPartAt(int index);
}
