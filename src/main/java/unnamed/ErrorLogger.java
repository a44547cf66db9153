/*
 * The static helpers send remote failures to one error log line under a fixed tag; logError and
 * report are further entry points to the same log. An instance acts as a consent update listener
 * and logs a warning with the error's code and message.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

/**
 * Logs failed calls to a remote service (the map), and as an instance of kind 6 the failure of a
 * consent information update.
 */
public final class ErrorLogger implements ConsentUpdateListener {
    private static final String TAG = "ErrorLogger";

    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    public static void log(RemoteException e) {
        Log.e(TAG, "remote call failed", e);
    }

    public static void logError(RemoteException e) {
        log(e);
    }

    /** Reading past the end of a sequence: logged, the caller answers null. */
    public static void logError() {
        Log.w(TAG, "no more elements");
    }

    public static void report(RemoteException e) {
        log(e);
    }

    public static void reportInvalidType(String prefix, Object key, String middle, Object type) {
        // Always throws and never logs; the message is the four parts joined into one string in
        // order.
        throw new IllegalArgumentException(prefix + key + middle + type);
    }

    @Override
    public void onConsentInfoUpdateFailure(ConsentError error) {
        // The error must be non-null, or reading its code throws.
        Log.w(TAG, "consent update failed: " + error.getErrorCode() + " " + error.getMessage());
    }
}
