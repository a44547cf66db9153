/*
 * Provides two shared Continuation objects built once in the static block, so callers can pass a
 * placeholder without allocating one.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Mode 0 is a finished continuation, so reading its context or resuming it throws. Mode 1 reports
 * the empty context and ignores every resume.
 */
public final class CompletedContinuation implements Continuation {
    public static final CompletedContinuation INSTANCE_COMPLETE;
    public static final CompletedContinuation INSTANCE_OTHER;

    /**
     * Any value other than 0 behaves like mode 1, because each switch treats only 0 specially.
     */
    public final int mode;

    public CompletedContinuation(int mode) {
        this.mode = mode;
    }

    static {
        INSTANCE_COMPLETE = new CompletedContinuation(0);
        INSTANCE_OTHER = new CompletedContinuation(1);
    }

    @Override
    public final CoroutineContext getContext() {
        switch (mode) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default: {
                return EmptyCoroutineContext.INSTANCE;
            }
        }
    }

    @Override
    public final void resumeWith(final Object o) {
        // For any mode but 0 the result is dropped, whether it holds a value or a failure.
        switch (mode) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
        }
    }

    private final void discard(final Object o) {
    }

    @Override
    public String toString() {
        int mode = this.mode;
        // Mode 0 reuses the exception message as its text; other modes fall back to Object's
        // default of class name and hash.
        switch (mode) {
            default:
                return super.toString();
            case 0:
                return "This continuation is already complete";
        }
    }
}
