/*
 * Base handler for asset module service replies. Each reply unregisters the pending task from the
 * connection that carried it and logs the event. In this class only onError completes the task,
 * failing it with the returned error code. The other replies leave completion to subclasses such
 * as ChunkDescriptorCallback.
 */
package oblanex;

import android.os.Bundle;

import app.tasks.TaskCompletionSource;

import java.util.List;

/** Callback of {@link internal.AssetModuleServiceCallback} that completes its task. */
public class ExtractionCallback extends internal.AssetModuleServiceCallback {

    public final ExtractionSession manager;
    public final TaskCompletionSource completionSource;

    public ExtractionCallback(ExtractionSession manager, TaskCompletionSource completionSource) {
        this.manager = manager;
        this.completionSource = completionSource;
    }

    @Override
    public void onError(Bundle extras) {
        manager.sessionConnection.unregister(completionSource);
        // Bundle.getInt returns 0 when error_code is absent, so a reply without a code fails the
        // task with code 0.
        int errorCode = extras.getInt("error_code");
        ExtractionSession.LOG.error("onError(%d)", errorCode);
        completionSource.trySetException(new ErrorCodeException(errorCode));
    }

    @Override
    public void onGetSessionStates(List sessionStates) {
        manager.sessionConnection.unregister(completionSource);
        ExtractionSession.LOG.info("onGetSessionStates");
    }

    @Override
    public void onGetChunkFileDescriptor(Bundle extras, Bundle merged) {
        manager.sessionConnection.unregister(completionSource);
        ExtractionSession.LOG.info("onGetChunkFileDescriptor");
    }

    @Override
    public void onKeepAlive(Bundle extras, Bundle merged) {
        // Keep-alive replies belong to the separate keep-alive connection, so the task is
        // unregistered there rather than from the session connection.
        manager.keepAliveConnection.unregister(completionSource);
        ExtractionSession.LOG.info("onKeepAlive(%b)", extras.getBoolean("keep_alive"));
    }
}
