/*
 * A mutable record of the last failure. Each handleFailure call overwrites both fields, and
 * ConnectionOwner passes null as the exception.
 */
package unnamed;

/** The state of one API in the manager: the last failure it reported. */
public final class ApiState {
    public ConnectionResult lastFailure;
    public Exception lastException;

    public void handleFailure(ConnectionResult result, Exception exception) {
        lastFailure = result;
        lastException = exception;
    }
}
