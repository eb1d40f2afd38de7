package values;

/**
 * A value handed to a formatter part (formatter.FormatPart). A piece of a bundled library that
 * nothing in the app uses; it carries no members of its own.
 */
public interface FormatValue {
}
