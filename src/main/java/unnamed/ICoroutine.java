package unnamed;

/** Shared executors. */
public final class ICoroutine {
    public static final DirectExecutor executor = new DirectExecutor();

    private ICoroutine() {
    }
}
