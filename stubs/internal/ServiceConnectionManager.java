// Stand-in for the Play Core 1.x internal service connection manager: the bound service and the
// tasks still waiting for its reply.
package internal;

import java.util.HashSet;
import java.util.Set;

import app.tasks.TaskCompletionSource;

public class ServiceConnectionManager {
    public Object service;
    public final Set<TaskCompletionSource> pending = new HashSet<>();

    public synchronized void unregister(TaskCompletionSource task) {
        pending.remove(task);
    }
}
