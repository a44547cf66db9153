/*
 * A one-shot task: setResult or setException completes it, and addOnCompleteListener queues a
 * listener wrapped for the main executor. flush drains the queue after completion and after each
 * addition, so a listener added before or after completion is called exactly once.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * An outcome that completes once, with a result or a failure. Listeners queued in listenerQueue
 * are called, each on its executor, when flush() finds the task complete.
 */
public final class PlayTask extends AsyncResult {
    public final ArrayDeque listenerQueue = new ArrayDeque();
    private boolean complete;
    private Object result;
    private Exception exception;

    public final void setResult(Object result) {
        synchronized (this) {
            // A second completion throws, so result and exception are each set at most once.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
        }
        // flush runs outside the lock, so a listener can query the task without blocking on it.
        flush();
    }

    public final void setException(Exception exception) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
        }
        flush();
    }

    public final PlayTask addOnCompleteListener(OnCompleteListener listener) {
        listenerQueue.add(new LocationResultListener(LocationExecutors.MAIN_EXECUTOR, listener));
        flush();
        return this;
    }

    public final void flush() {
        while (true) {
            LocationResultListener listener;
            // The lock is held only to check completion and take one listener; dispatch runs
            // unlocked.
            synchronized (this) {
                if (!complete) {
                    return;
                }
                listener = (LocationResultListener) listenerQueue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.dispatch(this);
        }
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        // A failed task throws on getResult, wrapping its exception. An incomplete task returns
        // null.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }
}
