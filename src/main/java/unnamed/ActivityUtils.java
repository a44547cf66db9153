/*
 * Static helper that registers lifecycle callbacks on one activity by handing them straight to
 * Activity.registerActivityLifecycleCallbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityUtils {
    public static final void registerCallbacks(Activity activity, Application.ActivityLifecycleCallbacks paramActivityLifecycleCallbacks) {
        activity.registerActivityLifecycleCallbacks(paramActivityLifecycleCallbacks);
    }

}
