/*
 * The input passes straight through as the Intent to start, and the reply's result code and data
 * are wrapped in an ActivityOutcome.
 */
package unnamed;

import android.content.Intent;

/** Kind 1 starts a screen with the given intent and answers its result code and data. */
public final class ResultContract extends ParcelReader {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent buildIntent(HostActivity activity, Object input) {
        // The input must already be an Intent, or the cast throws a ClassCastException.
        return (Intent) input;
    }

    @Override
    public Object parseResult(Intent data, int resultCode) {
        return new ActivityOutcome(resultCode, data);
    }
}
