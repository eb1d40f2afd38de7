/*
 * Forwards only successful outcomes. When the task succeeded and a callback is present, it
 * schedules an OnSuccessNotifier on the executor, which delivers the result.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class OnSuccessListenerWrapper implements CompletionListener {

  public final Executor executor;

  public final Object lock = new Object();

  public final OnSuccessListener listener;

  public OnSuccessListenerWrapper(Executor executor, OnSuccessListener onSuccessListener) {
    this.executor = executor;
    this.listener = onSuccessListener;
  }

  @Override
  public final void onComplete(Task task) {
    // Failed tasks stop here, so the notifier's getResult call does not throw for them.
    if (task.isSuccessful()) {
      synchronized (lock) {
          if (listener == null) {
              return;
          }
      }
      executor.execute(new OnSuccessNotifier(this, task));
    }
  }
}
