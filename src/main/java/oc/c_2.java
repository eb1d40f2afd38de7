package oc;

import mc.Continuation;
import mc.ContinuationInterceptor;
import mc.CoroutineContext;
import tc.Intrinsics;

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
            int i = ContinuationInterceptor.g;
            CoroutineContext.Element extension = context.get(ContinuationInterceptor.Key.j);
            Intrinsics.checkNotNull(extension);
            ((ContinuationInterceptor) extension).f(continuation);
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
