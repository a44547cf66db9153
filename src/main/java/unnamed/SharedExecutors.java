/*
 * Holds one static DirectExecutor shared by all callers; the class cannot be instantiated.
 */
package unnamed;

/** Shared executors. */
public final class SharedExecutors {
    public static final DirectExecutor executor = new DirectExecutor();

    private SharedExecutors() {
    }
}
