// Stand-in for the Play Core 1.x keep-alive reply callback: completes the task with the
// "keep_alive" flag of the reply.
package oblanex;

import android.os.Bundle;

import app.tasks.TaskCompletionSource;

public final class KeepAliveCallback extends ExtractionCallback {
    public KeepAliveCallback(ExtractionSession manager, TaskCompletionSource completionSource) {
        super(manager, completionSource);
    }

    @Override
    public void onKeepAlive(Bundle extras, Bundle merged) {
        super.onKeepAlive(extras, merged);
        completionSource.trySetResult(extras.getBoolean("keep_alive"));
    }
}
