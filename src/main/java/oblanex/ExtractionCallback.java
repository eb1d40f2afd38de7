package oblanex;

import android.os.Bundle;

import app.tasks.TaskCompletionSource;

import java.util.List;

/** Callback of {@link internal.AssetModuleServiceCallback} that completes its task. */
public class ExtractionCallback extends internal.AssetModuleServiceCallback {

    public final ExtractionSession manager;
    public final TaskCompletionSource callback;

    public ExtractionCallback(ExtractionSession manager, TaskCompletionSource callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * Each handler first unregisters the callback from the connection its request used, then logs.
     * Only this handler completes the task; the others leave that to subclasses.
     */
    @Override
    public void onError2(Bundle extras) {
        manager.sessionConnection.unregister(callback);
        // getInt yields 0 when the key is absent.
        int errorCode = extras.getInt("error_code");
        ExtractionSession.LOG.error("onError(%d)", errorCode);
        callback.trySetException(new ErrorCodeException(errorCode));
    }

    @Override
    public void onGetSession(List sessionState) {
        manager.sessionConnection.unregister(callback);
        ExtractionSession.LOG.info("onGetSessionStates");
    }

    @Override
    public void onGetChunkFileDescriptor(Bundle extras, Bundle merged) {
        manager.sessionConnection.unregister(callback);
        ExtractionSession.LOG.info("onGetChunkFileDescriptor");
    }

    @Override
    public void onKeepAlive2(Bundle extras, Bundle merged) {
        // Keep-alive replies belong to the keep-alive connection, not the session connection.
        manager.keepAliveConnection.unregister(callback);
        ExtractionSession.LOG.info("onKeepAlive(%b)", extras.getBoolean("keep_alive"));
    }
}
