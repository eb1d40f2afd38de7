/*
 * Provider that, on each get(), takes a Context from the wrapped provider and returns a new
 * ProcessInfoLogger built from it.
 */
package splitinstall;

import android.content.Context;

import javax.inject.Provider;

/** Factory for {@link ProcessInfoLogger}. */
public final class ProcessInfoFactory implements Provider {

  public final Provider provider;

  public ProcessInfoFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    Context context = (Context) provider.get();
    return new ProcessInfoLogger(context);
  }
}
