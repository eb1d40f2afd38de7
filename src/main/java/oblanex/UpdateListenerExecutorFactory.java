/*
 * Supplies one shared ThreadFactory. Every thread it creates is named UpdateListenerExecutor, so
 * update listener work can be told apart from other threads.
 */
package oblanex;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory for the update listener executor.
 */
public final class UpdateListenerExecutorFactory implements ThreadFactory {

    public static final UpdateListenerExecutorFactory INSTANCE = new UpdateListenerExecutorFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "UpdateListenerExecutor");
    }
}
