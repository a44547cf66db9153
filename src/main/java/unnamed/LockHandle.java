package unnamed;

/** A held lock, released once its task has run (TaskRunnable kind 9). */
public interface LockHandle {
    void release();
}
