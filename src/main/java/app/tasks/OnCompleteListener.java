/*
 * Public callback that is given a task once it has completed, whether it succeeded or not.
 */
package app.tasks;

public interface OnCompleteListener<TResult> {

  void onComplete(Task<TResult> task);
}
