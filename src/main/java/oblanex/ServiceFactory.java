package oblanex;

import javax.inject.Provider;

/** Provider that builds an {@link ExtractionService}. */
public final class ServiceFactory implements Provider {

    /**
     * Builds a new ExtractionService on each call. The state and session providers are passed
     * wrapped by LazyProviders.lazy instead of being called here. The other five are called now,
     * in argument order.
     */
    @Override
    public final Object get() {
        return new ExtractionService(
                (PackConfig) this.configProvider.get(),
                internal.LazyProviders.lazy(this.stateProvider),
                (SessionStore) this.packProvider.get(),
                internal.LazyProviders.lazy(this.sessionProvider),
                (ExtractionExecutor) this.executorProvider.get(),
                (common.AppSettings) this.fileProvider.get(),
                (PackStateManager) this.listenerProvider.get());
    }
    public final Provider configProvider;
    public final Provider stateProvider;
    public final Provider packProvider;
    public final Provider sessionProvider;
    public final Provider executorProvider;
    public final Provider fileProvider;
    public final Provider listenerProvider;

    /**
     * Argument order must match the casts in get(). Whatever their names, the third provider must
     * yield a SessionStore and the sixth a common.AppSettings.
     */
    public ServiceFactory(
            Provider configProvider,
            Provider stateProvider,
            Provider packProvider,
            Provider sessionProvider,
            Provider executorProvider,
            Provider fileProvider,
            Provider listenerProvider) {
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.packProvider = packProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
        this.fileProvider = fileProvider;
        this.listenerProvider = listenerProvider;
    }
}
