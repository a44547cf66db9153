/*
 * Success does nothing. Failure logs a warning under the PlayCore tag, together with the task's
 * exception.
 */
package unnamed;

import android.util.Log;

/** Kind 21 hears the end of a review flow; a failed flow is only logged, since the app goes on. */
public final class ReviewFlowListener implements OnCompleteListener {
    public final int kind;

    public ReviewFlowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(AsyncResult task) {
        if (!task.isSuccessful()) {
            Log.w("PlayCore", "Review flow failed", task.getException());
        }
    }
}
