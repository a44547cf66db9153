/*
 * Completes a task from the producer side. Each setter stores its outcome field and marks the task
 * complete under the object's lock, then tells the queued listeners. Listeners read result,
 * exception and canceled directly, so the outcome field is always written in the same locked block
 * that sets complete.
 */
package unnamed;

/** A task completed from outside: with a result, an exception or by cancelling. */
public class TaskSource extends ResultTask {
    public final TaskListenerQueue listeners = new TaskListenerQueue();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        synchronized (this) {
            this.result = result;
            this.complete = true;
        }
        flushListeners();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            this.exception = exception;
            this.complete = true;
        }
        flushListeners();
    }

    public void setCanceled() {
        synchronized (this) {
            this.canceled = true;
            this.complete = true;
        }
        flushListeners();
    }

    /** Tells the waiting listeners once the task has finished. */
    public void flushListeners() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        // The flush runs outside this object's lock, so listener callbacks never run while the
        // task is locked.
        listeners.flush(this);
    }
}
