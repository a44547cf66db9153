package unnamed;

import android.app.PendingIntent;

/** The outcome of connecting to a Play services API: code j (0 = success), resolution k, message. */
public final class mf {
    public final int j;
    public final PendingIntent k;
    public final String message;

    public mf(int code, PendingIntent resolution, String message) {
        this.j = code;
        this.k = resolution;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + j + ", resolution=" + k + ", message=" + message + "}";
    }
}
