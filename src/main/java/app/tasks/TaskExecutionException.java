/*
 * Unchecked wrapper for the exception of a failed task, thrown by getResult.
 */
package app.tasks;

public class TaskExecutionException extends TaskRuntimeException {

  public TaskExecutionException(Throwable cause) {
    super(cause);
  }
}
