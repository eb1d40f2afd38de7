package app.store;

import bolts.Continuation;
import bolts.Task;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

import java.util.Objects;

/**
 * Passes a finished Task to the handler: its result on success, its error on failure.
 */
public final class ResultDispatcher implements Continuation {
   public final Callback handler;

   public ResultDispatcher(Callback handler) {
      this.handler = handler;
   }

   @Override
   public final Object then(Task task) {
      Callback target = this.handler;
      // If task.isFaulted(), handler.failure gets the cast task.getError(); otherwise task.getResult()
      // must not be null and goes to handler.success.
      if(task.isFaulted()) {
         target.failure(VpnException.cast(task.getError()));
      } else {
         u4.i_2 result = (u4.i_2)task.getResult();
         Objects.requireNonNull(result, (String)null);
         target.success(result);
      }

      return null;
   }
}
