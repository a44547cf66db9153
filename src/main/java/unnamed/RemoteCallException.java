/*
 * Wraps a RemoteException as the cause of an unchecked exception, so callers need not declare it.
 */
package unnamed;

import android.os.RemoteException;

/** A RemoteException from the map service, rethrown unchecked. */
public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
