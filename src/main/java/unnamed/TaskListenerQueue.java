/*
 * Keeps the continuations waiting on one task in arrival order, and removes each one as it tells
 * it that the task has finished.
 */
package unnamed;

import java.util.ArrayDeque;

/** The listeners waiting on a task, told in the order they were added. */
public final class TaskListenerQueue {
    private final ArrayDeque<TaskContinuation> queue = new ArrayDeque<>();

    public synchronized void add(TaskContinuation listener) {
        queue.add(listener);
    }

    /** Tells every waiting listener that the task has finished, and forgets them. */
    public void flush(ResultTask task) {
        while (true) {
            TaskContinuation listener;
            synchronized (this) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            // Called outside the lock, so a listener may add another listener; one added during
            // the flush is polled and told in this same loop.
            listener.onComplete(task);
        }
    }
}
