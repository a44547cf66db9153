/*
 * Records the package name and binds the review service once, at construction. LOGGER is a single
 * logger shared by all sessions.
 */
package unnamed;

import android.content.Context;

/** The app's session with the Play Store's review service; reviewService is null without one. */
public final class InAppReviewSession {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("ReviewService", 0);

    public final String packageName;
    public final ReviewService reviewService;

    public InAppReviewSession(Context context) {
        this.packageName = context.getPackageName();
        this.reviewService = ReviewService.bind(context);
    }
}
