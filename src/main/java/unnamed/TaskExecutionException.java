/*
 * Checked exception that carries whatever a task continuation threw as its cause.
 */
package unnamed;

/** Wraps what a task's continuation threw. */
public final class TaskExecutionException extends Exception {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
