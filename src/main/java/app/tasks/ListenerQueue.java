/*
 * Holds pending completion listeners and hands a finished task to each one, removing each as it is
 * called, so a listener runs at most once. The lock guards the queue and the draining flag, but
 * listeners are called outside it.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue {

  public final Object lock = new Object();


  public Queue queue;
  public boolean draining;

  public final void addListener(CompletionListener listener) {
    synchronized (lock) {
      if (queue == null) {
          queue = new ArrayDeque<>();
      }
      queue.add(listener);
    }
  }

  // Hands the task to every queued listener once; a call made while draining returns at once.
  public final void flush(Task task) {
    CompletionListener listener;
    synchronized (lock) {
      if (queue == null || draining) {
        return;
      }
      draining = true;
    }

    while (true) {
      synchronized (lock) {
        // Polling under the lock on every pass means a listener added during a drain is also
        // picked up by this loop.
        listener = (CompletionListener) queue.poll();
        if (listener == null) {
          draining = false;
          return;
        }
      }
      listener.onComplete(task);
    }
  }
}
