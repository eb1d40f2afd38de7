package oblanex;

/** Provider that builds an {@link ExtractionService}. */
public final class ServiceFactory implements javax.inject.Provider {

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
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider stateProvider;
    public final javax.inject.Provider packProvider;
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider executorProvider;
    public final javax.inject.Provider fileProvider;
    public final javax.inject.Provider listenerProvider;

    /**
     * Argument order must match the casts in get(). Whatever their names, the third provider must
     * yield a SessionStore and the sixth a common.AppSettings.
     */
    public ServiceFactory(
            javax.inject.Provider configProvider,
            javax.inject.Provider stateProvider,
            javax.inject.Provider packProvider,
            javax.inject.Provider sessionProvider,
            javax.inject.Provider executorProvider,
            javax.inject.Provider fileProvider,
            javax.inject.Provider listenerProvider) {
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.packProvider = packProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
        this.fileProvider = fileProvider;
        this.listenerProvider = listenerProvider;
    }
}
