/*
 * Runnable that reads the task's exception and passes it to the failure callback. It holds the
 * wrapper's lock throughout.
 */
package app.tasks;

public final class OnFailureNotifier implements Runnable {

  public final Task task;
  public final OnFailureListenerWrapper owner;

  @Override
  public final void run() {
    synchronized (owner.lock) {
        if (owner.listener != null) {
            Exception exception;
            // The task lock is taken inside the wrapper lock so that the exception is read
            // consistently with the completion flag.
            synchronized (task.lock) {
                exception = task.exception;
            }
            owner.listener.onFailure(exception);
        }
    }
  }

  public OnFailureNotifier(OnFailureListenerWrapper onFailureListenerWrapper, Task task) {
    this.owner = onFailureListenerWrapper;
    this.task = task;
  }
}
