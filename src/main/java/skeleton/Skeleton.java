package skeleton;

/**
 * The five-part layout that a formatter definition describes (formatter.FormatterDefinition). A
 * piece of a bundled library that nothing in the app uses; it carries no members of its own.
 */
public interface Skeleton<A, B, C, D, E> {
}
