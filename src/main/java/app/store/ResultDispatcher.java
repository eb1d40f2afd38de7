package app.store;

import a3.i_2;
import a3.k_2;

import g4.n_2;

import java.util.Objects;

/**
 * Passes a finished k_2 task to the handler: its result on success, its error on failure.
 */
public final class ResultDispatcher implements i_2 {
   public final e4.a handler;

   public ResultDispatcher(e4.a handler) {
      this.handler = handler;
   }

   @Override
   public final Object a(k_2 task) {
      e4.a target = this.handler;
      // If task.o() is true, handler.a gets the cast task.k(); otherwise task.l() must not be null
      // and goes to handler.b.
      if(task.o()) {
         target.a(n_2.cast(task.k()));
      } else {
         u4.i_2 error = (u4.i_2)task.l();
         Objects.requireNonNull(error, (String)null);
         target.b(error);
      }

      return null;
   }
}
