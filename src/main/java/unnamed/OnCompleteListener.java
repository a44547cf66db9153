/*
 * A single-method callback that PlayTask queues and calls once the task completes.
 */
package unnamed;

/** Hears that a task completed, with a result or a failure. */
public interface OnCompleteListener {
    void onComplete(AsyncResult task);
}
