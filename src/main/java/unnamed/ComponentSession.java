/*
 * ServiceSession subclass that only forwards its connector and component name upward.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentSession extends ServiceSession {
    public ComponentSession(ServiceConnector session, ComponentName componentName) {
        super(session, componentName);
    }
}
