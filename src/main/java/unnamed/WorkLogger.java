/*
 * One shared logger under the WorkScheduler tag; each method writes a fixed message.
 */
package unnamed;

import android.util.Log;

/** The work scheduler's logger: debug, warn and warnCancelled log at the levels they name. */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();
    private static final String TAG = "WorkScheduler";

    /**
     * Always returns the same instance, created when the class loads.
     */
    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug() {
        Log.d(TAG, "scheduled");
    }

    public void warn() {
        Log.w(TAG, "no result");
    }

    public void warn(Throwable t) {
        // Because the throwable is passed, Log adds its stack trace.
        Log.w(TAG, "failed", t);
    }

    public void warnCancelled(Throwable t) {
        Log.w(TAG, "cancelled", t);
    }
}
