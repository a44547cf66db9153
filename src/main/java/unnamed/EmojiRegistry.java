/*
 * A process-wide singleton created eagerly when the class loads. Its load state is read under a
 * read lock, so concurrent readers do not block one another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The emoji registry an EditText's emoji support listens to. No emoji font is configured here,
 * so its load state stays LOAD_STATE_DEFAULT.
 */
public final class EmojiRegistry {
    /**
     * Distinct int codes compared by value, as EditTextWatcher compares against
     * LOAD_STATE_SUCCEEDED.
     */
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    public static final int LOAD_STATE_DEFAULT = 3;
    private static final EmojiRegistry INSTANCE = new EmojiRegistry();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ArrayList<InitCallback> initCallbacks = new ArrayList<>();
    private int loadState = LOAD_STATE_DEFAULT;

    public static EmojiRegistry getInstance() {
        return INSTANCE;
    }

    public int getLoadState() {
        lock.readLock().lock();
        try {
            // The value is taken before the finally block releases the lock, so it is read while
            // the lock is held.
            return loadState;
        } finally {
            lock.readLock().unlock();
        }
    }
}
