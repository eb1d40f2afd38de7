/*
 * Adapts a public completion callback to the internal listener queue. On completion it schedules
 * an OnCompleteNotifier on its executor, and that notifier calls the callback.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class OnCompleteListenerWrapper implements CompletionListener {

  public final Executor executor;

  public final Object lock = new Object();

  public final OnCompleteListener listener;

  public OnCompleteListenerWrapper(Executor executor, OnCompleteListener onCompleteListener) {
    this.executor = executor;
    this.listener = onCompleteListener;
  }

  @Override
  public final void onComplete(Task task) {
    // If the callback is null, nothing is scheduled.
    synchronized (lock) {
        if (listener == null) {
            return;
        }
    }
    executor.execute(new OnCompleteNotifier(this, task));
  }
}
