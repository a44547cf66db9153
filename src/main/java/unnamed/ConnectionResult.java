/*
 * An immutable result value. toString prints all three fields, so a null resolution or message
 * shows as the word null.
 */
package unnamed;

import android.app.PendingIntent;

/** The outcome of connecting to a Play services API: status code (0 = success), resolution, message. */
public final class ConnectionResult {
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionResult(int code, PendingIntent resolution, String message) {
        this.statusCode = code;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + ", resolution=" + resolution + ", message=" + message + "}";
    }
}
