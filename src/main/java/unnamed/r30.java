package unnamed;

import android.util.Log;

/** The work scheduler's logger: c at debug, d and f at warning level. */
public final class r30 {
    private static final r30 INSTANCE = new r30();
    private static final String TAG = "WorkScheduler";

    public static r30 e() {
        return INSTANCE;
    }

    public void c() {
        Log.d(TAG, "scheduled");
    }

    public void d() {
        Log.w(TAG, "no result");
    }

    public void d(Throwable t) {
        Log.w(TAG, "failed", t);
    }

    public void f(Throwable t) {
        Log.w(TAG, "cancelled", t);
    }
}
