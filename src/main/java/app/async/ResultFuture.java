/*
 * Names a Future type that adds no members to java.util.concurrent.Future.
 */
package app.async;

import java.util.concurrent.Future;

public interface ResultFuture<V> extends Future<V> {
}
