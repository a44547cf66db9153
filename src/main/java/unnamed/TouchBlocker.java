/*
 * Touch listener that returns true for every event, which marks it consumed so the view's own
 * touch handling does not run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch, so a progress bar shows its value without letting the user drag it.
 */
public final class TouchBlocker implements View.OnTouchListener {
    public final int kind;

    public TouchBlocker(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
