package oblanex;

/** Provider that builds an {@link ExtractionService}. */
public final class ServiceFactory implements internal.Provider {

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
    public final internal.Provider configProvider;
    public final internal.Provider stateProvider;
    public final internal.Provider packProvider;
    public final internal.Provider sessionProvider;
    public final internal.Provider executorProvider;
    public final internal.Provider fileProvider;
    public final internal.Provider listenerProvider;

    /**
     * Argument order must match the casts in get(). Whatever their names, the third provider must
     * yield a SessionStore and the sixth a common.AppSettings.
     */
    public ServiceFactory(
            internal.Provider configProvider,
            internal.Provider stateProvider,
            internal.Provider packProvider,
            internal.Provider sessionProvider,
            internal.Provider executorProvider,
            internal.Provider fileProvider,
            internal.Provider listenerProvider) {
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.packProvider = packProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
        this.fileProvider = fileProvider;
        this.listenerProvider = listenerProvider;
    }
}
