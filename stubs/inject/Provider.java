// Stand-in for Play Core 1.x's own copy of dagger's Provider (get()), as javax.inject.Provider.
package inject;

public interface Provider<T> extends javax.inject.Provider<T> {
}
