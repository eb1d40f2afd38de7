/*
 * Runnable that fetches the task's result and passes it to the success callback while holding the
 * wrapper's lock. getResult would rethrow if the task were unsuccessful.
 */
package app.tasks;

public final class OnSuccessNotifier implements Runnable {

  public final Task task;
  public final OnSuccessListenerWrapper owner;

  @Override
  public final void run() {
    synchronized (owner.lock) {
        if (owner.listener != null) {
            owner.listener.onSuccess(task.getResult());
        }
    }
  }

  public OnSuccessNotifier(OnSuccessListenerWrapper onSuccessListenerWrapper, Task task) {
    this.owner = onSuccessListenerWrapper;
    this.task = task;
  }
}
