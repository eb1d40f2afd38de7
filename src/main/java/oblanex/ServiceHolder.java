package oblanex;

/** Holds the shared {@link ServiceLocator} instance. */
public final class ServiceHolder {

    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final ServiceLocator INSTANCE = new ServiceLocator();
}
