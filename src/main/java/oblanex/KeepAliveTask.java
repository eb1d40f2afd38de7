/*
 * Sends a keepAlive call to the asset module service over the session's keep-alive connection. It
 * passes the package name, the default options and a KeepAliveCallback bound to the callback task,
 * which receives the reply.
 */
package oblanex;

import android.os.RemoteException;

import app.tasks.TaskCompletionSource;

/** Task that sends a keep-alive request to the asset module service. */
public final class KeepAliveTask extends internal.RemoteTask {
    public final ExtractionSession manager;
    public final TaskCompletionSource callback;

    public KeepAliveTask(ExtractionSession manager, TaskCompletionSource completionSource, TaskCompletionSource callback) {
        super(completionSource);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // A RemoteException is only logged, and this method does not complete either task.
        try {
            ((internal.AssetModuleService) manager.keepAliveConnection.service)
                    .keepAlive(manager.packageName, ExtractionSession.defaultOptions(), new KeepAliveCallback(manager, callback));
        } catch (RemoteException e) {
            ExtractionSession.LOG.errorWithCause(e, "keepAlive");
        }
    }
}
