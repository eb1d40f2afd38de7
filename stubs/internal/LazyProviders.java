// Stand-in for dagger.internal.DoubleCheck.lazy as copied into Play Core 1.x: a provider that
// calls the wrapped one once, on first get().
package internal;

import javax.inject.Provider;

public final class LazyProviders {
    public static Provider lazy(final Provider provider) {
        return new Provider() {
            private Object value;
            private boolean done;

            @Override
            public synchronized Object get() {
                if (!done) {
                    value = provider.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
