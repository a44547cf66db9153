/*
 * Each holder builds its own InAppReviewSession for the activity and wraps it in a MapReadyOwner.
 * reviewInfo stays null until it is set.
 */
package unnamed;

import android.app.Activity;

/** The in-app review of a screen: its helper and the review information fetched ahead, if any. */
public final class ReviewManagerHolder {
    public final Activity activity;
    public final MapReadyOwner helper;
    public ReviewInfo reviewInfo;

    public ReviewManagerHolder(Activity activity) {
        this.activity = activity;
        this.helper = new MapReadyOwner(new InAppReviewSession(activity));
    }
}
