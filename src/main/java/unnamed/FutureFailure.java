/*
 * Holds the Throwable of a failure and rejects null through getClass.
 */
package unnamed;

public final class FutureFailure {
    public final Throwable cause;

    public FutureFailure(Throwable cause) {
        cause.getClass();
        this.cause = cause;
    }

    static {
        new FutureFailure(new FutureException("Failure occurred while trying to finish a future.", 1));
    }
}
