// Stand-in for Google Play services availability: the stand-ins in stubs/ are this host's Play services.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Answers 0 (available) when the asked minimum version is within the stand-ins' version, else 2
 * (an update is required).
 */
public final class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();
    public static final int SERVICES_VERSION = 12451000;

    public final int checkAvailability(Context context, int minVersion) {
        // Context is ignored, so the installed Play services app is never checked, unlike the real
        // library.
        return minVersion <= SERVICES_VERSION ? 0 : 2;
    }

    public final Dialog getErrorDialog(Activity activity, int code, int requestCode, DialogInterface.OnCancelListener onCancel) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are not available (" + code + ").")
                .setOnCancelListener(onCancel)
                .create();
    }
}
