/*
 * Immutable holder of the Context under which the fragments are hosted.
 */
package unnamed;

import android.content.Context;

/** The context that hosts the fragments. */
public final class HostContext {
    public final Context context;

    public HostContext(Context context) {
        this.context = context;
    }
}
