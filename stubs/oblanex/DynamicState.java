// Stand-in for a Play Core 1.x asset pack component that holds a lazy provider.
package oblanex;

import javax.inject.Provider;

public class DynamicState {
    public final Provider lazy;

    public DynamicState(Provider lazy) {
        this.lazy = lazy;
    }
}
