/*
 * Runnable that builds its continuation once, in the constructor, through the ContinuationFactory,
 * and when run dispatches the intercepted continuation with the unit value. A failure is unwrapped
 * from WrappedException, recorded through resumeWith as a ResultFailure, and then rethrown without
 * a checked-exception declaration.
 */
package unnamed;

public final class ContinuationRunner extends ContinuationBase
{
    public final ContinuationRef continuation;
    
    public ContinuationRunner(final FoldableContext coroutineContext, final FoldOperation continuationFactory) {
        super(coroutineContext, false);
        // The cast requires the fold operation to be a ContinuationFactory, which receives this
        // runner in both argument positions.
        this.continuation = ((ContinuationFactory)continuationFactory).create(this, this);
    }
    
    @Override
    public final void run() {
        final ContinuationRef continuation = this.continuation;
        try {
            DispatchHelper.dispatch(Intercepted.intercept(continuation), UnitValue.value);
        }
        catch (Throwable t) {
            Throwable cause = t;
            if (cause instanceof WrappedException) {
                cause = ((WrappedException)cause).cause;
            }
            // The failure is recorded before it is rethrown, so the result is stored even though
            // run itself ends with the exception.
            this.resumeWith(new ResultFailure(cause));
            throw ContinuationRunner.<RuntimeException>sneakyThrow(cause);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
