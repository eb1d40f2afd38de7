package formatter;

import values.FormatValue;

/**
 * Formatting part of a formatter definition
 */
public interface FormatPart {
    /**
     * Implementations write into the given buffer instead of returning a new string.
     */
    int appendValue(int size, FormatValue value, StringBuilder buffer);
}
