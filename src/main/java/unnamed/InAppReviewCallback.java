/*
 * Keeps a review session and listener, and registers itself through attachInterface under the
 * in-app review callback descriptor. A PlayCoreLogger is tagged OnRequestInstallCallback.
 */
package unnamed;

public final class InAppReviewCallback extends LocalBinder {
    public final PlayCoreLogger installCallback;
    public final InAppReviewSession sessionHolder;
    public final ReviewTaskListener reviewListener;

    public InAppReviewCallback(
            InAppReviewSession manager, ReviewTaskListener listener) {
        installCallback = new PlayCoreLogger("OnRequestInstallCallback", 1);
        sessionHolder = manager;
        attachInterface(
                this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        reviewListener = listener;
    }
}
