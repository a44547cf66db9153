/*
 * Checked exception whose message is the status code, a colon and the status message, with the
 * Status kept for callers to inspect.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/** The failure of a task, with the status that tells why. */
public final class TaskFailedException extends Exception {
    public final Status status;

    public TaskFailedException(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
