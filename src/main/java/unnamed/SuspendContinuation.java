/*
 * A continuation base that stores a coroutine context and lazily wraps itself with the dispatcher
 * found there. intercepted() builds that wrapper once and caches it. releaseIntercepted() waits
 * out any pending claim on the wrapper's state, releases a reusable continuation held there and
 * resets the cache. The context comes from the completion continuation unless it is passed in
 * explicitly.
 */
package unnamed;

import java.util.Objects;

public abstract class SuspendContinuation extends BaseContinuation {
    private  final CoroutineContext _context;
    private transient Continuation<Object> intercepted;

    public SuspendContinuation(Continuation continuation) {
        // Takes the completion's context; with a null completion the context is null and
        // getContext() throws.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Objects.requireNonNull(coroutineContext);
        return coroutineContext;
    }

    public final Continuation<Object> intercepted() {
        Continuation continuation1 = this.intercepted;
        Continuation continuation = continuation1;
        if (continuation1 == null) {
            Element element = getContext().get(InterceptorKey.INSTANCE);
            CoroutineDispatcher dispatcher = (CoroutineDispatcher) element;
            // With no dispatcher under InterceptorKey the continuation is its own intercepted
            // form, so releaseIntercepted has nothing to release.
            continuation = dispatcher != null
                    ? (new InterceptedContinuation(dispatcher, this))
                    : this;
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation != null && continuation != this) {
            Element element = getContext().get(InterceptorKey.INSTANCE);
            // The dispatcher must still be present in the context at release time.
            Objects.requireNonNull(element);
            InterceptedContinuation dispatched = (InterceptedContinuation) continuation;
            Object obj;

            // wait while a claim is pending, then detach any reusable continuation
            do {
                // Spins while the state holds DispatchHelper.PENDING, then reads the state again
                // to find a held rb.
                obj = UnsafeAccess.UNSAFE.getObjectVolatile(dispatched, InterceptedContinuation.STATE_OFFSET);
            } while (obj == DispatchHelper.PENDING);
            obj =  UnsafeAccess.UNSAFE.getObjectVolatile(dispatched, InterceptedContinuation.STATE_OFFSET);
            rb reusable = (obj instanceof rb) ? (rb) obj : null;
            if (reusable != null) {
                reusable.n();
            }
        }
        // The cache is set to te.j in every case, even when no wrapper was made, so later calls
        // see that value instead of the old wrapper.
        this.intercepted = te.j;
    }

    public SuspendContinuation(Continuation paramContinuation, CoroutineContext paramCoroutineContext) {
        super(paramContinuation);
        this._context = paramCoroutineContext;
    }
}
