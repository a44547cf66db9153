/*
 * A mutable builder: set mode and add to ids, then build hands the builder itself to
 * DebugSettings.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Builds the consent request's debug settings: mode is the debug geography, ids the test devices. */
public final class SettingsBuilder {
    public final Context context;
    /**
     * Stays 0 until it is set.
     */
    public int mode;
    public final ArrayList ids = new ArrayList();

    public SettingsBuilder(Context context) {
        this.context = context;
    }

    public DebugSettings build() {
        return new DebugSettings(this);
    }
}
