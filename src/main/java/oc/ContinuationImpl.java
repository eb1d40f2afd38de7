/*
 * Base class for a coroutine continuation. The constructor stores the context of its completion,
 * getContext returns it, and releaseIntercepted hands the intercepted continuation back to the
 * context's ContinuationInterceptor. This class assigns intercepted only to the
 * CompletedContinuation marker.
 */
package oc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Continuation base that caches its completion's context and releases the intercepted continuation
 * when done.
 */
public abstract class ContinuationImpl extends BaseContinuationImpl {

    public final CoroutineContext context;
    /**
     * transient keeps the intercepted continuation out of Java serialization.
     */
    public transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation<Object> continuation) {
        super(continuation);
        // A null completion leaves context null, so getContext and releaseIntercepted then fail their
        // null checks.
        this.context = continuation != null ? continuation.getContext() : null;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is handed back when no continuation was intercepted or it is this object itself.
        if (!(continuation == null || continuation == this)) {
            CoroutineContext context = this.context;
            Intrinsics.checkNotNull(context);
            // The interceptor is found by its key; checkNotNull throws when the context has none.
            CoroutineContext.Element extension = context.get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(extension);
            ((ContinuationInterceptor) extension).releaseInterceptedContinuation(continuation);
        }
        // The marker replaces the reference whether or not anything was released.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }
}
