/*
 * Runnable task that resumes a continuation with a state taken from the subclass, and applies the
 * continuation's thread context around that resume. Subclasses supply getDelegate, which run casts
 * to ContinuationWrapper, and takeState. getExceptionalResult and getSuccessfulResult split that
 * state into a failure cause or a value. Failures raised inside run go to
 * CameraUtils.handleException: a DispatchFailure passes its own error, and any other throwable is
 * wrapped as a FatalCoroutineError.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends ScheduledTask {
    /**
     * Only modes 1 and 2 make run check the context's job for cancellation before resuming.
     */
    public int resumeMode;

    public abstract Continuation getDelegate();

    public abstract Object takeState();

    public DispatchedTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public void onCancellation(CancellationException cause) {
    }

    /**
     * Only a CompletedFailure counts as a failure; any other state, null included, yields null.
     */
    public Throwable getExceptionalResult(Object state) {
        CompletedFailure failure = state instanceof CompletedFailure ? (CompletedFailure) state : null;
        return failure != null ? failure.cause : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }

    public final void handleFatalException(Throwable exception) {
        FatalCoroutineError error = new FatalCoroutineError("Fatal exception in coroutines machinery for " + this + ". " + "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
        CameraUtils.handleException(this.getDelegate().getContext(), error);
    }

    @Override
    public final void run() {
        try {
            // marks DispatchFailure as possibly thrown by this block
            if (false) {
                throw (DispatchFailure) null;
            }
            ContinuationWrapper wrapper = (ContinuationWrapper) getDelegate();
            SuspendContinuation continuation = wrapper.continuation;
            Object countOrElement = wrapper.countOrElement;
            CoroutineContext context = continuation.getContext();
            // update returns the previous thread state; unless that is NO_THREAD_ELEMENTS, the
            // undispatched completion is tracked so the finally block can decide whether to
            // restore it.
            Object oldState = ThreadContexts.update(context, countOrElement);
            UndispatchedCompletion completion = oldState != ThreadContexts.NO_THREAD_ELEMENTS ? ViewUtils.trackUndispatched(continuation, context, oldState) : null;

            try {
                CoroutineContext resumeContext = continuation.getContext();
                Object state = this.takeState();
                Throwable exception = this.getExceptionalResult(state);
                boolean cancellable = exception == null;
                JobHandle job;
                // The job is looked up only when the state is not a failure and resumeMode is 1 or
                // 2; every other case resumes without it.
                if (cancellable) {
                    int mode = this.resumeMode;
                    if (mode == 1 || mode == 2) {
                        cancellable = true;
                    } else {
                        cancellable = false;
                    }

                    job = cancellable ? (JobHandle) resumeContext.get(FlightCache.JOB_KEY) : null;
                } else {
                    job = null;
                }

                // An inactive job wins over the taken state: onCancellation sees the job's
                // cancellation exception, and the continuation resumes with it as a failure.
                if (job != null && !job.isActive()) {
                    CancellationException cancellation = job.getCancellationException();
                    this.onCancellation(cancellation);
                    continuation.resumeWith(CameraUtils.createFailure(cancellation));
                } else if (exception != null) {
                    continuation.resumeWith(new ResultFailure(exception));
                } else {
                    continuation.resumeWith(this.getSuccessfulResult(state));
                }
            } finally {
                // The old context state is restored when no completion was tracked, or when
                // clearThreadContext returns true.
                if (completion == null || completion.clearThreadContext()) {
                    ThreadContexts.restore(context, oldState);
                }
            }
        } catch (DispatchFailure failure) {
            // A DispatchFailure reports its wrapped error against the delegate's context instead
            // of being treated as fatal.
            CoroutineContext failureContext = getDelegate().getContext();
            Throwable cause = failure.error;

            CameraUtils.handleException(failureContext, cause);
        } catch (Throwable exception) {
            this.handleFatalException(exception);
        }
    }
}
