// Stand-in for the Play Store's in-app review service: this host has no Play Store, so nothing binds to it.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** bind gives null when no app on the device offers the review service; the service has no review information. */
public final class ReviewService {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ReviewService bind(Context context) {
        Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
        return context.getPackageManager().resolveService(intent, 0) == null ? null : new ReviewService();
    }

    public Handler getHandler() {
        return handler;
    }

    public ReviewInfo requestReviewInfo() {
        return null;
    }
}
