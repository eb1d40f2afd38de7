/*
 * Runnable that, when the executor runs it, calls the wrapped completion callback with the task
 * while holding the wrapper's lock. A null callback is skipped.
 */
package app.tasks;

public final class OnCompleteNotifier implements Runnable {

  public final OnCompleteListenerWrapper listener;
  public final Task task;

  @Override
  public final void run() {
    synchronized (listener.lock) {
        if (listener.listener != null) {
            listener.listener.onComplete(task);
        }
    }
  }

  public OnCompleteNotifier(OnCompleteListenerWrapper onCompleteListenerWrapper, Task task) {
    this.listener = onCompleteListenerWrapper;
    this.task = task;
  }
}
