/*
 * A ResultReceiver whose callback runs on the given Handler and completes the listener's task.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/** Completes the listener's task when the review dialog reports back. */
public final class ResultReceiverAdapter extends ResultReceiver {
    public final ReviewTaskListener listener;

    public ResultReceiverAdapter(Handler handler, ReviewTaskListener listener) {
        super(handler);
        this.listener = listener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // The task completes with null whatever the result code or bundle, so any reply counts as
        // done.
        listener.task.setResult(null);
    }
}
