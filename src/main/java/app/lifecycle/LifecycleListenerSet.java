package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListener {

  /**
   * Weakly keyed, so a listener nobody else references drops out without an explicit remove.
   */
  public final Set<w5.h_2<?>> listeners =
      Collections.newSetFromMap(new WeakHashMap<w5.h_2<?>, Boolean>());

  @Override
  public void onStart() {
    // Every lifecycle callback reaches each listener the set still holds.
    for (w5.h_2<?> listener : z5.l_2.e(listeners)) {
      listener.d();
    }
  }

  @Override
  public void onStop() {
    for (w5.h_2<?> listener : z5.l_2.e(listeners)) {
      listener.i();
    }
  }

  @Override
  public void onDestroy() {
    for (w5.h_2<?> listener : z5.l_2.e(listeners)) {
      listener.onDestroy();
    }
  }
}
