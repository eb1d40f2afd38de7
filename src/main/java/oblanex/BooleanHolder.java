package oblanex;

/** A mutable data holder for a single boolean value. */
public final class BooleanHolder {
    /**
     * Public, mutable and unsynchronized, so concurrent writers need ordering from outside.
     */
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
