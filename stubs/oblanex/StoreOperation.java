// Stand-in for the Play Core 1.x session store operation (run under the store's lock).
package oblanex;

public interface StoreOperation {
    Object run();
}
