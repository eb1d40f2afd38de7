/*
 * Owns a task and completes it at most once. Each try method sets the outcome under the task lock
 * and returns false if the task was already complete. Otherwise it flushes the listeners and
 * returns true, and it never throws.
 */
package app.tasks;

public final class TaskCompletionSource {

  public final Task task = new Task<>();

  public final boolean trySetException(Exception exception) {
    Task task = this.task;
    synchronized (task.lock) {
      if (task.complete) {
        return false;
      }
      task.complete = true;
      task.exception = exception;
    }
    task.listeners.flush(task);
    return true;
  }

  public final boolean trySetResult(Object result) {
    Task task = this.task;
    synchronized (task.lock) {
      if (task.complete) {
        return false;
      }
      task.complete = true;
      task.result = result;
    }
    task.listeners.flush(task);
    return true;
  }

}
