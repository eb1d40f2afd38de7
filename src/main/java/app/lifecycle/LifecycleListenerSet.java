/*
 * Relays start, stop and destroy lifecycle events to each registered Glide target. The targets are
 * kept in a set backed by a WeakHashMap, so a target that nothing else references can drop out
 * without being removed.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleListenerSet implements LifecycleListener {

  public final Set<Target<?>> listeners =
      Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

  @Override
  public void onStart() {
    // Looping over a snapshot lets a target change the set while it is being notified without
    // breaking the loop.
    for (Target<?> listener : Util.getSnapshot(listeners)) {
      listener.onStart();
    }
  }

  @Override
  public void onStop() {
    for (Target<?> listener : Util.getSnapshot(listeners)) {
      listener.onStop();
    }
  }

  @Override
  public void onDestroy() {
    for (Target<?> listener : Util.getSnapshot(listeners)) {
      listener.onDestroy();
    }
  }
}
