package oblanex;

import app.tasks.TaskCompletionSource;

/**
 * Extraction callback that uses the default handling of {@link ExtractionCallback}.
 */
public final class DefaultExtractionCallback extends ExtractionCallback {

    /**
     * Adds no overrides, so every reply gets the base class handling.
     */
    public DefaultExtractionCallback(ExtractionSession manager, TaskCompletionSource completionSource) {
        super(manager, completionSource);
    }
}
