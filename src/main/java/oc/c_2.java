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
public abstract class c_2 extends BaseContinuationImpl {

    public final CoroutineContext k;
    public transient Continuation<Object> l;

    public c_2(Continuation<Object> continuation) {
        super(continuation);
        // A null completion leaves k null, so getContext and releaseIntercepted then fail their
        // null checks.
        this.k = continuation != null ? continuation.getContext() : null;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.l;
        // Nothing is handed back when no continuation was intercepted or it is this object itself.
        if (!(continuation == null || continuation == this)) {
            CoroutineContext context = this.k;
            Intrinsics.checkNotNull(context);
            CoroutineContext.Element extension = context.get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(extension);
            ((ContinuationInterceptor) extension).releaseInterceptedContinuation(continuation);
        }
        this.l = CompletedContinuation.INSTANCE;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.k;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }
}
