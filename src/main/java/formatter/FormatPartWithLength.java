package formatter;

/**
 * Formatting part with length information
 */
public interface FormatPartWithLength extends FormatPart {
    /**
     * Adds a length to a part; lengthPartAt returns this type.
     */
    int length();
}
