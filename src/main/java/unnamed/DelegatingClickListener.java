/*
 * Adapts an ExecutableAction to View.OnClickListener. The clicked view is not passed on, so one
 * action can serve several views in the same way.
 */
package unnamed;

import android.view.View;

/** A click listener that runs its action on every click. */
public final class DelegatingClickListener implements View.OnClickListener {
    public final ExecutableAction callback;
    public final int kind;

    public DelegatingClickListener(ExecutableAction callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        callback.execute();
    }
}
