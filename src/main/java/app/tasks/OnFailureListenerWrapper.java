/*
 * Forwards only unsuccessful outcomes. When the task has not succeeded and a callback is present,
 * it schedules an OnFailureNotifier on the executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class OnFailureListenerWrapper implements CompletionListener {

  public final Executor executor;

  public final Object lock = new Object();

  public final OnFailureListener listener;

  public OnFailureListenerWrapper(Executor executor, OnFailureListener onFailureListener) {
    this.executor = executor;
    this.listener = onFailureListener;
  }

  @Override
  public final void onComplete(Task task) {
    // isSuccessful is false for a failed task and also for one that has not yet completed.
    if (!task.isSuccessful()) {
      synchronized (lock) {
          if (listener == null) {
              return;
          }
      }
      executor.execute(new OnFailureNotifier(this, task));
    }
  }
}
