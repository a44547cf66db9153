/*
 * Copies a SettingsBuilder: ids is a new list, so later changes to the builder's list do not reach
 * it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The consent request's debug settings. */
public final class DebugSettings {
    public final int mode;
    public final List ids;

    public DebugSettings(SettingsBuilder builder) {
        this.mode = builder.mode;
        this.ids = new ArrayList(builder.ids);
    }
}
