/*
 * Completes a pending task with the chunk file descriptor that the service returns. Only the
 * chunk-descriptor reply of ExtractionCallback is overridden; error, session-state and keep-alive
 * replies keep the base handling.
 */
package oblanex;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import app.tasks.TaskCompletionSource;

/** Extract file descriptor from results. */
public final class ChunkDescriptorCallback extends ExtractionCallback {

    public ChunkDescriptorCallback(ExtractionSession manager, TaskCompletionSource completionSource) {
        super(manager, completionSource);
    }

    @Override
    public final void onGetChunkFileDescriptor(Bundle extras, Bundle merged) {
        // Unregisters the task from the session connection before completing it, as the base class
        // does for each session reply.
        manager.sessionConnection.unregister(completionSource);
        ExtractionSession.LOG.info("onGetChunkFileDescriptor");
        // A reply without the chunk_file_descriptor key yields null, and that null is passed to
        // trySetResult as is.
        ParcelFileDescriptor descriptor =
                (ParcelFileDescriptor) extras.getParcelable("chunk_file_descriptor");
        completionSource.trySetResult(descriptor);
    }
}
