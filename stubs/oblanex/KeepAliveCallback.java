// Stand-in for the Play Core 1.x keep-alive reply callback: completes the task with the
// "keep_alive" flag of the reply.
package oblanex;

import android.os.Bundle;

import app.tasks.TaskCompletionSource;

public final class KeepAliveCallback extends ExtractionCallback {
    public KeepAliveCallback(ExtractionSession manager, TaskCompletionSource callback) {
        super(manager, callback);
    }

    @Override
    public void onKeepAlive2(Bundle extras, Bundle merged) {
        super.onKeepAlive2(extras, merged);
        callback.trySetResult(extras.getBoolean("keep_alive"));
    }
}
