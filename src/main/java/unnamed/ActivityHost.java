/*
 * Contract for a component that starts activities for results, exposes its activity and holds a
 * ResolveErrorCancelListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    void startActivityForResult(Intent intent, int requestCode);
    Activity getHostActivity();

    void addLifecycleCallback(ResolveErrorCancelListener listener);
    ResolveErrorCancelListener getLifecycleHelper();
}
