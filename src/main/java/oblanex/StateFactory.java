package oblanex;

import javax.inject.Provider;

/** Provider that builds a {@link PackStateManager}. */
public final class StateFactory implements Provider {

    @Override
    public final Object get() {
        // Builds a new PackStateManager on each call. Whatever their names, stateProvider must
        // yield a PackageVersionCache and packProvider a common.AppSettings.
        return new PackStateManager(
                (PackConfig) this.configProvider.get(),
                (PackageVersionCache) this.stateProvider.get(),
                (common.AppSettings) this.packProvider.get());
    }
    public final Provider configProvider;
    public final Provider stateProvider;
    public final Provider packProvider;

    public StateFactory(
            Provider configProvider,
            Provider stateProvider,
            Provider packProvider) {
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.packProvider = packProvider;
    }
}
