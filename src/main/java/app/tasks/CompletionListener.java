/*
 * Internal callback that receives a task once it has finished.
 */
package app.tasks;

public interface CompletionListener {

  void onComplete(Task task);
}
