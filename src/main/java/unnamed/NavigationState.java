/*
 * Holds the parent session, the host, and a wrapper built around this state. isLoggable checks the
 * FragmentManager log tag at the given level.
 */
package unnamed;

import android.util.Log;

/** A fragment manager's state as the lifecycle-callback dispatcher (ActionWrapper kind 18) reads it. */
public final class NavigationState {
    public NavigationSession parentSession;
    public Host host;
    public ActionWrapper wrapper = new ActionWrapper(this);

    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** The host of the fragments. */
    public static final class Host {
        public HostContext hostContext;
    }
}
