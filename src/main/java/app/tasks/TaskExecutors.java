/*
 * Shared executors: one posts to the main thread, and one runs work inline.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {

  public static final Executor mainThreadExecutor = new MainThreadExecutor();

  public static final Executor directExecutor = new DirectExecutor();
}
