/*
 * An OnCompleteListener that does nothing unless the task succeeded, then routes the result by
 * kind. Any kind other than 5 is treated as a location request.
 */
package unnamed;

import android.location.Location;

/**
 * Kind 5 keeps the review information a review request got (a failed request leaves none). Kind 3
 * hands a last known location to its LocationHandler; no location known does nothing.
 */
public final class CompletionListener implements OnCompleteListener {
    public final Object target;
    public final int kind;

    public CompletionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(AsyncResult task) {
        // Checking success first means getResult is never read on a failed task.
        if (!task.isSuccessful()) {
            return;
        }
        if (kind == 5) {
            ((ReviewManagerHolder) target).reviewInfo = (ReviewInfo) task.getResult();
        } else {
            Location location = (Location) task.getResult();
            if (location != null) {
                ((LocationHandler) target).onLocation(location);
            }
        }
    }
}
