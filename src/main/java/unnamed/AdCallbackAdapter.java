/*
 * Relays ad callbacks: on an error, a show or a dismissal it hands a task to the activity's UI
 * thread and then passes the same bundle on to the wrapped callback through the superclass. The
 * error task gets the activity, ad unit id, request id and params captured at construction. Shown
 * and dismissed use one task type, told apart by the argument 0 or 1.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

/** Forwards ad callbacks to tasks run on the UI thread. */
public final class AdCallbackAdapter extends CallbackWrapper {

    public final Activity activity;
    public final String adUnitId;
    public final String adRequestId;
    public final Map params;
    public final AdDisplayListener listener;

    public AdCallbackAdapter(
            AdDisplayListener displayListener, AdEventCallback callback, Activity activity, String adUnitId, String adRequestId, Map params) {
        super(callback);
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.adRequestId = adRequestId;
        this.params = params;
        this.listener = displayListener;
    }

    @Override
    public final void onError(Bundle bundle) {
        String str = this.adRequestId;
        Map map = this.params;
        Activity activity = this.activity;
        String str2 = this.adUnitId;
        // If this is already the UI thread, runOnUiThread runs the task at once; otherwise it
        // posts the task. So the task may run before or after super.onError.
        activity.runOnUiThread(new AdErrorTask(this, activity, str2, str, map));
        super.onError(bundle);
    }

    @Override
    public final void onShown(Bundle bundle) {
        this.activity.runOnUiThread(new AdStateTask(this, 0));
        super.onShown(bundle);
    }

    @Override
    public final void onDismissed(Bundle bundle) {
        this.activity.runOnUiThread(new AdStateTask(this, 1));
        super.onDismissed(bundle);
    }

}
