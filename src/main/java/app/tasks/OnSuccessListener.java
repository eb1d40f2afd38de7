/*
 * Callback that is given the result of a task that completed successfully.
 */
package app.tasks;

public interface OnSuccessListener<TResult> {

  void onSuccess(TResult result);
}
