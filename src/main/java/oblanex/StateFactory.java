package oblanex;

/** Provider that builds a {@link PackStateManager}. */
public final class StateFactory implements internal.Provider {

    @Override
    public final Object get() {
        // Builds a new PackStateManager on each call. Whatever their names, stateProvider must
        // yield a PackageVersionCache and packProvider a common.AppSettings.
        return new PackStateManager(
                (PackConfig) this.configProvider.get(),
                (PackageVersionCache) this.stateProvider.get(),
                (common.AppSettings) this.packProvider.get());
    }
    public final internal.Provider configProvider;
    public final internal.Provider stateProvider;
    public final internal.Provider packProvider;

    public StateFactory(
            internal.Provider configProvider,
            internal.Provider stateProvider,
            internal.Provider packProvider) {
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.packProvider = packProvider;
    }
}
