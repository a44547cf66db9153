/*
 * Keeps counting through deep sleep and ignores changes to the wall clock.
 */
package unnamed;

import android.os.SystemClock;

/** Time since boot, for measuring durations. */
public final class ElapsedClock {
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
