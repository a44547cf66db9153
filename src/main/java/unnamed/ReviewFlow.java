/*
 * Both fields are fixed at construction. The PendingIntent is stored as passed, null included, and
 * skipFlow tells callers not to launch it.
 */
package unnamed;

import android.app.PendingIntent;

/** Review information: the confirmation to show, or skipFlow when there is nothing to show. */
public final class ReviewFlow extends ReviewInfo {
    public final PendingIntent confirmationIntent;
    public final boolean skipFlow;

    public ReviewFlow(PendingIntent confirmationIntent, boolean skipFlow) {
        this.confirmationIntent = confirmationIntent;
        this.skipFlow = skipFlow;
    }
}
