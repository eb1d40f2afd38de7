// Stand-in for the Play Core 1.x asset pack extraction component that ServiceFactory builds; it only holds its parts.
package oblanex;

import javax.inject.Provider;

import common.AppSettings;

public class ExtractionService {
    public final PackConfig config;
    public final Provider state;
    public final SessionStore store;
    public final Provider session;
    public final ExtractionExecutor executor;
    public final AppSettings settings;
    public final PackStateManager stateManager;

    public ExtractionService(PackConfig config, Provider state, SessionStore store, Provider session,
            ExtractionExecutor executor, AppSettings settings, PackStateManager stateManager) {
        this.config = config;
        this.state = state;
        this.store = store;
        this.session = session;
        this.executor = executor;
        this.settings = settings;
        this.stateManager = stateManager;
    }
}
