/*
 * Clears a view's running animation and then hides it with GONE, so its layout space is freed. run
 * does this whatever kind holds.
 */
package unnamed;

import android.view.View;

/** Kind 0 stops a view's animation and hides it (the loading spinner once planes came). */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }
}
