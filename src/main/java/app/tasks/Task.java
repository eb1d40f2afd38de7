/*
 * A one-shot result holder. It completes once, with either a result or an exception, and then
 * flushes its listener queue so that each queued wrapper is told. The completion fields are read
 * and written under the lock, but listeners are called only after the lock is released. A listener
 * added after completion is still notified, because notifyIfComplete flushes the queue again.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class Task<TResult> {


  public final Object lock = new Object();

  public final ListenerQueue listeners = new ListenerQueue();

  public boolean complete;


  public Object result;

  public Exception exception;

  /**
   * Gets the result of the {@link Task}, if it is available.
   * @throws TaskExecutionException if the task completed unsuccessfully
   */
  public final TResult getResult() {
    synchronized (lock) {
      // Order matters: an incomplete task throws IllegalStateException, and a failed one wraps its
      // exception in TaskExecutionException.
      if (!complete) {
        throw new IllegalStateException("Task is not yet complete");
      } else if (exception != null) {
        throw new TaskExecutionException(exception);
      }
      return (TResult) result;
    }
  }

  public final void setException(Exception exception) {
    synchronized (lock) {
      if (complete) {
        throw new IllegalStateException("Task is already complete");
      }
      complete = true;
      this.exception = exception;
    }
    // Flushing after the lock is released keeps listener code from running while the task is
    // locked.
    listeners.flush(this);
  }

  public final void setResult(Object result) {
    synchronized (lock) {
      if (complete) {
        throw new IllegalStateException("Task is already complete");
      }
      complete = true;
      this.result = result;
    }
    listeners.flush(this);
  }


  public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    // Callbacks added here are always delivered through the main-thread executor.
    Executor executor = TaskExecutors.mainThreadExecutor;
    listeners.addListener(new OnCompleteListenerWrapper(executor, listener));
    notifyIfComplete();
    return this;
  }


  public final boolean isSuccessful() {
    synchronized (lock) {
      return complete && exception == null;
    }
  }


  /**
   * Lets a listener added late run right away, once the task is already complete.
   */
  public final void notifyIfComplete() {
    synchronized (lock) {
      if (!complete) {
        return;
      }
    }

    listeners.flush(this);
  }
}
