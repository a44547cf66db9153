/*
 * Handles a message that checks the availability status of a services API and posts an error
 * notification for a chosen set of statuses. The handler runs on the current thread's looper, or
 * on the main looper if the thread has none. It keeps the application context instead of the
 * context passed in.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.base.zao;

public final class ErrorResolutionHandler extends zao {

    public final Context appContext;

    public final ApiAvailability apiAvailability;

    public ErrorResolutionHandler(ApiAvailability api, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.apiAvailability = api;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        // A message whose what is not 1 returns without any action.
        if (i != 1) {
            int length = String.valueOf(i).length();
            StringBuilder builder = new StringBuilder(length + 39);
            return;
        }
        int versionCode = ServicesVersion.versionCode;
        ApiAvailability availability = this.apiAvailability;
        Context context = this.appContext;
        int status = availability.getStatus(context, versionCode);
        int state = ServicesUtil.state;
        // Only statuses 1, 2, 3 and 9 lead to a notification; every other status returns without
        // doing anything.
        if (status != 1 && status != 2 && status != 3 && status != 9) {
            return;
        }
        Intent intent = availability.getResolutionIntent(context, "n", status);
        // If no resolution intent exists, the notification is still shown, with a null
        // PendingIntent.
        PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592);
        availability.showErrorNotification(context, status, pendingIntent);
    }
}
