/*
 * Two-value readiness flag: a task is either not ready or ready.
 */
package app.state;

public enum TaskState {

  NOT_READY,

  READY;
}
