/*
 * Replaces the activity's current toast with a new one showing the message text, a space and the
 * suffix. Any kind other than 1 uses the long duration.
 */
package unnamed;

import android.widget.Toast;

import eu.ralnenex.airtraffic.MapsActivity;

/**
 * Shows the message, followed by the suffix, as the screen's current toast (kind 1: short). An
 * empty message shows nothing.
 */
public final class ToastRunnable implements Runnable {
    public final MapsActivity activity;
    public final TextHolder message;
    public final String suffix;
    public final int kind;

    public ToastRunnable(MapsActivity activity, TextHolder message, String suffix, int kind) {
        this.activity = activity;
        this.message = message;
        this.suffix = suffix;
        this.kind = kind;
    }

    @Override
    public void run() {
        String text = message.text;
        // A null text is treated like an empty one and shows nothing.
        if (text == null || text.isEmpty()) {
            return;
        }
        // The previous toast is cancelled first so messages do not queue behind each other, and
        // the new one is stored so the next run can cancel it.
        Toast current = activity.currentToast;
        if (current != null) {
            current.cancel();
        }
        Toast toast = Toast.makeText(activity, text + " " + suffix, kind == 1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        activity.currentToast = toast;
        toast.show();
    }
}
