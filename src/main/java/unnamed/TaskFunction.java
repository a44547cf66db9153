/*
 * Callback that maps a completed task to a new result and may throw.
 */
package unnamed;

/** A continuation that turns a finished task into a result (TaskRunnable kind 25). */
public interface TaskFunction {
    Object then(ResultTask task) throws Exception;
}
