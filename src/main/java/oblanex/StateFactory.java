package oblanex;

/** Provider that builds a {@link PackStateManager}. */
public final class StateFactory implements javax.inject.Provider {

    @Override
    public final Object get() {
        // Builds a new PackStateManager on each call. Whatever their names, stateProvider must
        // yield a PackageVersionCache and packProvider a common.AppSettings.
        return new PackStateManager(
                (PackConfig) this.configProvider.get(),
                (PackageVersionCache) this.stateProvider.get(),
                (common.AppSettings) this.packProvider.get());
    }
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider stateProvider;
    public final javax.inject.Provider packProvider;

    public StateFactory(
            javax.inject.Provider configProvider,
            javax.inject.Provider stateProvider,
            javax.inject.Provider packProvider) {
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.packProvider = packProvider;
    }
}
