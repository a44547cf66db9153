/*
 * Single-method callback that receives the result object of a task that succeeded.
 */
package unnamed;

/** Told a task's result when it succeeds. */
public interface SuccessCallback {
    void onSuccess(Object result);
}
