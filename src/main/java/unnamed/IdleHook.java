package unnamed;

/** Run when the queue it waits on falls idle. */
public interface IdleHook {
    void noop();
}
