/*
 * Builds a new ExtractionService on each get call from seven providers. The config, store,
 * executor, settings and state-manager providers are called immediately. The state and session
 * providers are not called here; they are wrapped by LazyProviders.lazy and passed on in that
 * form.
 */
package oblanex;

import javax.inject.Provider;

/** Provider that builds an {@link ExtractionService}. */
public final class ServiceFactory implements Provider {

    @Override
    public final Object get() {
        // Each cast assumes its provider yields that type; a provider wired in the wrong position
        // fails with ClassCastException on this call rather than at construction.
        return new ExtractionService(
                (PackConfig) this.configProvider.get(),
                internal.LazyProviders.lazy(this.stateProvider),
                (SessionStore) this.storeProvider.get(),
                internal.LazyProviders.lazy(this.sessionProvider),
                (ExtractionExecutor) this.executorProvider.get(),
                (common.AppSettings) this.settingsProvider.get(),
                (PackStateManager) this.stateManagerProvider.get());
    }
    public final Provider configProvider;
    public final Provider stateProvider;
    public final Provider storeProvider;
    public final Provider sessionProvider;
    public final Provider executorProvider;
    public final Provider settingsProvider;
    public final Provider stateManagerProvider;

    /**
     * Argument order must match the casts in get().
     */
    public ServiceFactory(
            Provider configProvider,
            Provider stateProvider,
            Provider storeProvider,
            Provider sessionProvider,
            Provider executorProvider,
            Provider settingsProvider,
            Provider stateManagerProvider) {
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.storeProvider = storeProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.stateManagerProvider = stateManagerProvider;
    }
}
