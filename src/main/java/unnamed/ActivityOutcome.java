/*
 * Holds the pair a result callback receives so both travel as one value. data can be null when the
 * started screen set none.
 */
package unnamed;

import android.content.Intent;

/** What a screen started for a result answered: its result code and data. */
public final class ActivityOutcome {
    public final int resultCode;
    public final Intent data;

    public ActivityOutcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
