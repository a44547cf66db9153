/*
 * Holds one view that pending state changes name as their owner.
 */
package unnamed;

import android.view.View;

/** The view whose pending state changes (SubscriptionEntry) are applied when they run. */
public final class SubscriptionController {
    public final View view;

    public SubscriptionController(View view) {
        this.view = view;
    }
}
