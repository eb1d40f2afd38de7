/*
 * Builds a PackStateManager from three providers for the config, the version cache and the
 * settings. Each dependency is fetched from its provider when get runs, not when the factory is
 * constructed.
 */
package oblanex;

import javax.inject.Provider;

/** Provider that builds a {@link PackStateManager}. */
public final class StateFactory implements Provider {

    @Override
    public final Object get() {
        // Builds a new PackStateManager on each call.
        return new PackStateManager(
                (PackConfig) this.configProvider.get(),
                (PackageVersionCache) this.versionCacheProvider.get(),
                (common.AppSettings) this.settingsProvider.get());
    }
    public final Provider configProvider;
    public final Provider versionCacheProvider;
    public final Provider settingsProvider;

    /**
     * The casts in get expect these providers to yield PackConfig, PackageVersionCache and
     * AppSettings, in that order.
     */
    public StateFactory(
            Provider configProvider,
            Provider versionCacheProvider,
            Provider settingsProvider) {
        this.configProvider = configProvider;
        this.versionCacheProvider = versionCacheProvider;
        this.settingsProvider = settingsProvider;
    }
}
