/*
 * Pairs a completion listener with the executor it must run on.
 */
package unnamed;

import java.util.concurrent.Executor;

/** A listener queued on a task, called on its executor. */
public final class LocationResultListener {
    public final Executor executor;
    public final OnCompleteListener listener;

    public LocationResultListener(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void dispatch(AsyncResult task) {
        // The listener is never called inline. With the main-thread executor it runs later, on the
        // main thread, in posting order.
        executor.execute(() -> listener.onComplete(task));
    }
}
