/*
 * Supplies one shared ThreadFactory. Every thread it creates is named AssetPackBackgroundExecutor,
 * so background work is easy to spot among other threads.
 */
package oblanex;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory for the background executor.
 */
public final class BackgroundExecutorFactory implements ThreadFactory {

    public static final BackgroundExecutorFactory INSTANCE = new BackgroundExecutorFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AssetPackBackgroundExecutor");
    }
}
