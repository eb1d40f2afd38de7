package oblanex;

import javax.inject.Provider;

/** Provider that wraps a lazy value of the given provider in a {@link DynamicState}. */
public final class LazyStateProvider implements Provider {

    @Override
    public final Object get() {
        // Returns a new DynamicState on each call. The wrapped provider goes through
        // LazyProviders.lazy and is not called here.
        return new DynamicState(internal.LazyProviders.lazy(this.provider));
    }
    public final Provider provider;

    public LazyStateProvider(Provider provider) {
        this.provider = provider;
    }
}
